package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/* Stand-in for MPAndroidChart (not served here): a bar data set as renderers read it. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
