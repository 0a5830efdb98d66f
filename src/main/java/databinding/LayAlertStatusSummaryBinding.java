/*
 * Caches the nine text views of one alert status row so that an adapter can write into them
 * directly. inflate creates the row from its layout and passes the root to bind. bind only casts
 * the root, and the constructor finds each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_alert_status_summary: a LinearLayout root holding the views that
 * AlertStatusAdapter fills.
 */
public final class LayAlertStatusSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStoppageCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDriver;

  /**
   * This field is typed AppCompatTextView, which extends TextView, so the view found under
   * R.id.tv_comment must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvComment;

  /**
   * Each findViewById returns the first view under the root with the given id, or null when there
   * is none. The results are stored without a check, and the cast to each field's type happens at
   * assignment.
   */
  private LayAlertStatusSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvDuration = rootView.findViewById(R.id.tv_duration);
    this.tvStoppageCount = rootView.findViewById(R.id.tv_stoppage_count);
    this.tvLocation = rootView.findViewById(R.id.tv_location);
    this.tvCategory = rootView.findViewById(R.id.tv_category);
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
    this.tvComment = rootView.findViewById(R.id.tv_comment);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAlertStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, the addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_alert_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAlertStatusSummaryBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new LayAlertStatusSummaryBinding((LinearLayout) rootView);
  }
}
