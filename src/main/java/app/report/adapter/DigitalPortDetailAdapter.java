/*
 * Binds one digital port on/off event to a report card, filling in times, locations, durations,
 * idle time and driver, then styling the card as On or Off. The constructor gives the base class a
 * shared inflater and a mapper from each event to its duration string. After that, bind runs once
 * per item with an already inflated binding.
 */
package app.report.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.DigitalPortDetailCardBinding;

import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailAdapter extends FilterAdapter<DigitalPortDetailItem.Events, DigitalPortDetailCardBinding> {

    private final Context context;

    public DigitalPortDetailAdapter(Context mContext) {
        super(DigitalPortDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The mapper returns getDuration(), so the base class gets the same duration value shown
        // on the card, without the hours suffix.
        setItemMapper(new DigitalPortDetailDurationKey());
    }

    @Override
    public void bind(DigitalPortDetailCardBinding binding, DigitalPortDetailItem.Events item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.onTimeText.setText(item.getOnTime());
        // Duration and inactive time each get a space and the R.string.hrs text added, so a
        // duration of 2.5 shows as 2.5 followed by that localized unit.
        binding.durationText.setText(item.getDuration() + " " + context.getString(R.string.hrs));
        binding.onLocationText.setText(item.getOnLocation());
        binding.offTimeText.setText(item.getOffTime());
        binding.offLocationText.setText(item.getOffLocation());
        binding.inactiveTimeText.setText(item.getInactiveTime() + " " + context.getString(R.string.hrs));
        binding.driverText.setText(item.getDriver());

        // Only an on-time exactly equal to the empty string picks the Off style. A null or
        // non-empty on-time picks On. Each branch sets the divider, icon, status colour and
        // background, duration colour and label, so calling bind again on the same binding leaves
        // none of its earlier styling.
        if (Intrinsics.areEqual(item.getOnTime(), "")) {
            binding.divider.setVisibility(View.GONE);
            binding.statusIcon.setImageResource(R.drawable.ic_trip_report_end);
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.report_stoppage_count));
            binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_stopagge_title_report));
            binding.onLocationText.setText(item.getOnLocation());
            binding.onTimeText.setText(item.getOnTime());
            binding.durationText.setText(item.getDuration() + " " + context.getString(R.string.hrs));
            binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.report_stoppage_count));
            binding.statusText.setText("Off");
        } else {
            binding.divider.setVisibility(View.VISIBLE);
            // Clearing the drawable removes an end icon that an earlier Off bind may have left on
            // this binding.
            binding.statusIcon.setImageDrawable(null);
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.report_start_text_color));
            binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_travel_start_time_report));
            binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.report_start_text_color));
            binding.statusText.setText("On");
        }
    }
}
