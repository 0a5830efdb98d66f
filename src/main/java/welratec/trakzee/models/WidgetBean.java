/*
 * A widget's header with its list of readings.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

public class WidgetBean {
    private String widgetHeader;
    /**
     * Starts as an empty list rather than null, so callers can iterate it when nothing fills it.
     */
    private ArrayList<WidgetData> widgetData = new ArrayList<>();

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public ArrayList<WidgetData> getWidgetData() {
        return widgetData;
    }
}
