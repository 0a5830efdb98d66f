/*
 * Holds direct references to the fuel detail card's loader, chart panel, chart, no-data text and
 * list, so a screen looks each view up only once. Both inflate overloads inflate the layout
 * without attaching it, add the root to parent only when asked, and end in bind, which does every
 * lookup.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;
import welratec.trakzee.widget.FuelBarChart;
import welratec.trakzee.widget.LoadingView;

/**
 * Binding for R.layout.activity_fuel_detail_card: the fuel bar chart (or its no-data text) above
 * the list of day cards, and the loader.
 */
public final class ActivityFuelDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout panelBarChartTravelDetail;

  @NonNull
  public final FuelBarChart chart;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvFuelList;

  private ActivityFuelDetailCardBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
      @NonNull FrameLayout panelBarChartTravelDetail, @NonNull FuelBarChart chart,
      @NonNull TextView tvNoData, @NonNull RecyclerView rvFuelList) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.panelBarChartTravelDetail = panelBarChartTravelDetail;
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.rvFuelList = rvFuelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, so the caller must add getRoot() somewhere for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind needs. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fuel_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding bind(@NonNull View rootView) {
    // findViewById returns null for an absent id, and nothing here checks for it. A layout without
    // one of these views gives a binding whose @NonNull field is null, and the failure shows only
    // when that field is used.
    LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    FrameLayout panelBarChartTravelDetail = rootView.findViewById(R.id.panelBarChartTravelDetail);
    FuelBarChart chart = rootView.findViewById(R.id.chart);
    TextView tvNoData = rootView.findViewById(R.id.tvNoData);
    RecyclerView rvFuelList = rootView.findViewById(R.id.rvFuelList);
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityFuelDetailCardBinding((LinearLayout) rootView, loadingView,
        panelBarChartTravelDetail, chart, tvNoData, rvFuelList);
  }
}
