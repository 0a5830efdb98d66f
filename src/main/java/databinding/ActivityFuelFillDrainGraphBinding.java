/*
 * Gives the fuel graph screen its views as fields. inflate inflates the layout, adds it to a
 * parent only when asked, and passes the root to bind. bind wraps it in the private constructor,
 * which looks up each child by id once, so later reads are plain field access.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;
import com.github.mikephil.charting.charts.CombinedChart;
import welratec.trakzee.widget.CustomCheckBox;

/**
 * Binding for R.layout.activity_fuel_fill_drain_graph: the fuel graph of one vehicle, its port
 * picker, axis labels and the check boxes of the series it shows.
 */
public final class ActivityFuelFillDrainGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerFuelPort;

  @NonNull
  public final LinearLayout layoutFuelPort;

  @NonNull
  public final LinearLayout layoutIgnitionPwr;

  @NonNull
  public final TextView tvFuelLabel;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvIgnitionPwr;

  @NonNull
  public final CombinedChart lineChartFuelDrain;

  @NonNull
  public final CustomCheckBox chkFuelAlgorithm;

  @NonNull
  public final CustomCheckBox chkFuelRawData;

  @NonNull
  public final CustomCheckBox chkIgnition;

  @NonNull
  public final CustomCheckBox chkSpeed;

  @NonNull
  public final CustomCheckBox chkPwr;

  /**
   * Each findViewById searches the whole tree under the root, so these views may sit at any depth
   * in the layout.
   */
  private ActivityFuelFillDrainGraphBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.spinnerFuelPort = rootView.findViewById(R.id.spinnerFuelPort);
    this.layoutFuelPort = rootView.findViewById(R.id.layoutFuelPort);
    this.layoutIgnitionPwr = rootView.findViewById(R.id.layoutIgnitionPwr);
    this.tvFuelLabel = rootView.findViewById(R.id.tvFuelLabel);
    this.tvSpeedLabel = rootView.findViewById(R.id.tvSpeedLabel);
    this.tvTimeLabel = rootView.findViewById(R.id.tvTimeLabel);
    this.tvIgnitionPwr = rootView.findViewById(R.id.tvIgnitionPwr);
    this.lineChartFuelDrain = rootView.findViewById(R.id.lineChartFuelDrain);
    this.chkFuelAlgorithm = rootView.findViewById(R.id.chkFuelAlgorithm);
    this.chkFuelRawData = rootView.findViewById(R.id.chkFuelRawData);
    this.chkIgnition = rootView.findViewById(R.id.chkIgnition);
    this.chkSpeed = rootView.findViewById(R.id.chkSpeed);
    this.chkPwr = rootView.findViewById(R.id.chkPwr);
  }

  /**
   * This is the same LinearLayout that bind received, the view the screen sets as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied when the layout is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent. Adding it
    // afterwards keeps that root as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_fuel_fill_drain_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other view type throws ClassCastException here.
    return new ActivityFuelFillDrainGraphBinding((LinearLayout) rootView);
  }
}
