/*
 * Describes one vehicle's fuel consumption row, with distance, fuel consumed, mileage and fuel
 * filled all kept as text. Its column list comes from the nested Companion holder, called as
 * FuelConsumptionItem.Companion.getTitleItems.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

public class FuelConsumptionItem {
    private String vehicleNo;
    private String distance;
    private String fuelConsumed;
    private String mileage;
    private String fuelFilled;

    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     * This is the single Companion instance, and the private constructor below stops any other
     * from being made.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The summary's columns, then one for each header the server names. */
        public ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<ColumnItem> titles = new ArrayList<>();
            titles.add(new ColumnItem("vehicleNo", context.getString(R.string.master_object)));
            titles.add(new ColumnItem("distance", context.getString(R.string.distance)));
            titles.add(new ColumnItem("fuelConsumed", context.getString(R.string.fuel_consumed)));
            titles.add(new ColumnItem("mileage", context.getString(R.string.mileage)));
            titles.add(new ColumnItem("fuelFilled", context.getString(R.string.fuel_filled)));
            // The five fixed columns come first, then one per header in order, so three headers
            // give eight columns.
            for (Header header : headers) {
                titles.add(new ColumnItem(header.getKey(), header.getTitle()));
            }
            return titles;
        }
    }
}
