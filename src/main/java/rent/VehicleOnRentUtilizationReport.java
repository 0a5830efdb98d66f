/*
 * Models a vehicle utilization detail reply and its trip rows with one read-only type. The reply's
 * items list holds instances of this same class, and each of them is a row carrying the trip
 * fields. getColumnItems supplies the localized column headers, each keyed by the name of the
 * field it shows.
 */
package rent;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import column.ColumnItem;

/**
 * A trip of a vehicle's utilization detail, and the server's reply to
 * getVehicleUtilizationDetailReport, whose items are the trips. fromTime and toTime are the trip's
 * window in epoch milliseconds, which playback opens.
 */
public class VehicleOnRentUtilizationReport {
    /**
     * Set on the reply object; on a row it is normally absent, which getItems turns into an empty
     * list.
     */
    private ArrayList<VehicleOnRentUtilizationReport> items;
    private String vehicleNumber;
    private int tripNumber;
    private String startLocation;
    private String endLocation;
    private String driverName;
    private String duration;
    private double distance;
    private int vehicleId;
    private String speedUnit;
    private String vehicleType;
    private long fromTime;
    private long toTime;

    public ArrayList<VehicleOnRentUtilizationReport> getItems() {
        // Returns a new empty list when items is null, so callers can loop over an empty reply
        // without a null check; anything added to that new list is not kept.
        return items != null ? items : new ArrayList<>();
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getTripNumber() {
        return tripNumber;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    /** The detail's columns, in the order its sort compares them. */
    public static ArrayList<ColumnItem> getColumnItems(Context context) {
        // Seven columns; each key spells a field of this class exactly, and the other fields
        // (vehicleId, speedUnit, vehicleType, fromTime, toTime) get no column.
        ArrayList<ColumnItem> columns = new ArrayList<>();
        columns.add(new ColumnItem("vehicleNumber", context.getString(R.string.vehicle)));
        columns.add(new ColumnItem("tripNumber", context.getString(R.string.trip_no)));
        columns.add(new ColumnItem("startLocation", context.getString(R.string.start_location)));
        columns.add(new ColumnItem("endLocation", context.getString(R.string.end_location)));
        columns.add(new ColumnItem("driverName", context.getString(R.string.driver)));
        columns.add(new ColumnItem("duration", context.getString(R.string.duration)));
        columns.add(new ColumnItem("distance", context.getString(R.string.distance)));
        return columns;
    }
}
