/*
 * Binds one card per date of fuel fill and drain events. The card shows the date, then builds one
 * child row per event inside an event container. Each row shows the event type, the amount
 * changed, upper-cased start and end times and the location, coloured by a colour resource carried
 * on the event, and only the last row hides its divider. Child rows are inflated here and added by
 * hand, so the container is emptied at the start of every bind.
 */
package app.report.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.fleet.ui.FilterAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayFuelFillDrainCardDetailsItemBinding;
import ui.binding.FuelFillDrainDetailRowBinding;

import java.util.Locale;

import welratec.trakzee.models.FuelEventDateTime;
import welratec.trakzee.models.FuelFillDrainDetailItem;
import welratec.trakzee.models.FuelFillDrainWithGraphItem;

public final class FuelFillDrainAdapter extends FilterAdapter<FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem, LayFuelFillDrainCardDetailsItemBinding> {
    private final Context context;

    public FuelFillDrainAdapter(Context mContext) {
        super(FuelFillDrainInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void bind(LayFuelFillDrainCardDetailsItemBinding fuelFillDrainCardDetailsItemBinding, FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem fuelFillDrainDateWiseItem, int i) {
        boolean notLast;
        Intrinsics.checkNotNullParameter(fuelFillDrainCardDetailsItemBinding, "binding");
        Intrinsics.checkNotNullParameter(fuelFillDrainDateWiseItem, "item");
        fuelFillDrainCardDetailsItemBinding.tvDate.setText(fuelFillDrainDateWiseItem.getDate());
        // If this binding was bound before, its old rows would otherwise stay and the new item's
        // rows would be appended after them.
        fuelFillDrainCardDetailsItemBinding.eventContainer.removeAllViews();
        int index = 0;
        // index tracks the position so the last event can be found. An empty list adds no rows,
        // leaving only the date.
        for (Object entry : fuelFillDrainDateWiseItem.getReportData()) {
            int nextIndex = index + 1;
            // The index only goes negative if the int counter wraps past Integer.MAX_VALUE, and
            // then Kotlin's overflow error is thrown.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FuelFillDrainDetailItem fuelFillDrainDetailItem = (FuelFillDrainDetailItem) entry;
            // The row is inflated with no parent. It takes its layout params from eventContainer
            // when addView attaches its root.
            FuelFillDrainDetailRowBinding rowBinding = FuelFillDrainDetailRowBinding.inflate(LayoutInflater.from(this.context));
            Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.from(mContext))");
            FuelEventDateTime eventDateTime = fuelFillDrainDetailItem.getEventDateTime();
            // getEventColor is used as a colour resource id and resolved through getContext()
            // rather than the stored context field.
            int color = ContextCompat.getColor(getContext(), fuelFillDrainDetailItem.getEventColor());
            rowBinding.tvEventType.setText(fuelFillDrainDetailItem.getEventType());
            // The amount always gets a fixed " ltr" suffix.
            rowBinding.tvDiff.setText(fuelFillDrainDetailItem.getDiff() + " ltr");
            TextView startTimeView = rowBinding.tvStartTime;
            String startTime = eventDateTime.getStartTime();
            // Locale.ROOT keeps upper-casing independent of the device language, e.g. "10:15 am"
            // becomes "10:15 AM".
            Locale locale = Locale.ROOT;
            String startTimeText = startTime.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(startTimeText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            startTimeView.setText(startTimeText);
            TextView endTimeView = rowBinding.tvEndTime;
            String endTimeText = eventDateTime.getEndTime().toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(endTimeText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            endTimeView.setText(endTimeText);
            rowBinding.tvLocation.setText(fuelFillDrainDetailItem.getLocation());
            // The same resolved colour is applied to the amount, the indicator tint and the event
            // type text.
            rowBinding.tvDiff.setTextColor(color);
            rowBinding.eventIndicator.setBackgroundTintList(ColorStateList.valueOf(color));
            rowBinding.tvEventType.setTextColor(color);
            // With three events, indices 0 and 1 keep their divider and index 2 hides it, because
            // 8 is View.GONE.
            if (index == fuelFillDrainDateWiseItem.getReportData().size() - 1) {
                notLast = false;
            } else {
                notLast = true;
            }
            if (!notLast) {
                rowBinding.divider.setVisibility(8);
            }
            // Rows are appended in report-data order.
            fuelFillDrainCardDetailsItemBinding.eventContainer.addView(rowBinding.getRoot());
            index = nextIndex;
        }
    }
}
