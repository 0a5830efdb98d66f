package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import widget.ValueEditText

/**
 * A form's field. One whose layout gives it an inputType is typed into (its hint is the label);
 * the others are read-only and show a value after the layout's text, their label.
 */
class ReportDetailTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ValueEditText(context, attrs) {
    /** The layout's text is the field's label; a value is shown after it. */
    private val label: CharSequence = text?.toString().orEmpty()
    private val editable =
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") != null

    init {
        if (!editable) {
            keyListener = null
            isFocusable = false
            background = null
        }
    }

    fun setValueText(value: String?) {
        setText(if (label.isEmpty()) value else "$label: ${value ?: ""}")
    }

    fun getValueText(): String? = text?.toString()?.removePrefix(if (label.isEmpty()) "" else "$label: ")

    /** The box the user types into; null for a read-only field. */
    fun getValueEditText(): ValueEditText? = if (editable) this else null

    fun getValueTextView(): TextView = this

    fun setOnValueTextViewClick(action: () -> Unit) {
        setOnClickListener { action() }
    }

    /** A multi-line field wraps its value over as many lines as it takes. */
    fun configureView(multiLine: Boolean) {
        isSingleLine = !multiLine
    }

    /** A locked field takes no taps (and no typing), and shows it by its dimmed look. */
    fun setLocked(locked: Boolean, dimmed: Boolean) {
        isEnabled = !locked
        alpha = if (dimmed) 0.5f else 1f
    }

    /** The value a field starts with (app:valueText), shown after its label. */
    init {
        context.obtainStyledAttributes(attrs, com.eagleeye.gps.R.styleable.ReportDetailTextView).apply {
            getString(com.eagleeye.gps.R.styleable.ReportDetailTextView_valueText)?.let { setValueText(it) }
            recycle()
        }
    }

    /** A field kept as saved: it takes no taps and shows it by its dimmed look. */
    fun setEditableState(locked: Boolean) = setLocked(locked, locked)

    /** A field that opens a list shows an arrow at its end; one that doesn't, none. */
    fun setArrowShow(show: Boolean) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) android.R.drawable.arrow_down_float else 0, 0)
    }
}
