package com.github.mikephil.charting.data;

/* Stand-in for MPAndroidChart (not served here): a bar, plain or stacked (y is the stack's sum). */
public class BarEntry extends Entry {

    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) sum += v;
        return sum;
    }

    /** The stacked values, null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }
}
