/*
 * Renders a combined line and bar chart through the configurable renderer onto a canvas that
 * records drawText calls. Those recorded labels are compared with positions computed from the
 * chart's own transformer. Values of a line with circles must sit 14 px above their points, values
 * of a line without circles 7 px above. A line with values turned off adds nothing. The comparison
 * is exact and ordered, so no other text may reach drawText.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A combined chart drawn through ConfigurableCombinedRenderer, whose line values come from CustomLineChartRenderer. */
@RunWith(RobolectricTestRunner.class)
public class ChartRenderersTest {

    /** Labels drawn: text@x,y. */
    private final List<String> labels = new ArrayList<>();

    @Test
    public void lineValuesSitAboveTheirPointsByTheCircleRadius() {
        Context context = RuntimeEnvironment.getApplication();
        CombinedChart chart = new CombinedChart(context);
        // The configurable renderer must be set before data arrives so it builds its sub-renderers
        // for the combined data.
        chart.setRenderer(new ConfigurableCombinedRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        LineDataSet withCircles = new LineDataSet(entries(10f, 20f, 30f), "fuel");
        LineDataSet noCircles = new LineDataSet(entries(5f, 15f, 25f), "speed");
        noCircles.setDrawCircles(false);
        // Values and icons are both off, so this set must add no labels at all.
        LineDataSet hidden = new LineDataSet(entries(1f, 2f, 3f), "raw");
        hidden.setDrawValues(false);
        hidden.setDrawIcons(false);
        List<ILineDataSet> lines = new ArrayList<>(List.of(withCircles, noCircles, hidden));
        // The bars share the chart; the exact match below means their values draw no text.
        List<BarEntry> bars = List.of(new BarEntry(0f, 40f), new BarEntry(1f, 35f), new BarEntry(2f, 0f));
        CombinedData data = new CombinedData();
        data.setData(new LineData(lines));
        data.setData(new BarData(new BarDataSet(new ArrayList<>(bars), "ignition")));
        chart.setData(data);

        // Measure and layout give the chart a 400 by 300 viewport, which the transformer needs
        // before pixel positions mean anything.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        // The canvas subclass keeps text and rounded position and skips drawing, so labels holds
        // every value text in draw order.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text + "@" + Math.round(x) + "," + Math.round(y));
            }
        });

        // Pixel points are computed the same way the renderer places them, as interleaved x and y
        // pairs.
        float[] circlePoints = pointsOf(chart, withCircles);
        float[] plainPoints = pointsOf(chart, noCircles);
        // circle radius 8: 8 * 1.75 = 14 px above the point; without circles half of that, 7
        List<String> expected = new ArrayList<>();
        String[] circleTexts = {"10.0", "20.0", "30.0"};
        String[] plainTexts = {"5.0", "15.0", "25.0"};
        for (int i = 0; i < 3; i++)
            expected.add(circleTexts[i] + "@" + Math.round(circlePoints[2 * i]) + "," + Math.round(circlePoints[2 * i + 1] - 14));
        for (int i = 0; i < 3; i++)
            expected.add(plainTexts[i] + "@" + Math.round(plainPoints[2 * i]) + "," + Math.round(plainPoints[2 * i + 1] - 7));
        assertEquals(expected, labels);
    }

    /**
     * Each value gets its index as x, so the three points are at x 0, 1 and 2.
     */
    private static List<Entry> entries(float... values) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) entries.add(new Entry(i, values[i]));
        return entries;
    }

    private static float[] pointsOf(CombinedChart chart, LineDataSet set) {
        // Phases of 1 keep the full animation, and the range covers the first to the last entry.
        return chart.getTransformer(YAxis.AxisDependency.LEFT).generateTransformedValuesLine(set, 1f, 1f, 0, set.getEntryCount() - 1);
    }
}
