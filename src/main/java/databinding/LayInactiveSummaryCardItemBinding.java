/*
 * Binds one inactivity summary card to its four text views, each found once in the private
 * constructor. Use inflate to get an instance for a new card, or bind for an existing one.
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
 * Binding for R.layout.lay_inactive_summary_card_item: a LinearLayout root holding the views that
 * InactiveSummaryAdapter fills.
 */
public final class LayInactiveSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTotalNoOfInactive;

  @NonNull
  public final TextView tvTotalInactiveTime;

  @NonNull
  public final TextView tvMaxInactiveTime;

  /**
   * The lookups run once at construction, so later reads of the fields cost nothing. If the card's
   * children are later replaced, the final fields still point to the old views.
   */
  private LayInactiveSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvTotalNoOfInactive = rootView.findViewById(R.id.tv_total_no_of_inactive);
    this.tvTotalInactiveTime = rootView.findViewById(R.id.tv_total_inactive_time);
    this.tvMaxInactiveTime = rootView.findViewById(R.id.tv_max_inactive_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached here, whatever attachToParent says, so bind
    // receives the card's root. parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.lay_inactive_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInactiveSummaryCardItemBinding bind(@NonNull View rootView) {
    return new LayInactiveSummaryCardItemBinding((LinearLayout) rootView);
  }
}
