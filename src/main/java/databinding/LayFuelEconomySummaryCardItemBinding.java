/*
 * Holds direct references to the twelve text views of one fuel economy summary card, resolved once
 * from the card's root. inflate creates the card from the layout and passes the root to bind. bind
 * also works on a view the caller already has. Both paths end in the private constructor, which
 * does all the lookups, and callers then set text through the public fields and reach the card
 * through getRoot.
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
 * Binding for R.layout.lay_fuel_economy_summary_card_item: a LinearLayout root holding the views that
 * FuelEconomySummaryAdapter fills.
 */
public final class LayFuelEconomySummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvStartLevel;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvEndLevel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvWorkHours;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvNoFill;

  @NonNull
  public final TextView tvDrain;

  @NonNull
  public final TextView tvNoDrain;

  @NonNull
  public final TextView tvMileageDistance;

  @NonNull
  public final TextView tvMileageDuration;

  /**
   * The lookups are independent of one another. If the layout repeats an id, the lookup gets the
   * first matching view in a depth-first search that starts at the root.
   */
  private LayFuelEconomySummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvStartLevel = rootView.findViewById(R.id.tv_start_level);
    this.tvConsumption = rootView.findViewById(R.id.tv_consumption);
    this.tvEndLevel = rootView.findViewById(R.id.tv_end_level);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvWorkHours = rootView.findViewById(R.id.tv_work_hours);
    this.tvFill = rootView.findViewById(R.id.tv_fill);
    this.tvNoFill = rootView.findViewById(R.id.tv_no_fill);
    this.tvDrain = rootView.findViewById(R.id.tv_drain);
    this.tvNoDrain = rootView.findViewById(R.id.tv_no_drain);
    this.tvMileageDistance = rootView.findViewById(R.id.tv_mileage_distance);
    this.tvMileageDuration = rootView.findViewById(R.id.tv_mileage_duration);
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
    // The cast throws ClassCastException unless the given view is a LinearLayout, for example when
    // bind is handed a child of the card instead of the card itself.
    return new LayFuelEconomySummaryCardItemBinding((LinearLayout) rootView);
  }
}
