/*
 * Fills a job card for each TodaysJobWasteSummaryItem through FilterAdapter, with
 * TodaysJobWasteSummaryInflater for the layout and TodaysJobWasteSummaryTextProvider mapping an
 * item to its job name. bind sets the status, the planned and actual times and the checkpoint
 * counts. The completion status string drives both a progress bar and its percent label. Distance,
 * distance completed and the early, delayed and on-time visit counts follow.
 */
package app.report.adapter;

import android.content.Context;

import databinding.LayTodaysJobSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TodaysJobWasteSummaryItem;

public final class TodaysJobWasteSummaryAdapter extends FilterAdapter<TodaysJobWasteSummaryItem, LayTodaysJobSummaryCardItemBinding> {
    private final Context context;

    public TodaysJobWasteSummaryAdapter(Context mContext) {
        super(TodaysJobWasteSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new TodaysJobWasteSummaryTextProvider());
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayTodaysJobSummaryCardItemBinding binding, TodaysJobWasteSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvJobName.setText(item.getJobName());
        binding.tvStatus.setText(item.getStatus());
        binding.tvPlannedStartTime.setText(item.getPlannedStartTime());
        binding.tvPlannedEndTime.setText(item.getPlannedEndTime());
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvActualEndTime.setText(item.getActualEndTime());
        binding.tvPlannedCheckpoints.setText(String.valueOf(item.getPlannedCheckpoints()));
        binding.tvTotalCheckpoints.setText(String.valueOf(item.getTotalCheckPoints()));
        binding.tvMissedCheckpoints.setText(String.valueOf(item.getMissedCheckpoints()));
        // The completion status must be an integer string. "75" sets the bar to 75 and the label
        // to "75%", while parseInt throws NumberFormatException on anything else, such as "75.5".
        binding.progressCheckpoints.setProgress(Integer.parseInt(item.getCheckpointsCompleteStatus()));
        binding.tvCheckpointsCompleteStatus.setText(item.getCheckpointsCompleteStatus() + "%");
        // The km unit and trailing dash are literal text, so a distance of 12.5 reads "12.5km - ",
        // and the completed percentage goes in the following view.
        binding.tvDistance.setText(item.getDistance() + "km - ");
        binding.tvDistanceCompleted.setText(item.getDistanceCompleted() + "%");
        binding.tvEarlyVisited.setText(String.valueOf(item.getEarlyVisited()));
        binding.tvDelayVisited.setText(String.valueOf(item.getDelayVisited()));
        binding.tvOnTimeVisited.setText(String.valueOf(item.getOnTimeVisitedPoints()));
        // Disabled again on every bind, so any reused card shows the bar in its disabled state.
        binding.progressCheckpoints.setEnabled(false);
    }
}
