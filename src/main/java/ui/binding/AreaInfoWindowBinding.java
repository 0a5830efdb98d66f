/*
 * Binds the map info window layout, which shows an area and a perimeter in two text views under a
 * LinearLayout root. inflate builds the tree, attaches it only on request and then calls bind.
 * bind requires both views and throws with the missing id's resource name when either is absent.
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
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/** Binding for R.layout.layout_area_info_window: a LinearLayout root with tvArea and tvPerimeter. */
public final class AreaInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPerimeter;

  private AreaInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvPerimeter) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvPerimeter = tvPerimeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_area_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. tvArea is checked
    // first, so if both are missing, tvArea is reported.
    missingId: {
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvPerimeter;
      TextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimeter == null) {
        break missingId;
      }

      // The cast runs only after both lookups have passed, so a root of another type throws
      // ClassCastException here.
      return new AreaInfoWindowBinding((LinearLayout) rootView, tvArea, tvPerimeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
