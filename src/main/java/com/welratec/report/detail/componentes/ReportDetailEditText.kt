package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A form's text field; its hint is the label and valueText what the user typed. */
class ReportDetailEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    val valueText: String?
        get() = text?.toString()
}
