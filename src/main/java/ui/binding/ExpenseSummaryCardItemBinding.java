/*
 * Wraps one expense summary card view. inflate builds the card's layout and hands its root to
 * bind. bind casts the root to LinearLayout and looks up the vehicle text, the avoidable and
 * unavoidable cost texts and the pie chart once, so callers reach them as fields instead of
 * searching the view tree.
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

import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding for R.layout.expense_summary_card_item: a LinearLayout root holding the views that
 * ExpenseSummaryAdapter fills.
 */
public final class ExpenseSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVehicle;

  @NonNull
  public final TextView textAvoidableCost;

  @NonNull
  public final TextView textUnavoidableCost;

  @NonNull
  public final PieChart pieChart;

  private ExpenseSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.textVehicle = rootView.findViewById(R.id.text_vehicle);
    this.textAvoidableCost = rootView.findViewById(R.id.text_avoidable_cost);
    this.textUnavoidableCost = rootView.findViewById(R.id.text_unavoidable_cost);
    this.pieChart = rootView.findViewById(R.id.pie_chart);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added by hand when attachToParent is set, so
    // parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.expense_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseSummaryCardItemBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ExpenseSummaryCardItemBinding((LinearLayout) rootView);
  }
}
