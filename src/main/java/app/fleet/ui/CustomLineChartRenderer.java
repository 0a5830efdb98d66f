/*
 * Draws the value labels and icons of every line data set, replacing the library's value drawing
 * for lines. For each set that should show values, it maps the visible entries to screen points
 * through that set's axis transformer. It then draws a label a fixed distance above each point
 * inside the viewport, and the entry's icon at the set's icon offset.
 */
package app.fleet.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public final class CustomLineChartRenderer extends LineChartRenderer {

    public CustomLineChartRenderer(CombinedChart combinedChart, ChartAnimator animator,
                                   ViewPortHandler viewPortHandler) {
        super(combinedChart, animator, viewPortHandler);
    }

    /** Draws value labels and icons above each visible point, offset by the circle radius. */
    @Override
    public void drawValues(Canvas c) {
        // Expects the chart to have line data; the combined renderer only creates this renderer
        // when it does.
        List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
        int num = dataSets.size();

        for (int j = 0; j < num; ++j) {
            ILineDataSet dataSet = dataSets.get(j);
            if (this.shouldDrawValues(dataSet) && dataSet.getEntryCount() >= 1) {
                this.applyValueTextStyle(dataSet);
                Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
                // Example: a circle radius of 4 gives 7 pixels, and without circles integer
                // division halves it to 3.
                int valOffset = (int) (dataSet.getCircleRadius() * 1.75F);
                if (!dataSet.isDrawCirclesEnabled()) {
                    valOffset /= 2;
                }

                // mXBounds.min is the index of the first visible entry. positions holds x,y pairs
                // starting from it, so pair k belongs to entry min + k.
                this.mXBounds.set(this.mChart, dataSet);
                float[] positions = trans.generateTransformedValuesLine(dataSet, this.mAnimator.getPhaseX(), this.mAnimator.getPhaseY(), this.mXBounds.min, this.mXBounds.max);
                ValueFormatter formatter = dataSet.getValueFormatter();
                // A pooled point is copied from the set's offset, converted from dp to pixels, and
                // returned to the pool after the loop.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int i = 0; i < positions.length; i += 2) {
                    float x = positions[i];
                    float y = positions[i + 1];
                    // Pairs follow entry order, so the first point past the right edge ends the
                    // loop. Points left of the view or outside the vertical bounds are only
                    // skipped.
                    if (!this.mViewPortHandler.isInBoundsRight(x)) {
                        break;
                    }

                    if (this.mViewPortHandler.isInBoundsLeft(x) && this.mViewPortHandler.isInBoundsY(y)) {
                        int index = i / 2;
                        Entry entry = dataSet.getEntryForIndex(this.mXBounds.min + index);
                        if (dataSet.isDrawValuesEnabled()) {
                            // Subtracting valOffset places the label above the point, because
                            // screen y grows downward.
                            this.drawValue(c, formatter.getPointLabel(entry), x, y - (float) valOffset, dataSet.getValueTextColor(index));
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                            Drawable icon = entry.getIcon();
                            Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }
}
