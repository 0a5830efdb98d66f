package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/* Stand-in for MPAndroidChart (not served here): a line data set as renderers read it. */
public interface ILineDataSet extends IDataSet<Entry> {

    float getCircleRadius();

    boolean isDrawCirclesEnabled();
}
