package com.welratec.report.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A report table: its header row, a row an item and its bottom row, one under the other, scrolled
 * sideways when wider than the screen. A table.FixTableAdapter fills it.
 */
public class FixTableLayout extends HorizontalScrollView {
    private final LinearLayout rows;

    public FixTableLayout(Context context) {
        this(context, null);
    }

    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** The rows, from the header down to the bottom row. */
    public LinearLayout getRows() {
        return rows;
    }
}
