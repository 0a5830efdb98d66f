/*
 * Wraps an inflated geofence summary card so the code filling it can reach its four text views as
 * fields instead of searching on each use. inflate builds the card and passes its root to bind,
 * which casts it to LinearLayout; the constructor then resolves every field with one findViewById
 * call.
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
 * Binding for R.layout.geofence_summary_card: a LinearLayout root holding the views that
 * GeofenceSummaryAdapter fills.
 */
public final class GeofenceSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView totalVisitText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView geofenceNameText;

  private GeofenceSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Plain findViewById searches the root and everything below it, and gives null rather than
    // throwing when an id is absent, so these fields are only as filled as the layout makes them.
    this.vehicleNoText = rootView.findViewById(R.id.vehicle_no_text);
    this.totalVisitText = rootView.findViewById(R.id.total_visit_text);
    this.driverNameText = rootView.findViewById(R.id.driver_name_text);
    this.geofenceNameText = rootView.findViewById(R.id.geofence_name_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geofence_summary_card, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceSummaryCardBinding bind(@NonNull View rootView) {
    return new GeofenceSummaryCardBinding((LinearLayout) rootView);
  }
}
