/*
 * Binds per-vehicle cost cards showing the vehicle info and the cost per distance, per day and per
 * hour. Each cost is prefixed with the currency symbol looked up from the item's currency unit.
 * Rows come from VehicleCostInflater, and VehicleCostSelector maps each item to its vehicle info
 * text.
 */
package app.report.adapter;

import android.content.Context;
import android.widget.TextView;

import app.fleet.ui.FilterAdapter;

import util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayVehicleCostCardDetailsItemBinding;

import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleCostAdapter extends FilterAdapter<VehicleCostSummaryItem, LayVehicleCostCardDetailsItemBinding> {
    private final Context context;

    public VehicleCostAdapter(Context mContext) {
        super(VehicleCostInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The mapper uses the same vehicle info string shown in tvVehicleInfo.
        setItemMapper(new VehicleCostSelector());
    }

    @Override
    public void bind(LayVehicleCostCardDetailsItemBinding vehicleCostCardDetailsItemBinding, VehicleCostSummaryItem vehicleCostSummaryItem, int i) {
        Intrinsics.checkNotNullParameter(vehicleCostCardDetailsItemBinding, "binding");
        Intrinsics.checkNotNullParameter(vehicleCostSummaryItem, "item");
        vehicleCostCardDetailsItemBinding.tvVehicleInfo.setText(vehicleCostSummaryItem.getVehicleInfo());
        TextView costPerDistanceView = vehicleCostCardDetailsItemBinding.tvCostPerDistance;
        // The symbol is looked up again for each of the three costs and joined with a space. If
        // symbolFor returned "$" for the unit, a cost of 0.45 would read "$ 0.45".
        costPerDistanceView.setText(CurrencyFormatter.symbolFor(vehicleCostSummaryItem.getCurrencyUnit()) + " " + vehicleCostSummaryItem.getCostPerDistance1());
        TextView costPerDayView = vehicleCostCardDetailsItemBinding.tvCostPerDay;
        costPerDayView.setText(CurrencyFormatter.symbolFor(vehicleCostSummaryItem.getCurrencyUnit()) + " " + vehicleCostSummaryItem.getCostPerDay1());
        TextView costPerHourView = vehicleCostCardDetailsItemBinding.tvCostPerHour;
        costPerHourView.setText(CurrencyFormatter.symbolFor(vehicleCostSummaryItem.getCurrencyUnit()) + " " + vehicleCostSummaryItem.getCostPerHour1());
    }
}
