/*
 * Wraps one inflated fuel economy detail row so callers reach its ten text views through fields
 * instead of repeated lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind alone when the view already exists. Either way the private
 * constructor resolves every child once. All fields are final, so an instance stays tied to the
 * one view tree it was built from.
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
 * Binding for R.layout.lay_fuel_economy_detail_card_item: a LinearLayout root holding the views that
 * FuelEconomyDetailAdapter fills.
 */
public final class LayFuelEconomyDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStartLevel;

  @NonNull
  public final TextView tvEndLevel;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvWorkHours;

  @NonNull
  public final TextView tvMileageDistance;

  @NonNull
  public final TextView tvMileageDuration;

  @NonNull
  public final TextView tvConsumption;

  /**
   * Each findViewById searches the root and its descendants and returns the first view whose id
   * matches, or null when none does. The generic result is cast to TextView at assignment, so a
   * view of another type under that id throws ClassCastException here.
   */
  private LayFuelEconomyDetailCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDate = rootView.findViewById(R.id.tv_date);
    this.tvStartLevel = rootView.findViewById(R.id.tv_start_level);
    this.tvEndLevel = rootView.findViewById(R.id.tv_end_level);
    this.tvStartLocation = rootView.findViewById(R.id.tv_start_location);
    this.tvEndLocation = rootView.findViewById(R.id.tv_end_location);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvWorkHours = rootView.findViewById(R.id.tv_work_hours);
    this.tvMileageDistance = rootView.findViewById(R.id.tv_mileage_distance);
    this.tvMileageDuration = rootView.findViewById(R.id.tv_mileage_duration);
    this.tvConsumption = rootView.findViewById(R.id.tv_consumption);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelEconomyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters, so the returned view is the
    // layout's own root rather than parent. Attaching is then done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lay_fuel_economy_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelEconomyDetailCardItemBinding bind(@NonNull View rootView) {
    return new LayFuelEconomyDetailCardItemBinding((LinearLayout) rootView);
  }
}
