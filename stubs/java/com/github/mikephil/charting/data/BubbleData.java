package com.github.mikephil.charting.data;

/* Stand-in for MPAndroidChart (not served here): bubble data, which the app never sets (a combined chart asks for it). */
public class BubbleData extends ChartData<DataSet<Entry>> {
}
