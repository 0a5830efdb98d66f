/*
 * Lists TireEventDetailItem rows through FilterAdapter, with TireEventDetailInflater building each
 * card and TireEventDetailTextProvider mapping an item to its event text. bind copies the event,
 * the date, who logged it, the mileage, the vehicle and the description into text views. No value
 * goes through string resources.
 */
package app.report.adapter;

import android.content.Context;

import databinding.LayTireEventDetailCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TireEventDetailItem;

public final class TireEventDetailAdapter extends FilterAdapter<TireEventDetailItem, LayTireEventDetailCardBinding> {
    private final Context context;

    public TireEventDetailAdapter(Context mContext) {
        super(TireEventDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new TireEventDetailTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayTireEventDetailCardBinding binding, TireEventDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvEvent.setText(item.getEvent());
        binding.tvEventDate.setText(item.getEventDate());
        binding.tvEventBy.setText(item.getEventBy());
        // Mileage is joined to the item's own unit with one space, so 1200 with unit "km" reads
        // "1200 km".
        binding.tvMileage.setText(item.getMileage() + " " + item.getMileageUnit());
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvDescription.setText(item.getDescription());
    }
}
