/*
 * Holds the text views and the info icon of one summary card so that an adapter can fill them
 * without repeated lookups. inflate builds the card from its layout and passes the root to bind.
 * bind casts the root and lets the constructor find every child by id. Nothing is checked, so the
 * fields are only as complete as the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_ac_misused_summary_card_item: a LinearLayout root holding the views that
 * ZallaVioSummaryAdapter fills.
 */
public final class LayAcMisusedSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvNoOfTimes;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvAvgDuration;

  @NonNull
  public final TextView tvLngDuration;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Each findViewById searches the root's subtree for the first view with that id. Its result is
   * assigned unchecked, so any id absent from the layout leaves its field null.
   */
  private LayAcMisusedSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvNoOfTimes = rootView.findViewById(R.id.tv_no_of_times);
    this.tvTotalDuration = rootView.findViewById(R.id.tv_total_duration);
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
    this.tvAvgDuration = rootView.findViewById(R.id.tv_avg_duration);
    this.tvLngDuration = rootView.findViewById(R.id.tv_lng_duration);
    this.ivInfo = rootView.findViewById(R.id.iv_info);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so a non-null parent only supplies layout
    // params. The addView below runs when asked and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.lay_ac_misused_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the given root is a LinearLayout. All child
    // lookups happen in the constructor.
    return new LayAcMisusedSummaryCardItemBinding((LinearLayout) rootView);
  }
}
