package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

/* Stand-in for MPAndroidChart (not served here): what renderers read from a data set. */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    ValueFormatter getValueFormatter();

    MPPointF getIconsOffset();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    boolean isVisible();

    int getValueTextColor(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
