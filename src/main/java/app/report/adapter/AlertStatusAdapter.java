/*
 * Binds alert status rows in a list adapter. Each row shows the vehicle number, start and end
 * time, duration, stoppage count, location, category and driver, plus a comment button whose text,
 * icon tint and background depend on the item's status colour. The constructor gives the base
 * adapter AlertStatusInflater to create each row's binding and AlertStatusSelector to map each
 * item to its vehicle number. Taps on the comment button go through dispatchItemClick to the
 * optional listener supplied at construction.
 */
package app.report.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eagleeye.gps.R;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import alerts.AlertStatusItem;

import databinding.LayAlertStatusSummaryBinding;

public final class AlertStatusAdapter extends FilterAdapter<AlertStatusItem, LayAlertStatusSummaryBinding> {
    /**
     * May be null, in which case comment taps do nothing.
     */
    private final ItemClickListener clickListener;
    private final Context context;

    /**
     * Receives the item bound to the row whose comment button was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(AlertStatusItem alertStatusItem);
    }

    /**
     * mContext must be non-null or the check throws; it is kept so bind can resolve colours.
     */
    public AlertStatusAdapter(Context mContext, ItemClickListener itemClickListener) {
        super(AlertStatusInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.clickListener = itemClickListener;
        setItemMapper(new AlertStatusSelector());
    }

    /**
     * Static target of the lambda set in bind. It reads the listener when the tap happens, so a
     * null listener turns the tap into a no-op.
     */
    private static final void dispatchItemClick(AlertStatusAdapter alertStatusAdapter, AlertStatusItem alertStatusItem, View view) {
        Intrinsics.checkNotNullParameter(alertStatusAdapter, "this$0");
        Intrinsics.checkNotNullParameter(alertStatusItem, "$item");
        ItemClickListener itemClickListener = alertStatusAdapter.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(alertStatusItem);
        }
    }

    @Override
    public void bind(LayAlertStatusSummaryBinding alertStatusSummaryBinding, AlertStatusItem alertStatusItem, int i) {
        ColorStateList colorStateList;
        Intrinsics.checkNotNullParameter(alertStatusSummaryBinding, "binding");
        Intrinsics.checkNotNullParameter(alertStatusItem, "item");
        alertStatusSummaryBinding.tvVehicleNo.setText(alertStatusItem.getVehicleNo());
        alertStatusSummaryBinding.tvStartTime.setText(alertStatusItem.getStartTime());
        alertStatusSummaryBinding.tvEndTime.setText(alertStatusItem.getEndTime());
        alertStatusSummaryBinding.tvDuration.setText(alertStatusItem.getDuration());
        alertStatusSummaryBinding.tvStoppageCount.setText(alertStatusItem.getStoppageCount());
        alertStatusSummaryBinding.tvLocation.setText(alertStatusItem.getLocation());
        alertStatusSummaryBinding.tvCategory.setText(alertStatusItem.getCategory());
        alertStatusSummaryBinding.tvDriver.setText(alertStatusItem.getDriver());
        // The match is exact and case-sensitive. Only "red" picks the stoppage colours; "Red",
        // null or any other value takes the else branch.
        if (Intrinsics.areEqual(alertStatusItem.getStatusColor(), "red")) {
            alertStatusSummaryBinding.tvComment.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            alertStatusSummaryBinding.tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment, 0, 0, 0);
            ColorStateList drawableTint = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            alertStatusSummaryBinding.tvComment.setSupportCompoundDrawablesTintList(drawableTint);
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.report_stoppage_title_bg_color));
        } else {
            alertStatusSummaryBinding.tvComment.setTextColor(ContextCompat.getColor(this.context, R.color.report_start_text_color));
            alertStatusSummaryBinding.tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment, 0, 0, 0);
            ColorStateList drawableTint = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.report_start_text_color));
            alertStatusSummaryBinding.tvComment.setSupportCompoundDrawablesTintList(drawableTint);
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.report_start_bg_color));
        }
        // Applies the background tint chosen by whichever branch ran.
        alertStatusSummaryBinding.tvComment.setBackgroundTintList(colorStateList);
        final AlertStatusAdapter alertStatusAdapter = this;
        // Each bind installs a new listener that captures the current item, so a tap always
        // reports the item the row now shows.
        alertStatusSummaryBinding.tvComment.setOnClickListener(view -> dispatchItemClick(alertStatusAdapter, alertStatusItem, view));
    }
}
