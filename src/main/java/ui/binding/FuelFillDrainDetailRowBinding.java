/*
 * Holds the views of one fuel_fill_drain_detail_row: bind casts the root to LinearLayout, and the
 * constructor looks up each of the seven children by id once, so later updates reuse these
 * references instead of searching the tree again. inflate creates the row and passes it to bind.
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
 * Binding for R.layout.fuel_fill_drain_detail_row: a LinearLayout root holding the views that
 * FuelFillDrainAdapter fills.
 */
public final class FuelFillDrainDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View eventIndicator;

  @NonNull
  public final View divider;

  private FuelFillDrainDetailRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups run on the root with findViewById, which searches the root and everything below it;
    // this binding runs no per-view check before returning.
    this.tvEventType = rootView.findViewById(R.id.tv_event_type);
    this.tvDiff = rootView.findViewById(R.id.tv_diff);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvLocation = rootView.findViewById(R.id.tv_location);
    this.eventIndicator = rootView.findViewById(R.id.event_indicator);
    this.divider = rootView.findViewById(R.id.divider);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFillDrainDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFillDrainDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fuel_fill_drain_detail_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFillDrainDetailRowBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails with ClassCastException here.
    return new FuelFillDrainDetailRowBinding((LinearLayout) rootView);
  }
}
