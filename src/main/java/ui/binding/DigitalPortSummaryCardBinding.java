/*
 * Holds the views of one digital port summary card. bind casts the root to LinearLayout, and the
 * constructor finds each view once by id, so the adapter sets text and icons through the fields on
 * every bind.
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
 * Binding for R.layout.digital_port_summary_card: a LinearLayout root holding the views that
 * DigitalPortSummaryAdapter fills.
 */
public final class DigitalPortSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portIcon;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView openDurationText;

  @NonNull
  public final TextView noOfOpenText;

  @NonNull
  public final TextView closeDurationText;

  @NonNull
  public final TextView noOfCloseText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView portText;

  /**
   * Each view is looked up with findViewById on the root, which covers the root and every
   * descendant; bind does nothing but cast and call this.
   */
  private DigitalPortSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.portIcon = rootView.findViewById(R.id.port_icon);
    this.vehicleNoText = rootView.findViewById(R.id.vehicle_no_text);
    this.openDurationText = rootView.findViewById(R.id.open_duration_text);
    this.noOfOpenText = rootView.findViewById(R.id.no_of_open_text);
    this.closeDurationText = rootView.findViewById(R.id.close_duration_text);
    this.noOfCloseText = rootView.findViewById(R.id.no_of_close_text);
    this.driverNameText = rootView.findViewById(R.id.driver_name_text);
    this.portText = rootView.findViewById(R.id.port_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card root that bind expects.
    View root = inflater.inflate(R.layout.digital_port_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortSummaryCardBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new DigitalPortSummaryCardBinding((LinearLayout) rootView);
  }
}
