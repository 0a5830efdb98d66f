/*
 * Binds one RFID record to a card, copying vehicle number, step in or out, tag, time, allocation
 * and location straight from the item. The constructor registers the shared inflater and a
 * vehicle-number mapper with the base class.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.RfidSummaryCardBinding;

import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryAdapter extends FilterAdapter<RFIDDataItem, RfidSummaryCardBinding> {

    private final Context context;

    public RfidSummaryAdapter(Context mContext) {
        super(RfidSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The base class mapper receives each record's vehicle number, the same text shown first
        // on the card.
        setItemMapper(new RfidSummaryVehicleKey());
    }

    @Override
    public void bind(RfidSummaryCardBinding binding, RFIDDataItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.vehicleNumberText.setText(item.getVehicleNumber());
        binding.stepInOutText.setText(item.getStepInOut());
        binding.rfidTagText.setText(item.getRfidTag());
        binding.timeText.setText(item.getTime());
        binding.allocatedToText.setText(item.getAllocatedTo());
        binding.locationText.setText(item.getLocation());
    }
}
