package com.github.mikephil.charting.formatter;

/* Stand-in for MPAndroidChart (not served here): the base of the app's index-to-label axis formatters. */
public class IndexAxisValueFormatter extends ValueFormatter {
}
