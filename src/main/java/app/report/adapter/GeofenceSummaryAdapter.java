/*
 * Binds one geofence summary row to a card showing vehicle, visit count, driver and geofence name.
 * It marks the name with a shape icon that depends on the geofence type. The constructor registers
 * the shared inflater and a vehicle-number mapper.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.GeofenceSummaryCardBinding;

import welratec.trakzee.models.GeofenceSummaryReportItem;

public final class GeofenceSummaryAdapter extends FilterAdapter<GeofenceSummaryReportItem, GeofenceSummaryCardBinding> {

    private final Context context;

    public GeofenceSummaryAdapter(Context mContext) {
        super(GeofenceSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Rows go to the base class mapper as their vehicle number.
        setItemMapper(new GeofenceSummaryVehicleKey());
    }

    @Override
    public void bind(GeofenceSummaryCardBinding binding, GeofenceSummaryReportItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.vehicleNoText.setText(item.getVehicleNo());
        binding.totalVisitText.setText(item.getTotalVisit());
        binding.driverNameText.setText(item.getDriverName());
        binding.geofenceNameText.setText(item.getGeofenceName());
        // Other or missing geofence types show no icon on the name
        binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // String.valueOf turns a null type into the text null, so the switch never receives a null
        // String and does not throw. Matching uses equals and is case-sensitive: Circle gets the
        // circle icon on the left, but circle or CIRCLE gets none.
        switch (String.valueOf(item.getGeofenceType())) {
            case "Rectangle":
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rectangle, 0, 0, 0);
                break;
            case "Circle":
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0);
                break;
            case "Polygon":
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_polygon, 0, 0, 0);
                break;
        }
    }
}
