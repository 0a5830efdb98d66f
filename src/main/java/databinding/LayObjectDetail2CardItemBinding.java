/*
 * Binds one object detail card with twelve text views and one alert image, all resolved under a
 * LinearLayout root. The private constructor does every lookup once. inflate builds the card from
 * its layout and forwards the root to bind, while bind alone suits a view created elsewhere.
 * Fields are final and public, so callers write text directly and keep the binding beside the
 * view.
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
 * Binding for R.layout.lay_object_detail2_card_item: a LinearLayout root holding the views that
 * ObjectDetailAdapter fills.
 */
public final class LayObjectDetail2CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvJobDuration;

  @NonNull
  public final TextView tvTotalCheckPoints;

  @NonNull
  public final TextView tvEarlyVisitedPoints;

  @NonNull
  public final TextView tvDelayedVisitedPoints;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvJobDistance;

  @NonNull
  public final TextView tvUnAuthorizedDistance;

  @NonNull
  public final TextView tvVisitedPoints;

  @NonNull
  public final ImageView ivAlerts;

  /**
   * Thirteen lookups run on each construction, each walking the card's tree from the root until
   * the id is found. Making one binding per card and reusing it avoids repeating that walk.
   */
  private LayObjectDetail2CardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvStatus = rootView.findViewById(R.id.tv_status);
    this.tvDate = rootView.findViewById(R.id.tv_date);
    this.tvTotalDistance = rootView.findViewById(R.id.tv_total_distance);
    this.tvJobDuration = rootView.findViewById(R.id.tv_job_duration);
    this.tvTotalCheckPoints = rootView.findViewById(R.id.tv_total_check_points);
    this.tvEarlyVisitedPoints = rootView.findViewById(R.id.tv_early_visited_points);
    this.tvDelayedVisitedPoints = rootView.findViewById(R.id.tv_delayed_visited_points);
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
    this.tvAlerts = rootView.findViewById(R.id.tv_alerts);
    this.tvJobDistance = rootView.findViewById(R.id.tv_job_distance);
    this.tvUnAuthorizedDistance = rootView.findViewById(R.id.tv_un_authorized_distance);
    this.tvVisitedPoints = rootView.findViewById(R.id.tv_visited_points);
    // ivAlerts is the only field that is not a TextView, so its id must resolve to an ImageView or
    // a subclass, or this assignment throws ClassCastException.
    this.ivAlerts = rootView.findViewById(R.id.iv_alerts);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectDetail2CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_detail2_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectDetail2CardItemBinding bind(@NonNull View rootView) {
    // Each call builds a new binding and repeats every lookup. Two bindings made from the same
    // root refer to the same child views.
    return new LayObjectDetail2CardItemBinding((LinearLayout) rootView);
  }
}
