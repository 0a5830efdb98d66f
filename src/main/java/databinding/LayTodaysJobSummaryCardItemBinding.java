/*
 * Binds one job summary card: fifteen text views and a ProgressBar, all resolved under the card's
 * LinearLayout root. inflate builds the card from its layout and finishes in bind, which casts the
 * root and calls the private constructor where every lookup happens once. Callers then fill the
 * fields and use getRoot to place the card.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_todays_job_summary_card_item: a LinearLayout root holding the views that
 * TodaysJobWasteSummaryAdapter fills.
 */
public final class LayTodaysJobSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvActualEndTime;

  @NonNull
  public final TextView tvPlannedCheckpoints;

  @NonNull
  public final TextView tvTotalCheckpoints;

  @NonNull
  public final TextView tvMissedCheckpoints;

  /**
   * progressCheckpoints is the one ProgressBar field; a view whose type is a subclass of
   * ProgressBar also satisfies it.
   */
  @NonNull
  public final ProgressBar progressCheckpoints;

  @NonNull
  public final TextView tvCheckpointsCompleteStatus;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceCompleted;

  @NonNull
  public final TextView tvEarlyVisited;

  @NonNull
  public final TextView tvDelayVisited;

  @NonNull
  public final TextView tvOnTimeVisited;

  /**
   * Sixteen lookups run here, each a tree walk from the root that returns the first match. If the
   * layout repeats an id, the field gets the first view found and the later duplicate stays
   * unbound.
   */
  private LayTodaysJobSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvJobName = rootView.findViewById(R.id.tv_job_name);
    this.tvStatus = rootView.findViewById(R.id.tv_status);
    this.tvPlannedStartTime = rootView.findViewById(R.id.tv_planned_start_time);
    this.tvPlannedEndTime = rootView.findViewById(R.id.tv_planned_end_time);
    this.tvActualStartTime = rootView.findViewById(R.id.tv_actual_start_time);
    this.tvActualEndTime = rootView.findViewById(R.id.tv_actual_end_time);
    this.tvPlannedCheckpoints = rootView.findViewById(R.id.tv_planned_checkpoints);
    this.tvTotalCheckpoints = rootView.findViewById(R.id.tv_total_checkpoints);
    this.tvMissedCheckpoints = rootView.findViewById(R.id.tv_missed_checkpoints);
    // This result is cast to ProgressBar at assignment, so the view with this id must be a
    // ProgressBar or a subclass, or construction throws ClassCastException.
    this.progressCheckpoints = rootView.findViewById(R.id.progress_checkpoints);
    this.tvCheckpointsCompleteStatus = rootView.findViewById(R.id.tv_checkpoints_complete_status);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvDistanceCompleted = rootView.findViewById(R.id.tv_distance_completed);
    this.tvEarlyVisited = rootView.findViewById(R.id.tv_early_visited);
    this.tvDelayVisited = rootView.findViewById(R.id.tv_delay_visited);
    this.tvOnTimeVisited = rootView.findViewById(R.id.tv_on_time_visited);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTodaysJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. With a null parent the inflater
    // creates no layout parameters for the card's root.
    View root = inflater.inflate(R.layout.lay_todays_job_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTodaysJobSummaryCardItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout; that check happens before any
    // child lookup.
    return new LayTodaysJobSummaryCardItemBinding((LinearLayout) rootView);
  }
}
