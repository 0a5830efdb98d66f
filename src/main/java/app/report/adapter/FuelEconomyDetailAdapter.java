/*
 * Binds per-date fuel economy cards showing start and end fuel level, start and end location,
 * distance, work hours, two mileage figures and consumption. Each amount is suffixed with the fuel
 * or distance unit carried on the same item. Row bindings come from FuelEconomyDetailInflater, and
 * this constructor, unlike the summary adapter's, registers no item mapper.
 */
package app.report.adapter;

import android.content.Context;
import android.widget.TextView;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayFuelEconomyDetailCardItemBinding;

import welratec.trakzee.models.FuelEconomyDetailsItem;

public final class FuelEconomyDetailAdapter extends FilterAdapter<FuelEconomyDetailsItem, LayFuelEconomyDetailCardItemBinding> {
    private final Context context;

    public FuelEconomyDetailAdapter(Context mContext) {
        super(FuelEconomyDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void bind(LayFuelEconomyDetailCardItemBinding fuelEconomyDetailCardItemBinding, FuelEconomyDetailsItem fuelEconomyDetailsItem, int i) {
        Intrinsics.checkNotNullParameter(fuelEconomyDetailCardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(fuelEconomyDetailsItem, "item");
        fuelEconomyDetailCardItemBinding.tvDate.setText(fuelEconomyDetailsItem.getDate());
        TextView startLevelView = fuelEconomyDetailCardItemBinding.tvStartLevel;
        // The unit comes from the item itself, so a level of 40 with fuel unit "L" reads "40 L".
        startLevelView.setText(fuelEconomyDetailsItem.getStartLevel() + " " + fuelEconomyDetailsItem.getFuelUnit());
        TextView endLevelView = fuelEconomyDetailCardItemBinding.tvEndLevel;
        endLevelView.setText(fuelEconomyDetailsItem.getEndLevel() + " " + fuelEconomyDetailsItem.getFuelUnit());
        TextView startLocationView = fuelEconomyDetailCardItemBinding.tvStartLocation;
        startLocationView.setText(fuelEconomyDetailsItem.getStartLocation());
        TextView endLocationView = fuelEconomyDetailCardItemBinding.tvEndLocation;
        endLocationView.setText(fuelEconomyDetailsItem.getEndLocation());
        TextView distanceView = fuelEconomyDetailCardItemBinding.tvDistance;
        distanceView.setText(fuelEconomyDetailsItem.getDistance() + " " + fuelEconomyDetailsItem.getDistanceUnit());
        TextView workHoursView = fuelEconomyDetailCardItemBinding.tvWorkHours;
        // Work hours use a fixed " hrs" suffix rather than a unit taken from the item.
        workHoursView.setText(fuelEconomyDetailsItem.getWorkHours() + " hrs");
        // With distance unit "km", fuel unit "L" and a value of 12, the next line produces "12
        // km/L".
        TextView mileageDistanceView = fuelEconomyDetailCardItemBinding.tvMileageDistance;
        // Mileage figures are shown as distance per fuel and fuel per hour.
        mileageDistanceView.setText(fuelEconomyDetailsItem.getMileageDistance() + " " + fuelEconomyDetailsItem.getDistanceUnit() + "/" + fuelEconomyDetailsItem.getFuelUnit());
        TextView mileageDurationView = fuelEconomyDetailCardItemBinding.tvMileageDuration;
        // Fuel per hour, e.g. 2.5 with fuel unit "L" gives "2.5 L/hr".
        mileageDurationView.setText(fuelEconomyDetailsItem.getMileageDuration() + " " + fuelEconomyDetailsItem.getFuelUnit() + "/hr");
        TextView consumptionView = fuelEconomyDetailCardItemBinding.tvConsumption;
        // Consumption reuses the fuel unit, like the start and end levels.
        consumptionView.setText(fuelEconomyDetailsItem.getConsumption() + " " + fuelEconomyDetailsItem.getFuelUnit());
    }
}
