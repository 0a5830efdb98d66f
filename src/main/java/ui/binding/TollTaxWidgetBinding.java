/*
 * Binds the widget_toll_tax tree: a header, two total figures and a nested state panel binding.
 * inflate creates the tree and hands its root to bind, which checks the four children in order.
 * The state binding is built last, only when all four are present; otherwise bind throws with the
 * first missing id's resource name.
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

/**
 * Binding for R.layout.widget_toll_tax: a LinearLayout root with tvHeader, tvTotal,
 * tvTotalVehicle and the included state panels (stateLayout).
 */
public final class TollTaxWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalVehicle;

  /**
   * Wraps the child with id stateLayout in its own binding, created in bind after the three text
   * views were found.
   */
  @NonNull
  public final WidgetStateBinding stateLayout;

  private TollTaxWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalVehicle,
      @NonNull WidgetStateBinding stateLayout) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvTotal = tvTotal;
    this.tvTotalVehicle = tvTotalVehicle;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_toll_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollTaxWidgetBinding bind(@NonNull View rootView) {
    int id;
    // With tvHeader and tvTotal found but tvTotalVehicle absent, the break leaves id at
    // R.id.tvTotalVehicle and the stateLayout lookup never runs.
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalVehicle;
      TextView tvTotalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVehicle == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type shows up as
      // ClassCastException rather than a missing-view message.
      return new TollTaxWidgetBinding((LinearLayout) rootView, tvHeader, tvTotal, tvTotalVehicle,
          WidgetStateBinding.bind(stateLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
