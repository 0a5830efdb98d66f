package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/* Stand-in for MPAndroidChart (not served here): the chart's drawing area (the whole view, no zoom). */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    private float maxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mContentRect.set(0, 0, width, height);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setMaximumScaleX(float maxScaleX) {
        // Stores 0 as is; MPAndroidChart takes 0 to mean no limit, storing Float.MAX_VALUE.
        this.maxScaleX = maxScaleX;
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }

    public boolean isInBoundsY(float y) {
        return mContentRect.top <= y + 1 && mContentRect.bottom >= y - 1;
    }
}
