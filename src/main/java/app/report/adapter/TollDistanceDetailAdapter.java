/*
 * Shows one toll card per TollDistanceDetailItem through FilterAdapter, with
 * TollDistanceDetailInflater for the layout and TollDistanceDetailTextProvider mapping an item to
 * its toll address. bind builds four strings before touching any view: the numbered toll header
 * with the arrival date and time, the distance with its unit, the travel time and the cost with
 * its unit. It then writes these and the address into the card.
 */
package app.report.adapter;

import android.content.Context;

import databinding.LayTollDetailCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TollDistanceDetailItem;

public final class TollDistanceDetailAdapter extends FilterAdapter<TollDistanceDetailItem, LayTollDetailCardItemBinding> {
    private final Context context;

    public TollDistanceDetailAdapter(Context mContext) {
        super(TollDistanceDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new TollDistanceDetailTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayTollDetailCardItemBinding binding, TollDistanceDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Numbered one past the zero-based adapter position, so the first row reads "Toll 1"; a null
        // arrival info throws here.
        String tollNoInfo = "Toll " + (position + 1) + " " + item.getArrivalInfo().getStartDate() + " " + item.getArrivalInfo().getStartArrivalTime();
        // Joined to the item's own unit by one space, so 15 with "km" reads "15 km".
        String mileage = item.getTravelledDistance() + " " + item.getDistanceUnit();
        // The unit is the literal " hrs", not the localized string resource, so 1.5 always reads
        // "1.5 hrs".
        String travelTime = item.getTravelTime() + " hrs";
        // Cost takes its unit from the item, giving for example "40 " plus the cost unit.
        String cost = item.getTollCost() + " " + item.getCostUnit();
        binding.tvTollInfo.setText(tollNoInfo);
        binding.tvTollAddress.setText(item.getArrivalInfo().getStartTollAddress());
        binding.tvDistance.setText(mileage);
        binding.tvTravelTime.setText(travelTime);
        binding.tvCost.setText(cost);
    }
}
