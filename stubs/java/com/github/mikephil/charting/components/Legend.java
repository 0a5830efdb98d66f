package com.github.mikephil.charting.components;

/* Stand-in for MPAndroidChart (not served here): the legend's settings (it is not drawn). */
public class Legend extends ComponentBase {

    private boolean mWordWrapEnabled;

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
