package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A form's read-only field. */
class ReportDetailTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /** The layout's text is the field's label; a value is shown after it. */
    private val label: CharSequence = text

    fun setValueText(value: String?) {
        text = if (label.isEmpty()) value else "$label: ${value ?: ""}"
    }

    fun setOnValueTextViewClick(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
