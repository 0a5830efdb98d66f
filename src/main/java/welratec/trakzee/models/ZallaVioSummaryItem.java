/*
 * One vehicle's summary row, plus a Companion that builds the table's column titles;
 * ZallaVioDetailActivity reads such a row from the "ZallaVioSummaryData" extra, which works
 * because the class is Serializable.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

public class ZallaVioSummaryItem implements Serializable {
    private String vehicleNo;
    private String imeiNo;
    /**
     * The one count held as an int; the durations are strings.
     */
    private int noOfTimes;
    private String totalDuration;
    private String avgDuration;
    private String lngDuration;
    private String driver;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public int getNoOfTimes() {
        return noOfTimes;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getAvgDuration() {
        return avgDuration;
    }

    public String getLngDuration() {
        return lngDuration;
    }

    public String getDriver() {
        return driver;
    }

    /**
     * A single shared instance; the private constructor prevents any other instance, so Java
     * callers write ZallaVioSummaryItem.Companion.getTitleItems(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The summary's columns, then one for each header the server names. */
        public ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
            // Each ColumnItem key matches a field name of this class, so the first five columns
            // follow vehicleNo, noOfTimes, totalDuration, avgDuration and driver in that order.
            ArrayList<ColumnItem> titles = new ArrayList<>();
            titles.add(new ColumnItem("vehicleNo", context.getString(R.string.master_object)));
            titles.add(new ColumnItem("noOfTimes", context.getString(R.string.no_of_times)));
            titles.add(new ColumnItem("totalDuration", context.getString(R.string.total_duration)));
            titles.add(new ColumnItem("avgDuration", context.getString(R.string.avg_duration)));
            titles.add(new ColumnItem("driver", context.getString(R.string.driver)));
            // Server headers come after the fixed columns in list order: two headers give seven
            // columns, an empty list gives five, and a null list throws NullPointerException.
            for (Header header : headers) {
                titles.add(new ColumnItem(header.getKey(), header.getTitle()));
            }
            return titles;
        }
    }
}
