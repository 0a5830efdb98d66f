/*
 * Binds one vehicle's digital port summary to a card: a port icon, the vehicle and driver, and
 * open/close durations and counts. The constructor registers the shared inflater and a
 * vehicle-number mapper with the base class, and bind then fills each card.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.DigitalPortSummaryCardBinding;
import util.AlertIconResolver;

import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryAdapter extends FilterAdapter<DigitalPortSummaryItem.Ports, DigitalPortSummaryCardBinding> {

    private final Context context;

    public DigitalPortSummaryAdapter(Context mContext) {
        super(DigitalPortSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new DigitalPortSummaryVehicleKey());
    }

    @Override
    public void bind(DigitalPortSummaryCardBinding binding, DigitalPortSummaryItem.Ports item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        String port = item.getPort();
        // The icon resource comes from the resolver's per-context instance, keyed by the same port
        // string that is shown as the port label.
        binding.portIcon.setImageResource(AlertIconResolver.Companion.getInstance(context).getIconRes(port));
        binding.vehicleNoText.setText(item.getVehicleNo());

        binding.openDurationText.setText(item.getOpenDuration() + " " + context.getString(R.string.hrs));
        // Counts get a space and the R.string.times_report text, so 3 opens shows as 3 followed by
        // that text. Durations get R.string.hrs the same way.
        binding.noOfOpenText.setText(item.getNoOfOpen() + " " + context.getString(R.string.times_report));
        binding.closeDurationText.setText(item.getCloseDuration() + " " + context.getString(R.string.hrs));
        binding.noOfCloseText.setText(item.getNoOfClose() + " " + context.getString(R.string.times_report));

        binding.driverNameText.setText(item.getDriverName());
        binding.portText.setText(item.getPort());
    }
}
