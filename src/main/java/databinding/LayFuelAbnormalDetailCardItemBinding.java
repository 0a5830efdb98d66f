/*
 * Caches the five text views of one abnormal fuel detail card so that an adapter can fill them
 * without repeated searches. inflate creates the card and hands its root to bind. bind checks only
 * the root's type, and the constructor performs every child lookup.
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
 * Binding for R.layout.lay_fuel_abnormal_detail_card_item: a LinearLayout root holding the views
 * that FuelAbnormalDetailAdapter fills.
 */
public final class LayFuelAbnormalDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvGraph;

  /**
   * Each findViewById searches the root's subtree for its id. The results are assigned unchecked,
   * so a view absent from the layout leaves its field null.
   */
  private LayFuelAbnormalDetailCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvLocation = rootView.findViewById(R.id.tv_location);
    this.tvLevel = rootView.findViewById(R.id.tv_level);
    this.tvDifference = rootView.findViewById(R.id.tv_difference);
    this.tvGraph = rootView.findViewById(R.id.tv_graph);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelAbnormalDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent set the root's layout params
    // without adding the root. The addView below covers attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_fuel_abnormal_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelAbnormalDetailCardItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new LayFuelAbnormalDetailCardItemBinding((LinearLayout) rootView);
  }
}
