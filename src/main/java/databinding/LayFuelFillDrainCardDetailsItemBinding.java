/*
 * Gives typed access to one fuel fill/drain card: its date text and a LinearLayout that holds its
 * events. Both fields are resolved once in the private constructor, which bind calls after inflate
 * has built the view tree.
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
 * Binding for R.layout.lay_fuel_fill_drain_card_details_item: a LinearLayout root holding the views that
 * FuelFillDrainAdapter fills.
 */
public final class LayFuelFillDrainCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout eventContainer;

  private LayFuelFillDrainCardDetailsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDate = rootView.findViewById(R.id.tv_date);
    // eventContainer is typed LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass, else this assignment throws ClassCastException.
    this.eventContainer = rootView.findViewById(R.id.event_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_fuel_fill_drain_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding bind(@NonNull View rootView) {
    return new LayFuelFillDrainCardDetailsItemBinding((LinearLayout) rootView);
  }
}
