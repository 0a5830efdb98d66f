/*
 * Holds the views of one digital port detail card. bind casts the given root to LinearLayout, and
 * the constructor looks up each view by id once, so the adapter fills them through the fields
 * instead of searching per row.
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
 * Binding for R.layout.digital_port_detail_card: a LinearLayout root holding the views that
 * DigitalPortDetailAdapter fills.
 */
public final class DigitalPortDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView onLocationText;

  @NonNull
  public final TextView offTimeText;

  @NonNull
  public final TextView offLocationText;

  @NonNull
  public final TextView inactiveTimeText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Every field comes from findViewById on the root, which searches the root and all its
   * descendants; the lookups run here, so bind itself only casts.
   */
  private DigitalPortDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.onTimeText = rootView.findViewById(R.id.on_time_text);
    this.durationText = rootView.findViewById(R.id.duration_text);
    this.onLocationText = rootView.findViewById(R.id.on_location_text);
    this.offTimeText = rootView.findViewById(R.id.off_time_text);
    this.offLocationText = rootView.findViewById(R.id.off_location_text);
    this.inactiveTimeText = rootView.findViewById(R.id.inactive_time_text);
    this.driverText = rootView.findViewById(R.id.driver_text);
    this.divider = rootView.findViewById(R.id.divider);
    this.statusIcon = rootView.findViewById(R.id.status_icon);
    this.statusText = rootView.findViewById(R.id.status_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the card's own root comes back for bind, while the parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.digital_port_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortDetailCardBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new DigitalPortDetailCardBinding((LinearLayout) rootView);
  }
}
