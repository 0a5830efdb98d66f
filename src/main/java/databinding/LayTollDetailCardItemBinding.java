/*
 * Binds one toll detail card to its five text views, found once under the card's LinearLayout root
 * by the private constructor. inflate makes a new card and passes it to bind, and bind wraps a
 * card that already exists.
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
 * Binding for R.layout.lay_toll_detail_card_item: a LinearLayout root holding the views that
 * TollDistanceDetailAdapter fills.
 */
public final class LayTollDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTollInfo;

  @NonNull
  public final TextView tvTollAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTravelTime;

  @NonNull
  public final TextView tvCost;

  /**
   * After construction the binding holds only view references. It neither reads nor sets any text,
   * leaving all content to the caller.
   */
  private LayTollDetailCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTollInfo = rootView.findViewById(R.id.tv_toll_info);
    this.tvTollAddress = rootView.findViewById(R.id.tv_toll_address);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvTravelTime = rootView.findViewById(R.id.tv_travel_time);
    this.tvCost = rootView.findViewById(R.id.tv_cost);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTollDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_toll_detail_card_item, parent, false);
    // With attachToParent true the card is added to parent, but the returned binding still wraps
    // the card, so getRoot never returns parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTollDetailCardItemBinding bind(@NonNull View rootView) {
    return new LayTollDetailCardItemBinding((LinearLayout) rootView);
  }
}
