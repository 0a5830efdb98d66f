/*
 * Shows each InactiveSummaryItem as a card through FilterAdapter, with InactiveSummaryInflater
 * supplying the layout and InactiveSummaryTextProvider the vehicle number as mapper text. bind
 * writes the vehicle number, the inactive count and two durations. Only the durations carry the
 * localized hrs unit.
 */
package app.report.adapter;

import android.content.Context;

import com.eagleeye.gps.R;

import databinding.LayInactiveSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.InactiveSummaryItem;

public final class InactiveSummaryAdapter extends FilterAdapter<InactiveSummaryItem, LayInactiveSummaryCardItemBinding> {
    private final Context context;

    public InactiveSummaryAdapter(Context mContext) {
        super(InactiveSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new InactiveSummaryTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayInactiveSummaryCardItemBinding binding, InactiveSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // The count is shown bare through String.valueOf, with no unit; 5 reads "5".
        binding.tvTotalNoOfInactive.setText(String.valueOf(item.getTotalNoOfInactive()));
        // The total and the maximum each read as the value, a space and the hrs string, such as
        // "12 " plus hrs.
        binding.tvTotalInactiveTime.setText(item.getTotalInactiveTime() + " " + this.context.getString(R.string.hrs));
        binding.tvMaxInactiveTime.setText(item.getMaxInactiveTime() + " " + this.context.getString(R.string.hrs));
    }
}
