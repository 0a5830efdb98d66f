/*
 * Holds the views of one driver alert detail card. bind casts the root to LinearLayout, and the
 * constructor finds the four texts and two icons once by id for the adapter to fill.
 */
package ui.binding;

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
 * Binding for R.layout.driver_alert_detail_card: a LinearLayout root holding the views that
 * DriverAlertDetailAdapter fills.
 */
public final class DriverAlertDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertInfoText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView alertTimeText;

  @NonNull
  public final TextView objectNumberText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView smsIcon;

  /**
   * The lookups use findViewById on the root, covering the root and all its descendants, and run
   * once per binding.
   */
  private DriverAlertDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.alertInfoText = rootView.findViewById(R.id.alert_info_text);
    this.locationText = rootView.findViewById(R.id.location_text);
    this.alertTimeText = rootView.findViewById(R.id.alert_time_text);
    this.objectNumberText = rootView.findViewById(R.id.object_number_text);
    this.emailIcon = rootView.findViewById(R.id.email_icon);
    this.smsIcon = rootView.findViewById(R.id.sms_icon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAlertDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the card's own root is returned for bind, not the parent.
    View root = inflater.inflate(R.layout.driver_alert_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverAlertDetailCardBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new DriverAlertDetailCardBinding((LinearLayout) rootView);
  }
}
