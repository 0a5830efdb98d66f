/*
 * Holds references to the ten text views of one summary card, for an adapter to fill. inflate
 * creates the card's views without attaching them, adds them to parent only on request and hands
 * the root to bind. bind requires a LinearLayout root and leaves all child lookups to the
 * constructor.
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
 * Binding for R.layout.lay_ac_summary_card: a LinearLayout root holding the views that
 * AcSummaryAdapter fills.
 */
public final class LayAcSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvOnDuration;

  @NonNull
  public final TextView tvOffDuration;

  @NonNull
  public final TextView tvOnTimes;

  @NonNull
  public final TextView tvOffTimes;

  @NonNull
  public final TextView tvOnDistance;

  @NonNull
  public final TextView tvOffDistance;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvDriver;

  /**
   * Each field comes from one findViewById on the root, and none of the results is checked. A view
   * absent from the layout gives a null field, and a view of another type throws
   * ClassCastException at its assignment.
   */
  private LayAcSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvVehicleNo = rootView.findViewById(R.id.tv_vehicle_no);
    this.tvOnDuration = rootView.findViewById(R.id.tv_on_duration);
    this.tvOffDuration = rootView.findViewById(R.id.tv_off_duration);
    this.tvOnTimes = rootView.findViewById(R.id.tv_on_times);
    this.tvOffTimes = rootView.findViewById(R.id.tv_off_times);
    this.tvOnDistance = rootView.findViewById(R.id.tv_on_distance);
    this.tvOffDistance = rootView.findViewById(R.id.tv_off_distance);
    this.tvRunning = rootView.findViewById(R.id.tv_running);
    this.tvIdle = rootView.findViewById(R.id.tv_idle);
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater. A true flag with a
    // null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.lay_ac_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcSummaryCardBinding bind(@NonNull View rootView) {
    // Only the root's type is checked, and that check is the cast, which throws if the root is not
    // a LinearLayout.
    return new LayAcSummaryCardBinding((LinearLayout) rootView);
  }
}
