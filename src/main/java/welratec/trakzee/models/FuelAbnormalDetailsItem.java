/*
 * Keeps one abnormal fuel event as display text (start and end time, place, start and end level,
 * difference, fuel unit), plus a trip id and a from and to time in milliseconds. getTitleItems
 * lays out the report table: six fixed columns keyed by field names, then one column per server
 * header, then the chart column keyed by GRAPH_KEY.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

/** One abnormal fuel event of a vehicle's trip, a row of the fuel abnormal detail report. */
public class FuelAbnormalDetailsItem {
    private String startTime;
    private String endTime;
    private String location;
    private String startLevel;
    private String endLevel;
    private String difference;
    private String fuelUnit;
    private int tripId;
    private long fromMillis;
    private long toMillis;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getStartLevel() {
        return startLevel;
    }

    public String getEndLevel() {
        return endLevel;
    }

    public String getDifference() {
        return difference;
    }

    public String getFuelUnit() {
        return fuelUnit;
    }

    public int getTripId() {
        return tripId;
    }

    public long getFromMillis() {
        return fromMillis;
    }

    public long getToMillis() {
        return toMillis;
    }

    /** The table's columns (their keys are the fields), any the server names, then the chart column. */
    public static ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
        // A new list is built on each call, so a caller may change it without affecting any other
        // caller.
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("startTime", context.getString(R.string.master_start_time)));
        titles.add(new ColumnItem("endTime", context.getString(R.string.master_end_time)));
        titles.add(new ColumnItem("location", context.getString(R.string.location)));
        titles.add(new ColumnItem("startLevel", context.getString(R.string.start_level)));
        titles.add(new ColumnItem("endLevel", context.getString(R.string.end_level)));
        titles.add(new ColumnItem("difference", context.getString(R.string.difference)));
        // Header columns follow the fixed six in the order of the list, and a null list throws
        // NullPointerException.
        for (Header header : headers) {
            titles.add(new ColumnItem(header.getKey(), header.getTitle()));
        }
        // The chart column is added last, so its index is 6 plus the number of headers. With two
        // headers it sits at index 8 of 9.
        titles.add(new ColumnItem(GRAPH_KEY, context.getString(R.string.chart)));
        return titles;
    }

    /** The key of the column whose cell opens the fuel graph. */
    public static final String GRAPH_KEY = "graph";
}
