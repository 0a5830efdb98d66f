/*
 * Gson fills a tooltip widget, with @SerializedName mapping the snake_case keys onto the camelCase
 * fields; Serializable lets the whole tree, readings included, travel in an Intent or Bundle.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A widget of a vehicle's tooltip: its label, category, status and readings. */
public class WidgetTooltipData implements Serializable {
    /**
     * Defaults to the empty string, so a label left out reads as "" rather than null.
     */
    private String label = "";
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("widget_status_value")
    private int widgetStatusValue;
    /**
     * Unlike label, this field has no default and stays null when nothing fills it.
     */
    private ArrayList<Widgets> widgets;

    public String getLabel() {
        return label;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getWidgetStatusValue() {
        return widgetStatusValue;
    }

    public ArrayList<Widgets> getWidgets() {
        return widgets;
    }
}
