/*
 * Binds one geofence visit to a card: geofence number with driver, arrival and departure locations
 * and times, duration and distance. The constructor passes the base class the shared inflater and
 * a geofence-number mapper.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.GeofenceReportDetailCardBinding;

import welratec.trakzee.models.GeofenceReportDetailItem;

public final class GeofenceReportDetailAdapter extends FilterAdapter<GeofenceReportDetailItem, GeofenceReportDetailCardBinding> {

    private final Context context;

    public GeofenceReportDetailAdapter(Context mContext) {
        super(GeofenceReportDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The mapper gives the geofence number alone, while the card's first field also shows the
        // driver name.
        setItemMapper(new GeofenceReportDetailNoKey());
    }

    @Override
    public void bind(GeofenceReportDetailCardBinding binding, GeofenceReportDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The number and driver name are joined with one space. A null value from either getter
        // prints as the text null, because of Java string concatenation.
        binding.geofenceNoText.setText(item.getGeofenceNo() + " " + item.getDriver_name());
        binding.arrivalLocationText.setText(item.getArrivalLocation());
        binding.departLocationText.setText(item.getDepartLocation());
        binding.arrivalTimeText.setText(item.getArrivalTime());
        binding.departureTimeText.setText(item.getDepartureTime());
        binding.durationText.setText(item.getDuration());
        binding.travelDistanceText.setText(item.getTravelDistance());
        // Distance value and unit sit in separate views, so the unit is shown exactly as the item
        // supplies it.
        binding.distanceUnitText.setText(item.getDistanceUnit());
    }
}
