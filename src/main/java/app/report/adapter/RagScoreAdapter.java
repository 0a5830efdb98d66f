/*
 * Binds one driver's score to a card showing name, distance in km, driving hours and a
 * whole-number score. The score is coloured in three bands. The constructor wires the shared
 * inflater and a driver-name mapper into the base class.
 */
package app.report.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.RagScoreCardBinding;

import welratec.trakzee.models.RagScoreItem;

public final class RagScoreAdapter extends FilterAdapter<RagScoreItem, RagScoreCardBinding> {

    private final Context context;

    public RagScoreAdapter(Context mContext) {
        super(RagScoreInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new RagScoreDriverKey());
    }

    @Override
    public void bind(RagScoreCardBinding binding, RagScoreItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.driverNameText.setText(item.getDriverName());
        binding.distanceText.setText(item.getDistance() + " " + context.getString(R.string.Km));
        binding.drivingTimeText.setText(item.getDrivingTime() + " " + context.getString(R.string.hrs));
        // roundToInt rounds to the nearest integer, with halves going up, so 299.5 shows as 300. A
        // NaN score throws IllegalArgumentException.
        binding.scoreText.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getTotalScore())));

        // Colour bands use the unrounded score: up to 150 gets the start colour, above 150 up to
        // 300 gets yellow, and above 300 gets the stoppage colour. For example, 150.4 displays as
        // 150 but is coloured yellow.
        if (item.getTotalScore() <= 150) {
            binding.scoreText.setTextColor(ContextCompat.getColor(context, R.color.report_start_text_color));
        }
        else if (item.getTotalScore() > 150 && item.getTotalScore() <= 300) {
            binding.scoreText.setTextColor(ContextCompat.getColor(context, R.color.color_chart_yellow));
        }
        else {
            binding.scoreText.setTextColor(ContextCompat.getColor(context, R.color.report_stoppage_count));
        }

    }
}
