package com.github.mikephil.charting.utils;

/* Stand-in for MPAndroidChart (not served here): a float point (the library pools them; here each is new). */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF instance) {
        // nothing is pooled
    }
}
