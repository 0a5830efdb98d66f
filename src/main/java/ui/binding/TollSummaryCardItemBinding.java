/*
 * Holds the five text views of one toll summary card, looked up once so they can be filled for
 * each row without searching the tree again. inflate creates the card and passes it to bind, which
 * casts the root and lets the constructor find every view.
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
 * Binding for R.layout.toll_summary_card_item: a LinearLayout root holding the views that
 * TollSummaryAdapter fills.
 */
public final class TollSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVehicleNo;

  @NonNull
  public final TextView textTollVisited;

  @NonNull
  public final TextView textTotalDistance;

  @NonNull
  public final TextView textTotalCost;

  @NonNull
  public final TextView textDriver;

  /**
   * findViewById checks the root itself as well as its descendants, unlike the child-only search
   * the dialog bindings use.
   */
  private TollSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.textVehicleNo = rootView.findViewById(R.id.text_vehicle_no);
    this.textTollVisited = rootView.findViewById(R.id.text_toll_visited);
    this.textTotalDistance = rootView.findViewById(R.id.text_total_distance);
    this.textTotalCost = rootView.findViewById(R.id.text_total_cost);
    this.textDriver = rootView.findViewById(R.id.text_driver);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the card comes back detached, which is what a RecyclerView row
   * holder needs.
   */
  @NonNull
  public static TollSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toll_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollSummaryCardItemBinding bind(@NonNull View rootView) {
    return new TollSummaryCardItemBinding((LinearLayout) rootView);
  }
}
