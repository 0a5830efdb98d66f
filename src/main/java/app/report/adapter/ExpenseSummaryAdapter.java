/*
 * Fills one card per expense summary item with the vehicle, the avoidable and unavoidable costs,
 * and a donut chart that splits the total between those two costs. Cost texts are prefixed with
 * the symbol that CurrencyFormatter returns for the item's currency unit. On every call, bind
 * restyles and clears the chart, then writes the rounded total into the center text. It adds the
 * two percentage slices only when the total is non-zero.
 */
package app.report.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.fleet.ui.FilterAdapter;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import ui.binding.ExpenseSummaryCardItemBinding;

import welratec.trakzee.models.ExpenseSummaryItem;

import util.CurrencyFormatter;

public final class ExpenseSummaryAdapter extends FilterAdapter<ExpenseSummaryItem, ExpenseSummaryCardItemBinding> {

    private final Context context;

    public ExpenseSummaryAdapter(Context context) {
        super(ExpenseSummaryInflater.INSTANCE);
        this.context = context;
        setItemMapper(new ExpenseLabelProvider());
    }

    @Override
    public void bind(ExpenseSummaryCardItemBinding binding, ExpenseSummaryItem item, int position) {
        binding.textVehicle.setText(item.getVehicleInfo());
        // The symbol is joined straight to the amount with no space, unlike the center text below.
        binding.textAvoidableCost.setText(CurrencyFormatter.getCurrencySymbol(item.getCurrencyUnit()) + item.getAvoidableCost());
        binding.textUnavoidableCost.setText(CurrencyFormatter.getCurrencySymbol(item.getCurrencyUnit()) + item.getUnavoidableCost());

        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        // Caps horizontal zoom at ten times.
        binding.pieChart.getViewPortHandler().setMaximumScaleX(10f);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setRotationAngle(0);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.white));
        TypedValue outValue = new TypedValue();
        // Reads the dimension resource as a raw float (with references resolved), not as a scaled
        // pixel size. That float is used directly as the label text size.
        context.getResources().getValue(R.dimen.pie_graph_font_expense, outValue, true);
        binding.pieChart.setEntryLabelTextSize(outValue.getFloat());
        // Rotation by touch is enabled only where the isTablet boolean resource is true.
        binding.pieChart.setRotationEnabled(context.getResources().getBoolean(R.bool.isTablet));
        binding.pieChart.setHighlightPerTapEnabled(true);

        // Removes any data set by an earlier bind, so a zero total below leaves the chart with no
        // slices.
        binding.pieChart.clear();
        // An empty no-data text keeps the cleared chart from showing a message behind the center
        // text.
        binding.pieChart.setNoDataText("");
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawSlicesUnderHole(false);
        // A hole of 80 percent of the radius leaves only a thin ring of slices.
        binding.pieChart.setHoleRadius(80f);
        binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.colorDashboardFleetStatusHole));
        binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.colorTheme));
        // Alpha 255 makes the transparent circle fully opaque.
        binding.pieChart.setTransparentCircleAlpha(255);

        // The total is rounded to the nearest whole number, so 120.6 shows as the symbol, a space,
        // then 121.
        String cost = CurrencyFormatter.getCurrencySymbol(item.getCurrencyUnit()) + " " + kotlin.math.MathKt.roundToInt(item.getTotalExpense());
        // The center text has two lines: the cost, then the localized total label.
        String centerText = cost + "\n" + context.getString(R.string.total);

        SpannableString s = new SpannableString(centerText);
        // The first line, up to the cost's length, gets the report text color. The spans below set
        // its size and weight.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.report_text_color)), 0, cost.length(), 33);
        // A relative size of 1 leaves the text at the chart's center-text size.
        s.setSpan(new RelativeSizeSpan(1f), 0, cost.length(), 33);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, cost.length(), 33);
        // Everything after the cost, including the newline and the label, gets the icon color
        // instead.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.report_icon_color)), cost.length(), centerText.length(), 33);

        binding.pieChart.setCenterText(s);

        // The exact-zero test skips the slices; the chart keeps its style and center text and is
        // redrawn.
        if (item.getTotalExpense() == 0) {
            binding.pieChart.invalidate();
            return;
        }

        ArrayList<PieEntry> counts = new ArrayList<>();
        // Each slice is a percentage of the total; for example, 30 avoidable of 120 total gives
        // 25. A zero total leaves the chart without data.
        counts.add(new PieEntry((float) ((item.getAvoidableCost() / item.getTotalExpense()) * 100), "avoid", 1));
        // The labels and the data values 1 and 2 are not drawn, because entry labels are switched
        // off above.
        counts.add(new PieEntry((float) ((item.getUnavoidableCost() / item.getTotalExpense()) * 100), "Unavoid", 2));
        PieDataSet dataSet = new PieDataSet(counts, "");
        PieData data = new PieData(dataSet);

        // Colors come from the resource array in slice order, so the first color goes to the
        // avoidable slice.
        int[] color = context.getResources().getIntArray(R.array.expenseColorArray);
        dataSet.setColors(kotlin.collections.ArraysKt.toList(color));

        dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.black));
        dataSet.setHighlightEnabled(true);
        dataSet.setValueLinePart1Length(0.45f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setValueTextSize(8f);
        // Values are not drawn, so slices are told apart by color alone.
        dataSet.setDrawValues(false);

        binding.pieChart.setData(data);
        // Animates both axes over 2000 ms each time a card is bound.
        binding.pieChart.animateXY(2000, 2000);
        binding.pieChart.invalidate();

    }
}
