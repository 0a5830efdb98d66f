/*
 * Holds the views of the fuel usage detail map layout: the coordinator root, the bottom sheet
 * bound as its own PathSheetBinding, and the map container. inflate builds the layout and hands it
 * to bind, which looks up each view by id. A required view that is absent makes binding throw
 * instead of leaving a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_fuel_usage_detail_map: a map container under a bottom sheet with a
 * path's start and end.
 */
public final class ActivityFuelUsageDetailMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PathSheetBinding panelBottomSheet;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityFuelUsageDetailMapBinding(@NonNull View rootView) {
    this.rootView = (CoordinatorLayout) rootView;
    // The included sheet's root view is found first, then bound so its own children are reachable
    // through panelBottomSheet.
    panelBottomSheet = PathSheetBinding.bind(find(rootView, R.id.panelBottomSheet));
    mapContainer = find(rootView, R.id.mapContainer);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false, so the parent only supplies layout parameters;
    // the view is added to the parent below only when asked.
    View root = inflater.inflate(R.layout.activity_fuel_usage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding bind(@NonNull View rootView) {
    return new ActivityFuelUsageDetailMapBinding(rootView);
  }

  /**
   * ViewBindings.findChildViewById searches under rootView. On a miss, the message names the id's
   * resource name, which makes a layout without that view easy to trace.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
