/*
 * Binds one SMS/email alert record to a card showing alert type, time and the SMS text. It adds
 * tick or cross icons for each channel. The constructor hands the base class the shared inflater
 * and an alert-time mapper.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SmsEmailDetailCardBinding;

import welratec.trakzee.models.SMSEmailDetailModel;

public final class SmsEmailDetailAdapter extends FilterAdapter<SMSEmailDetailModel, SmsEmailDetailCardBinding> {

    private final Context context;

    public SmsEmailDetailAdapter(Context mContext) {
        super(SmsEmailDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Each record reaches the base class mapper as its alert time string.
        setItemMapper(new SmsEmailDetailTimeKey());
    }

    @Override
    public void bind(SmsEmailDetailCardBinding binding, SMSEmailDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.alertTypeText.setText(item.getAlertType());
        binding.alertTimeText.setText(item.getAlertTime());
        binding.smsSendText.setText(item.getSmsSend());

        // The email and SMS icons are decided separately. Each branch sets a background, so
        // calling bind again on the same binding always replaces the earlier icon.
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
