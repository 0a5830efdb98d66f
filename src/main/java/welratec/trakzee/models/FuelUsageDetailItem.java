/*
 * Holds one trip's fuel usage figures and serves them as table cells. getTitleItems names the
 * eleven columns with localized titles from a Context, and getCellText maps each column key back
 * to a field's text, so a table reads a row by asking for the keys of its columns. The class is
 * Serializable, so an instance can be written whole through Java serialization.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.io.Serializable;
import java.util.ArrayList;

import column.ColumnItem;
import tableitem.TableItem;

/** One trip of a vehicle's fuel usage: where and when it started and ended, and the fuel it used. */
public class FuelUsageDetailItem implements Serializable, TableItem {
    /**
     * Text fields start as empty strings, so getCellText gives an empty string for them, never
     * null, when nothing assigns a value.
     */
    private String startTime = "";
    private long startMillis;
    private String startLocation = "";
    private double startFuel;
    private String reachTime = "";
    private long reachMillis;
    private String reachLocation = "";
    private double endingFuel;
    private double distance;
    private String idle = "";
    private double fuelUsed;
    private double fuelMileage;
    private String fuelHour = "";

    public String getStartTime() {
        return startTime;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public double getStartFuel() {
        return startFuel;
    }

    public String getReachTime() {
        return reachTime;
    }

    public long getReachMillis() {
        return reachMillis;
    }

    public String getReachLocation() {
        return reachLocation;
    }

    public double getEndingFuel() {
        return endingFuel;
    }

    public double getDistance() {
        return distance;
    }

    public String getIdle() {
        return idle;
    }

    public double getFuelUsed() {
        return fuelUsed;
    }

    public double getFuelMileage() {
        return fuelMileage;
    }

    public String getFuelHour() {
        return fuelHour;
    }

    /** The fuel usage table's columns, in the order its sorting counts them. */
    public static ArrayList<ColumnItem> getTitleItems(Context context) {
        // Each key here matches a case of getCellText; a new column needs both, or its cells show
        // the default empty text. The titles are string resources, so they follow the device's
        // language.
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("startTime", context.getString(R.string.master_start_time)));
        titles.add(new ColumnItem("startLocation", context.getString(R.string.start_location)));
        titles.add(new ColumnItem("startFuel", context.getString(R.string.start_fuel)));
        titles.add(new ColumnItem("reachTime", context.getString(R.string.reach_time)));
        titles.add(new ColumnItem("reachLocation", context.getString(R.string.reach_location)));
        titles.add(new ColumnItem("endingFuel", context.getString(R.string.ending_fuel)));
        titles.add(new ColumnItem("distance", context.getString(R.string.distance)));
        titles.add(new ColumnItem("idle", context.getString(R.string.idle)));
        titles.add(new ColumnItem("fuelUsed", context.getString(R.string.fuel_used)));
        titles.add(new ColumnItem("fuelMileage", context.getString(R.string.fuel_mileage)));
        titles.add(new ColumnItem("fuelHour", context.getString(R.string.fuel_hour)));
        return titles;
    }

    @Override
    public String getCellText(String key) {
        switch (key) {
            case "startTime": return startTime;
            case "startLocation": return startLocation;
            // Numbers go through String.valueOf, so a start fuel of 12.5 shows as "12.5" and an
            // unset value as "0.0".
            case "startFuel": return String.valueOf(startFuel);
            case "reachTime": return reachTime;
            case "reachLocation": return reachLocation;
            case "endingFuel": return String.valueOf(endingFuel);
            case "distance": return String.valueOf(distance);
            case "idle": return idle;
            case "fuelUsed": return String.valueOf(fuelUsed);
            case "fuelMileage": return String.valueOf(fuelMileage);
            case "fuelHour": return fuelHour;
            // A key with no case, such as one misspelled in a column list, yields an empty cell
            // instead of an error.
            default: return "";
        }
    }
}
