package com.github.mikephil.charting.data;

/* Stand-in for MPAndroidChart (not served here): candle data, which the app never sets (a combined chart asks for it). */
public class CandleData extends ChartData<DataSet<Entry>> {
}
