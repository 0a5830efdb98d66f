/*
 * Holds the three text views of one summary row (vehicle number, ADAS events, DMS events) under a
 * LinearLayout root. bind only casts the root; the constructor fetches the three views with
 * findViewById and does not check them for null.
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
 * Binding for R.layout.adas_dms_summary_item: a LinearLayout root holding the views that
 * AdasDmsSummaryAdapter fills.
 */
public final class AdasDmsSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVehicleNo;

  @NonNull
  public final TextView textAdasEvents;

  @NonNull
  public final TextView textDmsEvents;

  /**
   * findViewById returns null when the row layout has no such id, and that null is stored in the
   * field as it is; no lookup here throws.
   */
  private AdasDmsSummaryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.textVehicleNo = rootView.findViewById(R.id.text_vehicle_no);
    this.textAdasEvents = rootView.findViewById(R.id.text_adas_events);
    this.textDmsEvents = rootView.findViewById(R.id.text_dms_events);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always name a parent, which may be null, and
   * say whether to attach. false keeps the row's root as the return value; attaching happens below
   * and needs a non-null parent.
   */
  @NonNull
  public static AdasDmsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adas_dms_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasDmsSummaryItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the row's root is not a LinearLayout; that is the
    // only check this binding makes.
    return new AdasDmsSummaryItemBinding((LinearLayout) rootView);
  }
}
