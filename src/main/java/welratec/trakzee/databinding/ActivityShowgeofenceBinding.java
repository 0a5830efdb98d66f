/*
 * Binds the geofence screen's root and map container. The lookup happens in the constructor
 * through find, which throws as soon as the container is missing, so any binding that is returned
 * holds a non-null geoFenceMapContainer.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_showgeofence: the toolbar over the geofence map container.
 */
public final class ActivityShowgeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout geoFenceMapContainer;

  /**
   * The root is cast before the lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before any missing-view error can be raised.
   */
  private ActivityShowgeofenceBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    geoFenceMapContainer = find(rootView, R.id.geoFenceMapContainer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showgeofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only forwards to the constructor, which does both the cast and the lookup.
    return bind(root);
  }

  @NonNull
  public static ActivityShowgeofenceBinding bind(@NonNull View rootView) {
    return new ActivityShowgeofenceBinding(rootView);
  }

  /**
   * Generic, so each call site gets the view type it assigns to. Because the return is unchecked,
   * a view of the wrong type surfaces as ClassCastException at the assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Names the absent view by its resource name. getResourceName itself throws if the id is
      // unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
