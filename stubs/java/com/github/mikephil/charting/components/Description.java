package com.github.mikephil.charting.components;

/* Stand-in for MPAndroidChart (not served here): the chart description's settings (it is not drawn). */
public class Description extends ComponentBase {
}
