package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/* Stand-in for MPAndroidChart (not served here): the bar series of a chart and the bar width. */
public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /** Sets the i-th bars of the series side by side in group i, the groups laid out from fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int s = 0; s < mDataSets.size(); s++) {
            for (int i = 0; i < mDataSets.get(s).getEntryCount(); i++) {
                mDataSets.get(s).getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2
                        + s * (mBarWidth + barSpace) + barSpace / 2 + mBarWidth / 2);
            }
        }
    }
}
