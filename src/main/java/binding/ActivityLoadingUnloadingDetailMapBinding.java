/*
 * This binding wraps the inflated detail-map layout so that callers reach its map container and
 * four event views as fields rather than by looking up ids. inflate inflates the layout without
 * attaching it, adds the root itself when asked, and then hands the root to bind. bind passes it
 * to the constructor, which resolves every child through find. A missing child stops binding with
 * a NullPointerException that names the id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_loading_unloading_detail_map: a map container over the event's
 * icon, name, start and location.
 */
public final class ActivityLoadingUnloadingDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventStart;

  @NonNull
  public final TextView tvLocation;

  private ActivityLoadingUnloadingDetailMapBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    mapContainer = find(rootView, R.id.mapContainer);
    ivEvent = find(rootView, R.id.ivEvent);
    tvEvent = find(rootView, R.id.tvEvent);
    tvEventStart = find(rootView, R.id.tvEventStart);
    tvLocation = find(rootView, R.id.tvLocation);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, so the call returns the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_loading_unloading_detail_map, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding bind(@NonNull View rootView) {
    return new ActivityLoadingUnloadingDetailMapBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName returns the full package:type/name form, so the message identifies the
      // absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
