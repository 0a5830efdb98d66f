/*
 * Binds per-vehicle fuel economy summary cards. Each card shows fuel levels, consumption,
 * distance, work hours, filled and drained amounts with their event counts, and two mileage
 * figures, using the units carried on each item. Rows come from FuelEconomySummaryInflater, and
 * FuelEconomyVehicleSelector maps each item to its vehicle number.
 */
package app.report.adapter;

import android.content.Context;
import android.widget.TextView;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayFuelEconomySummaryCardItemBinding;

import welratec.trakzee.models.FuelEconomySummaryItem;

public final class FuelEconomySummaryAdapter extends FilterAdapter<FuelEconomySummaryItem, LayFuelEconomySummaryCardItemBinding> {
    private final Context context;

    public FuelEconomySummaryAdapter(Context mContext) {
        super(FuelEconomySummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Registers the selector that supplies each item's vehicle number as its mapped string.
        setItemMapper(new FuelEconomyVehicleSelector());
    }

    @Override
    public void bind(LayFuelEconomySummaryCardItemBinding fuelEconomySummaryCardItemBinding, FuelEconomySummaryItem fuelEconomySummaryItem, int i) {
        Intrinsics.checkNotNullParameter(fuelEconomySummaryCardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(fuelEconomySummaryItem, "item");
        fuelEconomySummaryCardItemBinding.tvVehicleNo.setText(fuelEconomySummaryItem.getVehicleNo());
        TextView startLevelView = fuelEconomySummaryCardItemBinding.tvStartLevel;
        // Fuel amounts take the item's fuel unit, e.g. 55 and "L" show "55 L".
        startLevelView.setText(fuelEconomySummaryItem.getStartLevel() + " " + fuelEconomySummaryItem.getFuelUnit());
        TextView consumptionView = fuelEconomySummaryCardItemBinding.tvConsumption;
        consumptionView.setText(fuelEconomySummaryItem.getConsumption() + " " + fuelEconomySummaryItem.getFuelUnit());
        TextView endLevelView = fuelEconomySummaryCardItemBinding.tvEndLevel;
        endLevelView.setText(fuelEconomySummaryItem.getEndLevel() + " " + fuelEconomySummaryItem.getFuelUnit());
        TextView distanceView = fuelEconomySummaryCardItemBinding.tvDistance;
        distanceView.setText(fuelEconomySummaryItem.getDistance() + " " + fuelEconomySummaryItem.getDistanceUnit());
        TextView workHoursView = fuelEconomySummaryCardItemBinding.tvWorkHours;
        // Fixed " hrs" suffix, independent of the item's units.
        workHoursView.setText(fuelEconomySummaryItem.getWorkHours() + " hrs");
        TextView fillView = fuelEconomySummaryCardItemBinding.tvFill;
        fillView.setText(fuelEconomySummaryItem.getFill() + " " + fuelEconomySummaryItem.getFuelUnit());
        TextView fillCountView = fuelEconomySummaryCardItemBinding.tvNoFill;
        // The fill count is wrapped in parentheses beside the filled amount, so 2 fill events show
        // "(2)".
        fillCountView.setText("(" + fuelEconomySummaryItem.getNoFill() + ")");
        TextView drainView = fuelEconomySummaryCardItemBinding.tvDrain;
        drainView.setText(fuelEconomySummaryItem.getDrain() + " " + fuelEconomySummaryItem.getFuelUnit());
        TextView drainCountView = fuelEconomySummaryCardItemBinding.tvNoDrain;
        // The drain count is formatted the same way, e.g. 0 drains show "(0)".
        drainCountView.setText("(" + fuelEconomySummaryItem.getNoDrain() + ")");
        // A value of 14 with units "km" and "L" produces "14 km/L" on the next line.
        TextView mileageDistanceView = fuelEconomySummaryCardItemBinding.tvMileageDistance;
        // Mileage figures are shown as distance per fuel and fuel per hour.
        mileageDistanceView.setText(fuelEconomySummaryItem.getMileageDistance() + " " + fuelEconomySummaryItem.getDistanceUnit() + "/" + fuelEconomySummaryItem.getFuelUnit());
        TextView mileageDurationView = fuelEconomySummaryCardItemBinding.tvMileageDuration;
        // E.g. 3 with fuel unit "L" gives "3 L/hr".
        mileageDurationView.setText(fuelEconomySummaryItem.getMileageDuration() + " " + fuelEconomySummaryItem.getFuelUnit() + "/hr");
    }
}
