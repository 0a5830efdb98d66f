package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;
import tableitem.TableItem;

/** One fuel fill or drain event. */
public class FuelFillDrainDetailItem implements TableItem {
    private String eventType;
    private String diff;
    private String location;
    private FuelEventDateTime eventDateTime;
    private String eventStartDateTime;

    public String getEventType() {
        return eventType;
    }

    public String getDiff() {
        return diff;
    }

    public String getLocation() {
        return location;
    }

    public FuelEventDateTime getEventDateTime() {
        return eventDateTime;
    }

    /** The colour resource of the event: fills and drains are told apart by colour. */
    public int getEventColor() {
        return "Fill".equalsIgnoreCase(eventType) ? R.color.report_start_text_color : R.color.report_stoppage_count;
    }

    public String getEventStartDateTime() {
        return eventStartDateTime;
    }

    /** A cell of the detail table; the start and end times come from the event's times. */
    @Override
    public String getCellText(String key) {
        switch (key) {
            case "eventType": return eventType;
            case "diff": return diff;
            case "location": return location;
            case "eventStartDateTime": return eventStartDateTime;
            case "startTime": return eventDateTime == null ? "" : eventDateTime.getStartTime();
            case "endTime": return eventDateTime == null ? "" : eventDateTime.getEndTime();
            default: return "";
        }
    }

    /** The table's columns: the report's headers, in the order given. */
    public static ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
        ArrayList<ColumnItem> titles = new ArrayList<>();
        for (Header header : headers) {
            titles.add(new ColumnItem(header.getKey(), header.getTitle()));
        }
        return titles;
    }

    /** Every column of an event, as the export writes them. */
    public static ArrayList<ColumnItem> getAlTitleItem() {
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("eventStartDateTime", "Date"));
        titles.add(new ColumnItem("eventType", "Event"));
        titles.add(new ColumnItem("startTime", "Start Time"));
        titles.add(new ColumnItem("endTime", "End Time"));
        titles.add(new ColumnItem("diff", "Fuel"));
        titles.add(new ColumnItem("location", "Location"));
        return titles;
    }
}
