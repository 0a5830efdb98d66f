/*
 * Fills one card per AcSummaryItem in a list built on FilterAdapter. The constructor gives the
 * base class AcSummaryInflater to create card bindings and an AcSummaryTextProvider as the item
 * mapper. bind then writes each item field into its text view. Hours and counts get a unit from
 * localized string resources, while the two distances use the unit string carried by the item.
 */
package app.report.adapter;

import android.content.Context;

import com.eagleeye.gps.R;

import databinding.LayAcSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.AcSummaryItem;

public final class AcSummaryAdapter extends FilterAdapter<AcSummaryItem, LayAcSummaryCardBinding> {
    /**
     * Used only by bind, to look up the hrs and time_s unit strings.
     */
    private final Context context;

    public AcSummaryAdapter(Context mContext) {
        super(AcSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new AcSummaryTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayAcSummaryCardBinding binding, AcSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // Each value is joined to its unit by one space, so an on duration of 2.5 reads "2.5" plus
        // a space plus the hrs string; a null getter result would print as "null".
        binding.tvOnDuration.setText(item.getOnDuration() + " " + this.context.getString(R.string.hrs));
        binding.tvOffDuration.setText(item.getOffDuration() + " " + this.context.getString(R.string.hrs));
        binding.tvOnTimes.setText(item.getOnTimes() + " " + this.context.getString(R.string.time_s));
        binding.tvOffTimes.setText(item.getOffTimes() + " " + this.context.getString(R.string.time_s));
        // The distance unit comes from the item, not from resources, so it is shown exactly as the
        // data supplies it.
        binding.tvOnDistance.setText(item.getOnDistance() + " " + item.getDistanceUnit());
        binding.tvOffDistance.setText(item.getOffDistance() + " " + item.getDistanceUnit());
        binding.tvRunning.setText(item.getRunning() + " " + this.context.getString(R.string.hrs));
        binding.tvIdle.setText(item.getIdle() + " " + this.context.getString(R.string.hrs));
        binding.tvDriver.setText(item.getDriver());
    }
}
