/*
 * Binds POI summary cards showing the vehicle number, POI type, visited value, POI name and driver
 * name straight from each item. Rows come from PoiCardInflater, and VehicleNumberSelector maps
 * each item to its vehicle number.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayAddressSummaryCardBinding;

import welratec.trakzee.models.POISummaryItem;

public final class PoiSummaryAdapter extends FilterAdapter<POISummaryItem, LayAddressSummaryCardBinding> {
    private final Context context;

    public PoiSummaryAdapter(Context mContext) {
        super(PoiCardInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Registers the mapper, which reads the same vehicle number shown on the card.
        setItemMapper(new VehicleNumberSelector());
    }

    @Override
    public void bind(LayAddressSummaryCardBinding addressSummaryCardBinding, POISummaryItem poiSummaryItem, int i) {
        Intrinsics.checkNotNullParameter(addressSummaryCardBinding, "binding");
        Intrinsics.checkNotNullParameter(poiSummaryItem, "item");
        // Each field is copied as-is, with no units or formatting added.
        addressSummaryCardBinding.tvVehicleNumber.setText(poiSummaryItem.getVehicleNumber());
        addressSummaryCardBinding.tvPoiType.setText(poiSummaryItem.getPoiType());
        addressSummaryCardBinding.tvVisited.setText(poiSummaryItem.getVisited());
        addressSummaryCardBinding.tvPoiName.setText(poiSummaryItem.getPoiName());
        addressSummaryCardBinding.tvDriverName.setText(poiSummaryItem.getDriverName());
    }
}
