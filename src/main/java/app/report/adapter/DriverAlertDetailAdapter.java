/*
 * Binds one driver alert to a card: alert text, location, time and object number, plus tick or
 * cross icons for email and SMS delivery. The constructor wires the shared inflater and an
 * alert-time mapper into the base class before any bind call.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.DriverAlertDetailCardBinding;

import welratec.trakzee.models.DriverAlertDetailModel;

public final class DriverAlertDetailAdapter extends FilterAdapter<DriverAlertDetailModel, DriverAlertDetailCardBinding> {

    private final Context context;

    public DriverAlertDetailAdapter(Context mContext) {
        super(DriverAlertDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Items reach the base class mapper as their alert time string, the same value shown in
        // the time field.
        setItemMapper(new DriverAlertTimeKey());
    }

    @Override
    public void bind(DriverAlertDetailCardBinding binding, DriverAlertDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.alertInfoText.setText(item.getAlertInfo());
        binding.locationText.setText(item.getLocation());
        binding.alertTimeText.setText(item.getAlertTime());
        binding.objectNumberText.setText(item.getObjectNumber());

        // The email and SMS flags each pick their icon on their own. Both branches always set a
        // background, so a binding reused for another alert keeps no icon from the earlier one.
        if (item.getEmail()) {
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }

        if (item.getSms()) {
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
    }
}
