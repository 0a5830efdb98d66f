/*
 * Binds one vehicle's three bar charts under a LinearLayout root. inflate creates the layout and
 * passes its root to bind. bind looks the charts up in a labelled block and returns the binding
 * from inside it once all three are found. A missing chart breaks out of the block, and the code
 * after it throws with the resource name of the id it was seeking.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

import welratec.trakzee.widget.CustomBarChart;

/**
 * Binding for R.layout.activity_vehicle_cost_card_details whose root must be a LinearLayout: the
 * three cost charts of one vehicle (per distance, per day, per hour).
 */
public final class ActivityVehicleCostCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBarChart barChartDistanceDetail;

  @NonNull
  public final CustomBarChart barChartPerDayDetail;

  @NonNull
  public final CustomBarChart barChartPerHoursDetail;

  private ActivityVehicleCostCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBarChart barChartDistanceDetail, @NonNull CustomBarChart barChartPerDayDetail,
      @NonNull CustomBarChart barChartPerHoursDetail) {
    this.rootView = rootView;
    this.barChartDistanceDetail = barChartDistanceDetail;
    this.barChartPerDayDetail = barChartPerDayDetail;
    this.barChartPerHoursDetail = barChartPerHoursDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_cost_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding bind(@NonNull View rootView) {
    // Declared before the block so the throw after it can read the last id tried.
    int id;
    // A break means the view under the current id was not found; id is set before each lookup, so
    // it always names the failing one.
    missingId: {
      id = R.id.barChartDistanceDetail;
      CustomBarChart barChartDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartDistanceDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerDayDetail;
      CustomBarChart barChartPerDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerDayDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerHoursDetail;
      CustomBarChart barChartPerHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerHoursDetail == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityVehicleCostCardDetailsBinding((LinearLayout) rootView,
          barChartDistanceDetail, barChartPerDayDetail, barChartPerHoursDetail);
    }
    // Example: with barChartDistanceDetail found and barChartPerDayDetail missing, id is
    // R.id.barChartPerDayDetail and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
