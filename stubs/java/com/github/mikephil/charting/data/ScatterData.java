package com.github.mikephil.charting.data;

/* Stand-in for MPAndroidChart (not served here): scatter data, which the app never sets (a combined chart asks for it). */
public class ScatterData extends ChartData<DataSet<Entry>> {
}
