/*
 * Builds the per-type renderer list for a combined chart, one renderer per data type that has
 * data, in the sequence the chart gives as its draw order. Line data gets CustomLineChartRenderer,
 * and the other types keep the library's stock renderers.
 */
package app.fleet.ui;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Combined renderer that draws line data with {@link CustomLineChartRenderer}. */
public final class ConfigurableCombinedRenderer extends CombinedChartRenderer {

    public ConfigurableCombinedRenderer(CombinedChart combinedChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(combinedChart, chartAnimator, viewPortHandler);

    }

    @Override
    public void createRenderers() {
        // The list is cleared first, so a repeated call rebuilds it instead of adding a second
        // renderer for each type.
        mRenderers.clear();
        // mChart can yield null, and then the list is left empty and nothing is rendered.
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) {
            return;
        }

        CombinedChart.DrawOrder[] orders = chart.getDrawOrder();

        // Renderers are added in the order of this array, so it decides which layer is painted
        // over which. Null entries are skipped, and a type with no data on the chart gets no
        // renderer.
        for (CombinedChart.DrawOrder order : orders) {
            if (order == null) {
                continue;
            }
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null)
                        mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                // This is the only case that differs from the stock setup: it uses the renderer
                // that places value labels above points by the circle radius.
                case LINE:
                    if (chart.getLineData() != null)
                        mRenderers.add(new CustomLineChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                // Any other draw order value adds nothing.
                default:
                    break;
            }
        }
    }
}
