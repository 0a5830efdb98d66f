/*
 * Binds one tyre event detail card: six text views under a LinearLayout root, found once in the
 * private constructor. inflate creates the card and passes its root to bind; bind casts the root
 * and builds the binding.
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
 * Binding for R.layout.lay_tire_event_detail_card: a LinearLayout root holding the views that
 * TireEventDetailAdapter fills.
 */
public final class LayTireEventDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventBy;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvDescription;

  /**
   * Each lookup is independent of the others, so their order changes nothing. An id that is
   * missing from the layout leaves its field null.
   */
  private LayTireEventDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvEvent = rootView.findViewById(R.id.tv_event);
    this.tvEventDate = rootView.findViewById(R.id.tv_event_date);
    this.tvEventBy = rootView.findViewById(R.id.tv_event_by);
    this.tvMileage = rootView.findViewById(R.id.tv_mileage);
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvDescription = rootView.findViewById(R.id.tv_description);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireEventDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card's own root. With attach true the inflater would
    // return parent instead, and the LinearLayout cast in bind would then apply to parent.
    View root = inflater.inflate(R.layout.lay_tire_event_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTireEventDetailCardBinding bind(@NonNull View rootView) {
    return new LayTireEventDetailCardBinding((LinearLayout) rootView);
  }
}
