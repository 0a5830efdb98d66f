package com.github.mikephil.charting.animation;

/*
 * Stand-in for MPAndroidChart (not served here): the animation phases. Nothing animates: a chart
 * shows its full data at once, so both phases stay 1.
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
