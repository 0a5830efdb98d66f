/*
 * Keeps direct references to the five text views of an address summary card, so a list item can be
 * filled without searching the tree each time. inflate creates the card and hands its root to
 * bind. bind casts the root, and the constructor looks up each child once.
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
 * Binding for R.layout.lay_address_summary_card: a LinearLayout root holding the views that
 * PoiSummaryAdapter fills.
 */
public final class LayAddressSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvPoiType;

  @NonNull
  public final TextView tvVisited;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvDriverName;

  /**
   * Lookups are done once per card, here, by id within the root's subtree. The results are stored
   * unchecked.
   */
  private LayAddressSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNumber = rootView.findViewById(R.id.tv_vehicle_number);
    this.tvPoiType = rootView.findViewById(R.id.tv_poi_type);
    this.tvVisited = rootView.findViewById(R.id.tv_visited);
    this.tvPoiName = rootView.findViewById(R.id.tv_poi_name);
    this.tvDriverName = rootView.findViewById(R.id.tv_driver_name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddressSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent provide layout params. Adding to parent is a separate step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.lay_address_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAddressSummaryCardBinding bind(@NonNull View rootView) {
    // The cast throws if the root is not a LinearLayout, and no other validation is done.
    return new LayAddressSummaryCardBinding((LinearLayout) rootView);
  }
}
