/*
 * Binds one vehicle cost card to four text views under its LinearLayout root. The private
 * constructor resolves them once. inflate builds the card and then calls bind, which is also the
 * way in for a card that is already built.
 */
package databinding;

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
 * Binding for R.layout.lay_vehicle_cost_card_details_item: a LinearLayout root holding the views that
 * VehicleCostAdapter fills.
 */
public final class LayVehicleCostCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvCostPerDistance;

  @NonNull
  public final TextView tvCostPerDay;

  @NonNull
  public final TextView tvCostPerHour;

  /**
   * rootView is stored before the lookups, but the lookups read only the parameter, so the order
   * of these statements does not matter.
   */
  private LayVehicleCostCardDetailsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleInfo = rootView.findViewById(R.id.tv_vehicle_info);
    this.tvCostPerDistance = rootView.findViewById(R.id.tv_cost_per_distance);
    this.tvCostPerDay = rootView.findViewById(R.id.tv_cost_per_day);
    this.tvCostPerHour = rootView.findViewById(R.id.tv_cost_per_hour);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleCostCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_vehicle_cost_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleCostCardDetailsItemBinding bind(@NonNull View rootView) {
    // bind does no null check of its own. A null rootView passes the cast and then fails with
    // NullPointerException at the first findViewById in the constructor.
    return new LayVehicleCostCardDetailsItemBinding((LinearLayout) rootView);
  }
}
