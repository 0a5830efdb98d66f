package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/*
 * Stand-in for MPAndroidChart (not served here): maps values to pixels, the x range and y range
 * of one axis onto the content area (y grows upwards).
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** x, y pairs in pixels of the entries from index {@code from} to {@code to}. */
    public float[] generateTransformedValuesLine(IDataSet<? extends Entry> data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        float[] points = new float[count * 2];
        android.graphics.RectF area = viewPortHandler.getContentRect();
        for (int i = 0; i < count; i++) {
            Entry e = data.getEntryForIndex(from + i);
            points[2 * i] = area.left + (e.getX() - xMin) / xRange * area.width();
            points[2 * i + 1] = area.bottom - (e.getY() * phaseY - yMin) / yRange * area.height();
        }
        return points;
    }
}
