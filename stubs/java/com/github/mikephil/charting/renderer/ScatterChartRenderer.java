package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.ViewPortHandler;

/* Stand-in for MPAndroidChart (not served here): the library's scatter renderer; it draws nothing. */
public class ScatterChartRenderer extends DataRenderer {

    protected BarLineChartBase<?> mChart;

    public ScatterChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /**
     * Empty, whereas the library draws scatter shapes and their value labels.
     */
    @Override
    public void drawData(Canvas c) {
    }

    @Override
    public void drawValues(Canvas c) {
    }
}
