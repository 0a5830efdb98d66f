package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/*
 * Stand-in for MPAndroidChart (not served here): the line renderer the app's renderer extends.
 * It draws no lines of its own and no values; a subclass draws what it overrides.
 */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected XBounds mXBounds = new XBounds();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
    }

    @Override
    public void drawValues(Canvas c) {
    }

    /** The indexes of a data set's entries that are drawn: all of them, as nothing is zoomed. */
    public class XBounds {

        public int min;
        public int max;

        public void set(LineDataProvider chart, IDataSet<?> dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
        }
    }
}
