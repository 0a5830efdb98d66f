/*
 * Binds job detail cards for an object. Each card shows status, date, distances, duration,
 * checkpoint counts, driver and alert count, and the status badge's colours and background depend
 * on the status text. Rows come from ObjectDetailInflater, and JobNameSelector maps each item to
 * its job name. The alerts icon appears only when the item has alerts, and tapping it reaches the
 * optional click listener through dispatchItemClick.
 */
package app.report.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.eagleeye.gps.R;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import databinding.LayObjectDetail2CardItemBinding;

import welratec.trakzee.models.ObjectDetailItem;

public final class ObjectDetailAdapter extends FilterAdapter<ObjectDetailItem, LayObjectDetail2CardItemBinding> {
    /**
     * Optional. When null, alert-icon taps are ignored.
     */
    private final ObjectDetailClickListener clickListener;
    private final Context context;

    /**
     * Receives the item whose alerts icon was tapped.
     */
    public interface ObjectDetailClickListener {
        void onObjectDetailClick(ObjectDetailItem objectDetailItem);
    }

    /**
     * mContext must be non-null; bind uses it for strings, colours and drawables.
     */
    public ObjectDetailAdapter(Context mContext, ObjectDetailClickListener objectDetailClickListener) {
        super(ObjectDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.clickListener = objectDetailClickListener;
        setItemMapper(new JobNameSelector());
    }

    /**
     * Lambda target for the alerts icon. It reads the listener when tapped, so a null listener
     * makes the tap a no-op.
     */
    private static final void dispatchItemClick(ObjectDetailAdapter objectDetailAdapter, ObjectDetailItem objectDetailItem, View view) {
        Intrinsics.checkNotNullParameter(objectDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectDetailItem, "$item");
        ObjectDetailClickListener objectDetailClickListener = objectDetailAdapter.clickListener;
        if (objectDetailClickListener != null) {
            objectDetailClickListener.onObjectDetailClick(objectDetailItem);
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void bind(LayObjectDetail2CardItemBinding objectDetail2CardItemBinding, ObjectDetailItem objectDetailItem, int i) {
        Intrinsics.checkNotNullParameter(objectDetail2CardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(objectDetailItem, "item");
        objectDetail2CardItemBinding.tvStatus.setText(objectDetailItem.getStatus());
        objectDetail2CardItemBinding.tvDate.setText(objectDetailItem.getDate());
        // The total distance is joined to the localized km string with a space, e.g. 120 gives
        // "120 " plus that string.
        objectDetail2CardItemBinding.tvTotalDistance.setText(objectDetailItem.getTotalDistance() + " " + this.context.getString(R.string.km));
        objectDetail2CardItemBinding.tvJobDuration.setText(objectDetailItem.getJobDuration());
        // Numeric counts go through String.valueOf so setText gets text; passing an int to setText
        // would be treated as a string resource id.
        objectDetail2CardItemBinding.tvTotalCheckPoints.setText(String.valueOf(objectDetailItem.getTotalCheckPoints()));
        objectDetail2CardItemBinding.tvEarlyVisitedPoints.setText(String.valueOf(objectDetailItem.getEarlyVisitedPoints()));
        objectDetail2CardItemBinding.tvDelayedVisitedPoints.setText(String.valueOf(objectDetailItem.getDelayedVisitedPoints()));
        objectDetail2CardItemBinding.tvDriver.setText(objectDetailItem.getDriver());
        objectDetail2CardItemBinding.tvAlerts.setText(objectDetailItem.getAlerts() + " " + this.context.getString(R.string.alert_s));
        objectDetail2CardItemBinding.tvJobDistance.setText(String.valueOf(objectDetailItem.getJobDistance()));
        objectDetail2CardItemBinding.tvUnAuthorizedDistance.setText(String.valueOf(objectDetailItem.getUnAuthorizedDistance()));
        objectDetail2CardItemBinding.tvVisitedPoints.setText(String.valueOf(objectDetailItem.getVisitedPoints()));
        // Whole-string, case-insensitive comparison, so "COMPLETED" takes this branch but
        // "Completed late" does not.
        if (StringsKt.equals(objectDetailItem.getStatus(), "Completed", true)) {
            objectDetail2CardItemBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.colorJobSummaryStatus));
            objectDetail2CardItemBinding.tvStatus.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_job_summary_detail_report));
        } else if (StringsKt.equals(objectDetailItem.getStatus(), "Completed with error", true)) {
            objectDetail2CardItemBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.report_idle_time_color));
            objectDetail2CardItemBinding.tvStatus.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_object_summary_status_report));
        } else {
            objectDetail2CardItemBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.report_analog_min_text_color));
            objectDetail2CardItemBinding.tvStatus.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_stopagge_title_report));
        }
        View statusView = objectDetail2CardItemBinding.tvStatus;
        Intrinsics.checkNotNullExpressionValue(statusView, "binding.tvStatus");
        // Padding is set after the background because a background drawable can replace the view's
        // padding. The values are raw pixels, 15 on each side.
        statusView.setPadding(15, 15, 15, 15);
        ImageView imageView = objectDetail2CardItemBinding.ivAlerts;
        // The icon shows (0 is View.VISIBLE) only for a count above zero; zero hides it with 8,
        // View.GONE.
        if (objectDetailItem.getAlerts() > 0) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        final ObjectDetailAdapter objectDetailAdapter = this;
        // The listener captures the current item. While the icon is hidden it cannot be tapped.
        objectDetail2CardItemBinding.ivAlerts.setOnClickListener(view -> dispatchItemClick(objectDetailAdapter, objectDetailItem, view));
    }
}
