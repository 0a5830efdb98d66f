/*
 * Binds one tyre event summary card to its four text views, resolved once from the card's
 * LinearLayout root. Callers create it with inflate, or with bind when they already hold the view.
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
 * Binding for R.layout.lay_tire_event_summary_card: a LinearLayout root holding the views that
 * TireEventSummaryAdapter fills.
 */
public final class LayTireEventSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastEventDate;

  @NonNull
  public final TextView tvTireBrand;

  @NonNull
  public final TextView tvTotalEvents;

  @NonNull
  public final TextView tvSerialNo;

  /**
   * The constructor is private, so bind is the single place where a root is cast and wrapped. The
   * lookups assume the view tree is already complete.
   */
  private LayTireEventSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvLastEventDate = rootView.findViewById(R.id.tv_last_event_date);
    this.tvTireBrand = rootView.findViewById(R.id.tv_tire_brand);
    this.tvTotalEvents = rootView.findViewById(R.id.tv_total_events);
    this.tvSerialNo = rootView.findViewById(R.id.tv_serial_no);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireEventSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tire_event_summary_card, parent, false);
    // addView appends the card as parent's last child. It would throw IllegalStateException if the
    // card already had a parent, which the unattached inflate above rules out.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTireEventSummaryCardBinding bind(@NonNull View rootView) {
    return new LayTireEventSummaryCardBinding((LinearLayout) rootView);
  }
}
