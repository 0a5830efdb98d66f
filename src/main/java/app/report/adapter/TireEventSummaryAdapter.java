/*
 * Binds TireEventSummaryItem cards through FilterAdapter, with TireEventSummaryInflater for the
 * layout and TireEventSummaryTextProvider mapping an item to its tire brand. bind trims the last
 * event date to the text before its first space, then sets the brand, the event total and the
 * serial number. Because the date step runs in its own try block, a failure there is logged and
 * does not stop the other three fields from binding.
 */
package app.report.adapter;

import android.content.Context;

import databinding.LayTireEventSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TireEventSummaryItem;

public final class TireEventSummaryAdapter extends FilterAdapter<TireEventSummaryItem, LayTireEventSummaryCardBinding> {
    private final Context context;

    public TireEventSummaryAdapter(Context mContext) {
        super(TireEventSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new TireEventSummaryTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayTireEventSummaryCardBinding binding, TireEventSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        try {
            // Only the date part before the first space is shown
            String datePart = CollectionsKt.firstOrNull(StringsKt.split(item.getLastEventDate(), new String[]{" "}, false, 2));
            if (datePart == null) {
                datePart = "";
            }
            binding.tvLastEventDate.setText(datePart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvTireBrand.setText(item.getTireBrand());
        binding.tvTotalEvents.setText(String.valueOf(item.getTotalEvents()));
        binding.tvSerialNo.setText(item.getSerialNo());
    }
}
