/*
 * Holds one fuel event of a vehicle and serves it to a table: the action, date and time, place
 * with latitude and longitude, start, end and difference as percentages, and the same three as
 * values. getTitleItems names nine columns and getCellText returns each one's text by key, so both
 * must use the same keys. The class is Serializable, and each field is a primitive or a String.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.io.Serializable;
import java.util.ArrayList;

import column.ColumnItem;
import tableitem.TableItem;

/** One fuel event of a vehicle, with where it happened. */
public class FuelEventDetailItem implements Serializable, TableItem {
    /**
     * The coordinates are stored as doubles, and neither has a table column of its own.
     */
    private double lat;
    private double lng;
    private String location;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    private String action;
    private String dateTime;
    private double startPercentage;
    private double endPercentage;
    private double diffPercentage;
    private double startVal;
    private double endVal;
    private double difference;

    public String getAction() {
        return action;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getStartPercentage() {
        return startPercentage;
    }

    public double getEndPercentage() {
        return endPercentage;
    }

    public double getDiffPercentage() {
        return diffPercentage;
    }

    public double getStartVal() {
        return startVal;
    }

    public double getEndVal() {
        return endVal;
    }

    public double getDifference() {
        return difference;
    }

    /** The fuel event table's columns, in the order its sorting counts them. */
    public static ArrayList<ColumnItem> getTitleItems(Context context) {
        // A new list is built on each call from string resources, so the labels follow the
        // context's current locale.
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("action", context.getString(R.string.action)));
        titles.add(new ColumnItem("date_time", context.getString(R.string.date)));
        titles.add(new ColumnItem("location", context.getString(R.string.location)));
        titles.add(new ColumnItem("start_percentage", context.getString(R.string.start_percentage)));
        titles.add(new ColumnItem("end_percentage", context.getString(R.string.end_percentage)));
        titles.add(new ColumnItem("diff_percentage", context.getString(R.string.diff_percentage)));
        titles.add(new ColumnItem("start_val", context.getString(R.string.start_value)));
        titles.add(new ColumnItem("end_val", context.getString(R.string.end_value)));
        titles.add(new ColumnItem("difference", context.getString(R.string.difference)));
        return titles;
    }

    @Override
    public String getCellText(String key) {
        switch (key) {
            case "action": return action;
            case "date_time": return dateTime;
            case "location": return location;
            // Doubles print the way Java writes them, so 50 shows as "50.0" and 12.5 as "12.5".
            case "start_percentage": return String.valueOf(startPercentage);
            case "end_percentage": return String.valueOf(endPercentage);
            case "diff_percentage": return String.valueOf(diffPercentage);
            case "start_val": return String.valueOf(startVal);
            case "end_val": return String.valueOf(endVal);
            case "difference": return String.valueOf(difference);
            // An unknown key gives an empty cell rather than null or an error. The text columns
            // action, date_time and location can still return null if their fields are unset.
            default: return "";
        }
    }
}
