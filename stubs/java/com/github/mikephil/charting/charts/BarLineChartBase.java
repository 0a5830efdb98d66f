package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

/*
 * Stand-in for MPAndroidChart (not served here): a chart with an x axis and two y axes; each y
 * axis's transformer maps the data range (or the range set on the axes) onto the view.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    protected void prepare() {
        float xMin = orData(mXAxis.getAxisMinimum(), mData.getXMin());
        float xMax = orData(mXAxis.getAxisMaximum(), mData.getXMax());
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            // Both y axes use the range of every data set, and an unset minimum is pulled down to
            // 0 when all y are positive (y from 5 to 20 maps 0 to 20); MPAndroidChart sizes each
            // axis from the sets that depend on it and does not pull its minimum to 0.
            float yMin = orData(axis.getAxisMinimum(), Math.min(0f, mData.getYMin()));
            float yMax = orData(axis.getAxisMaximum(), mData.getYMax());
            getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);
        }
    }

    private static float orData(float set, float fromData) {
        return Float.isNaN(set) ? fromData : set;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }
}
