package com.github.mikephil.charting.formatter;

/* Stand-in for MPAndroidChart (not served here): the base of the app's index-to-label axis formatters. */
public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {
    }

    /** The label of each whole x index; an index outside the array has none. */
    public IndexAxisValueFormatter(String[] values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
