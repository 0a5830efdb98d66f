package com.github.mikephil.charting.data;

/* Stand-in for MPAndroidChart (not served here): the slices of a pie chart. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
