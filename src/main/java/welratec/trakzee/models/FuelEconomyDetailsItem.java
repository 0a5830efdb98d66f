/*
 * Holds one row of a vehicle's fuel economy report as text: date, start and end place, start and
 * end fuel level, distance and its unit, work hours, mileage by distance and by duration,
 * consumption and fuel unit. It also keeps a from and to time in milliseconds. getTitleItems
 * builds the matching table columns, keyed by these field names.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

public class FuelEconomyDetailsItem {
    private String date;
    private String startLevel;
    private String endLevel;
    private String startLocation;
    private String endLocation;
    private String distance;
    private String distanceUnit;
    private String workHours;
    private String mileageDistance;
    private String mileageDuration;
    private String consumption;
    private String fuelUnit;

    public String getDate() {
        return date;
    }

    public String getStartLevel() {
        return startLevel;
    }

    public String getEndLevel() {
        return endLevel;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getMileageDistance() {
        return mileageDistance;
    }

    public String getMileageDuration() {
        return mileageDuration;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getFuelUnit() {
        return fuelUnit;
    }

    /**
     * This time range in milliseconds sits beside the text fields, and getTitleItems gives it no
     * column.
     */
    private long fromMillis;
    private long toMillis;

    public long getFromMillis() {
        return fromMillis;
    }

    public long getToMillis() {
        return toMillis;
    }

    /** The fuel economy table's columns (their keys are the fields), then any the server names. */
    public static ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
        ArrayList<ColumnItem> titles = new ArrayList<>();
        // The column order differs from the field order, with the locations placed before the
        // levels.
        titles.add(new ColumnItem("date", context.getString(R.string.master_date)));
        titles.add(new ColumnItem("startLocation", context.getString(R.string.start_location)));
        titles.add(new ColumnItem("endLocation", context.getString(R.string.end_location)));
        titles.add(new ColumnItem("startLevel", context.getString(R.string.start_level)));
        titles.add(new ColumnItem("endLevel", context.getString(R.string.end_level)));
        titles.add(new ColumnItem("distance", context.getString(R.string.distance)));
        titles.add(new ColumnItem("workHours", context.getString(R.string.work_hours)));
        titles.add(new ColumnItem("consumption", context.getString(R.string.consumption)));
        // This column is keyed to mileageDistance only, so mileageDuration, distanceUnit and
        // fuelUnit get no column of their own.
        titles.add(new ColumnItem("mileageDistance", context.getString(R.string.mileage)));
        // Server headers follow the nine fixed columns. With one header the list has ten entries
        // and the header sits at index 9.
        for (Header header : headers) {
            titles.add(new ColumnItem(header.getKey(), header.getTitle()));
        }
        return titles;
    }
}
