/*
 * Holds direct references to the battery usage tooltip screen's twelve views under its
 * LinearLayout root, all gathered by bind in one constructor call. Both inflate overloads inflate
 * the layout without attaching it, add the root to a parent only when asked, then call bind.
 * Nothing is checked, so a missing id gives a null field and a view of the wrong type throws
 * ClassCastException inside bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Binding for R.layout.activity_tooltip_widget_battery_usage: the widget's title and icon, back,
 * the running and idle readings with their chart (or its no-data text) and the battery level chart.
 */
public final class ActivityTooltipWidgetBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvWidgetTitle;

  @NonNull
  public final TextView tvRunningLabel;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvIdleLabel;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvUsageYLabel;

  /**
   * An MPAndroidChart BarChart.
   */
  @NonNull
  public final BarChart chartBatteryUsage;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvBatteryYLabel;

  /**
   * An MPAndroidChart CombinedChart, which can draw several kinds of data, such as bars and lines,
   * on one set of axes.
   */
  @NonNull
  public final CombinedChart chartBatteryLevel;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityTooltipWidgetBatteryUsageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivWidgetIcon, @NonNull TextView tvWidgetTitle, @NonNull TextView tvRunningLabel,
      @NonNull TextView tvRunningValue, @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue,
      @NonNull TextView tvUsageYLabel, @NonNull BarChart chartBatteryUsage, @NonNull TextView tvNoData,
      @NonNull TextView tvBatteryYLabel, @NonNull CombinedChart chartBatteryLevel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvWidgetTitle = tvWidgetTitle;
    this.tvRunningLabel = tvRunningLabel;
    this.tvRunningValue = tvRunningValue;
    this.tvIdleLabel = tvIdleLabel;
    this.tvIdleValue = tvIdleValue;
    this.tvUsageYLabel = tvUsageYLabel;
    this.chartBatteryUsage = chartBatteryUsage;
    this.tvNoData = tvNoData;
    this.tvBatteryYLabel = tvBatteryYLabel;
    this.chartBatteryLevel = chartBatteryLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given and attachToParent is false, the root's layout parameters are built
    // from parent's type but the root is not added. The addView below does the adding.
    View root = inflater.inflate(R.layout.activity_tooltip_widget_battery_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding bind(@NonNull View rootView) {
    // Arguments follow constructor order. Many parameters share the TextView type, so swapping two
    // ids of the same type still compiles and silently binds the wrong views.
    return new ActivityTooltipWidgetBatteryUsageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivBack), rootView.findViewById(R.id.ivWidgetIcon),
        rootView.findViewById(R.id.tvWidgetTitle), rootView.findViewById(R.id.tvRunningLabel),
        rootView.findViewById(R.id.tvRunningValue), rootView.findViewById(R.id.tvIdleLabel),
        rootView.findViewById(R.id.tvIdleValue), rootView.findViewById(R.id.tvUsageYLabel),
        rootView.findViewById(R.id.chartBatteryUsage), rootView.findViewById(R.id.tvNoData),
        rootView.findViewById(R.id.tvBatteryYLabel), rootView.findViewById(R.id.chartBatteryLevel));
  }
}
