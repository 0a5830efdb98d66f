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
 * Binding for R.layout.lay_fuel_economy_summary_card_item: a LinearLayout root holding the views that
 * FuelEconomySummaryAdapter fills.
 */
public final class LayFuelEconomySummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDrain;

  @NonNull
  public final TextView tvEndLevel;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvMileageDistance;

  @NonNull
  public final TextView tvMileageDuration;

  @NonNull
  public final TextView tvNoDrain;

  @NonNull
  public final TextView tvNoFill;

  @NonNull
  public final TextView tvStartLevel;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvWorkHours;

  private LayFuelEconomySummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvConsumption = rootView.findViewById(R.id.tv_consumption);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvDrain = rootView.findViewById(R.id.tv_drain);
    this.tvEndLevel = rootView.findViewById(R.id.tv_end_level);
    this.tvFill = rootView.findViewById(R.id.tv_fill);
    this.tvMileageDistance = rootView.findViewById(R.id.tv_mileage_distance);
    this.tvMileageDuration = rootView.findViewById(R.id.tv_mileage_duration);
    this.tvNoDrain = rootView.findViewById(R.id.tv_no_drain);
    this.tvNoFill = rootView.findViewById(R.id.tv_no_fill);
    this.tvStartLevel = rootView.findViewById(R.id.tv_start_level);
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvWorkHours = rootView.findViewById(R.id.tv_work_hours);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelEconomySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_fuel_economy_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelEconomySummaryCardItemBinding bind(@NonNull View rootView) {
    return new LayFuelEconomySummaryCardItemBinding((LinearLayout) rootView);
  }
}
