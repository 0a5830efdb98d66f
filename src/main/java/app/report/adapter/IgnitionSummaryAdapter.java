/*
 * Binds IgnitionSummaryItem rows inside FilterAdapter, using IgnitionSummaryInflater for the card
 * layout and IgnitionSummaryTextProvider as the mapper that yields the vehicle number. bind copies
 * the on and off durations, on and off counts, running, idle and driver fields into the card.
 * Durations get the localized hrs unit and counts the time_s unit.
 */
package app.report.adapter;

import android.content.Context;

import com.eagleeye.gps.R;

import databinding.LayIgnitionCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.IgnitionSummaryItem;

public final class IgnitionSummaryAdapter extends FilterAdapter<IgnitionSummaryItem, LayIgnitionCardItemBinding> {
    /**
     * Needed only for the unit strings read in bind.
     */
    private final Context context;

    public IgnitionSummaryAdapter(Context mContext) {
        super(IgnitionSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new IgnitionSummaryTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayIgnitionCardItemBinding binding, IgnitionSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // A value of 4 becomes "4", a space, then the hrs string; counts such as 3 take the time_s
        // string instead.
        binding.tvOnDuration.setText(item.getOnDuration() + " " + this.context.getString(R.string.hrs));
        binding.tvOffDuration.setText(item.getOffDuration() + " " + this.context.getString(R.string.hrs));
        binding.tvOnTimes.setText(item.getOnTimes() + " " + this.context.getString(R.string.time_s));
        binding.tvOffTimes.setText(item.getOffTimes() + " " + this.context.getString(R.string.time_s));
        binding.tvRunning.setText(item.getRunning() + " " + this.context.getString(R.string.hrs));
        binding.tvIdle.setText(item.getIdle() + " " + this.context.getString(R.string.hrs));
        binding.tvDriver.setText(item.getDriver());
    }
}
