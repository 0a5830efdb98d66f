/*
 * Binds alert summary cards. Each card shows an icon chosen from the alert type, the vehicle
 * number, the alert type text, and the alert count and duration, each followed by a localized unit
 * word. Rows are created through AlertSummaryInflater, and AlertVehicleSelector maps each card to
 * its vehicle number.
 */
package app.report.adapter;

import android.content.Context;

import com.eagleeye.gps.R;

import app.fleet.ui.FilterAdapter;

import util.AlertIconResolver;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayObjectAlertSummaryItemBinding;

import welratec.trakzee.models.AlertSummaryCardItem;

public final class AlertSummaryAdapter extends FilterAdapter<AlertSummaryCardItem, LayObjectAlertSummaryItemBinding> {
    private final Context context;

    public AlertSummaryAdapter(Context mContext) {
        super(AlertSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new AlertVehicleSelector());
    }

    @Override
    public void bind(LayObjectAlertSummaryItemBinding objectAlertSummaryItemBinding, AlertSummaryCardItem alertSummaryCardItem, int i) {
        Intrinsics.checkNotNullParameter(objectAlertSummaryItemBinding, "binding");
        Intrinsics.checkNotNullParameter(alertSummaryCardItem, "item");
        String alertType = alertSummaryCardItem.getAlertType();
        // The icon resource id comes from the resolver built for this context, looked up by the
        // raw alert type string.
        objectAlertSummaryItemBinding.ivAlertIcon.setImageResource(AlertIconResolver.Companion.resolve(this.context).iconFor(alertType));
        objectAlertSummaryItemBinding.tvVehicleNo.setText(alertSummaryCardItem.getVehicleNo());
        objectAlertSummaryItemBinding.tvAlertType.setText(alertSummaryCardItem.getAlertType());
        // The value and the unit are joined with one space, so a total of 3 reads as "3 " followed
        // by the localized alerts string.
        objectAlertSummaryItemBinding.tvTotalAlert.setText(alertSummaryCardItem.getTotalAlert() + " " + this.context.getString(R.string.alerts));
        objectAlertSummaryItemBinding.tvAlertDuration.setText(alertSummaryCardItem.getAlertDuration() + " " + this.context.getString(R.string.hrs));
    }
}
