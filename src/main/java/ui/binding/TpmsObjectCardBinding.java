/*
 * Binds one tpms_object_card: its vehicle number text, its wheel list and a nested binding for the
 * included empty panel. bind casts the root, and the constructor finds each view by id and wraps
 * the panel, so all fields are set in one step.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

import databinding.LayNoDataBinding;

/**
 * Binding for R.layout.tpms_object_card: a LinearLayout root holding the vehicle's textVehicleNumber,
 * its recyclerWheels and the included layNoData panel, which TpmsSummaryAdapter fills.
 */
public final class TpmsObjectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVehicleNumber;

  @NonNull
  public final RecyclerView recyclerWheels;

  @NonNull
  public final LayNoDataBinding layNoData;

  private TpmsObjectCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.textVehicleNumber = rootView.findViewById(R.id.text_vehicle_number);
    this.recyclerWheels = rootView.findViewById(R.id.recycler_wheels);
    // The panel's root is found first, then handed to LayNoDataBinding, whose own work runs inside
    // this constructor.
    this.layNoData = LayNoDataBinding.bind(rootView.findViewById(R.id.lay_no_data));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflater-only overload; with attachToParent false the card is returned detached,
   * as a RecyclerView row must be.
   */
  @NonNull
  public static TpmsObjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpms_object_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsObjectCardBinding bind(@NonNull View rootView) {
    return new TpmsObjectCardBinding((LinearLayout) rootView);
  }
}
