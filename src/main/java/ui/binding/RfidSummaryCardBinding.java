/*
 * Holds one inflated summary card and its six text views, so callers can fill a card through
 * fields. inflate creates the view tree from the layout and passes its root to bind. The
 * constructor resolves each child once, by id, under the LinearLayout root. Every later access is
 * then a field read instead of a tree search.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.rfid_summary_card: a LinearLayout root holding the views that
 * RfidSummaryAdapter fills.
 */
public final class RfidSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView stepInOutText;

  @NonNull
  public final TextView rfidTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView allocatedToText;

  @NonNull
  public final TextView locationText;

  private RfidSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.vehicleNumberText = rootView.findViewById(R.id.vehicle_number_text);
    this.stepInOutText = rootView.findViewById(R.id.step_in_out_text);
    this.rfidTagText = rootView.findViewById(R.id.rfid_tag_text);
    this.timeText = rootView.findViewById(R.id.time_text);
    this.allocatedToText = rootView.findViewById(R.id.allocated_to_text);
    this.locationText = rootView.findViewById(R.id.location_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfidSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the parent's layout params to
    // the root. Attaching, when asked, happens through addView, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.rfid_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidSummaryCardBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout makes this cast throw ClassCastException before a child
    // is looked up.
    return new RfidSummaryCardBinding((LinearLayout) rootView);
  }
}
