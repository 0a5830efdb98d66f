/*
 * Binds one alert summary row: an icon ImageView plus four text views, all read from the row's
 * LinearLayout root in the private constructor. Callers get the binding from inflate or bind and
 * then write to the public fields.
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
 * Binding for R.layout.lay_object_alert_summary_item: a LinearLayout root holding the views that
 * AlertSummaryAdapter fills.
 */
public final class LayObjectAlertSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvTotalAlert;

  @NonNull
  public final TextView tvAlertDuration;

  private LayObjectAlertSummaryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // ivAlertIcon is typed ImageView, so the view under iv_alert_icon must be an ImageView or a
    // subclass; a different type makes this assignment throw ClassCastException.
    this.ivAlertIcon = rootView.findViewById(R.id.iv_alert_icon);
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvAlertType = rootView.findViewById(R.id.tv_alert_type);
    this.tvTotalAlert = rootView.findViewById(R.id.tv_total_alert);
    this.tvAlertDuration = rootView.findViewById(R.id.tv_alert_duration);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_alert_summary_item, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here. The inflate
    // call accepts a null parent, but addView cannot be called on one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding bind(@NonNull View rootView) {
    return new LayObjectAlertSummaryItemBinding((LinearLayout) rootView);
  }
}
