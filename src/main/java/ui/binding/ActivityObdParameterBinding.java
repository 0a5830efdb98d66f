/*
 * Holds the views of the parameter screen's layout: the health-issue group and card, the
 * total-errors text and two RecyclerViews. inflate builds the tree, attaches it only on request
 * and then calls bind. bind fetches each view with plain findViewById and passes the results to
 * the constructor without checking them. No lookup here throws for a missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_obd_parameter: the health card (its group, card and error count), the
 * parameter list and the icon grid.
 */
public final class ActivityObdParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout healthIssueGroup;

  @NonNull
  public final LinearLayout healthIssueCard;

  @NonNull
  public final TextView tvTotalErrors;

  @NonNull
  public final RecyclerView rvObdIcons;

  @NonNull
  public final RecyclerView rvObdParameters;

  private ActivityObdParameterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout healthIssueGroup, @NonNull LinearLayout healthIssueCard, @NonNull TextView tvTotalErrors, @NonNull RecyclerView rvObdIcons, @NonNull RecyclerView rvObdParameters) {
    this.rootView = rootView;
    this.healthIssueGroup = healthIssueGroup;
    this.healthIssueCard = healthIssueCard;
    this.tvTotalErrors = tvTotalErrors;
    this.rvObdIcons = rvObdIcons;
    this.rvObdParameters = rvObdParameters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obd_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdParameterBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself and returns null when nothing carries the id; that
    // null is stored as it is. Callers should be ready for any of these five fields to be null if
    // the layout lacks the id.
    LinearLayout healthIssueGroup = rootView.findViewById(R.id.health_issue_group);
    LinearLayout healthIssueCard = rootView.findViewById(R.id.health_issue_card);
    TextView tvTotalErrors = rootView.findViewById(R.id.tv_total_errors);
    RecyclerView rvObdIcons = rootView.findViewById(R.id.rv_obd_icons);
    RecyclerView rvObdParameters = rootView.findViewById(R.id.rv_obd_parameters);
    // The only step that can fail here is this cast, which throws ClassCastException for a root
    // that is not a LinearLayout.
    return new ActivityObdParameterBinding((LinearLayout) rootView, healthIssueGroup, healthIssueCard, tvTotalErrors, rvObdIcons, rvObdParameters);
  }
}
