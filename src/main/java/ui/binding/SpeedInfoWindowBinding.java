/*
 * Binds the speed info window layout, whose root and one distance text view become fields. inflate
 * builds the tree from the layout, and bind confirms that the distance view exists before the
 * binding is created. When it is missing, bind throws instead of returning a binding that holds
 * null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomTextView;

/** Binding for R.layout.layout_speed_info_window: a LinearLayout root with tvDistance. */
public final class SpeedInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvDistance;

  private SpeedInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvDistance) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied to the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_speed_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedInfoWindowBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the lookup and the error message use the same value.
    int id = R.id.tvDistance;
    CustomTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
    if (tvDistance == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout. The cast runs only after the child check succeeds.
    return new SpeedInfoWindowBinding((LinearLayout) rootView, tvDistance);
  }
}
