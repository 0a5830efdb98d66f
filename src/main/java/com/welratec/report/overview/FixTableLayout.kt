package com.welratec.report.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * A report table whose first column (the vertical header, under the corner) and header row stay
 * in place; FixTableAdapter puts the rows in.
 */
class FixTableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    var verticalHeaderTextColor: Int? = null
        private set

    init {
        addView(rows)
    }

    fun setVerticalHeaderTextColor(color: Int) {
        verticalHeaderTextColor = color
    }
}
