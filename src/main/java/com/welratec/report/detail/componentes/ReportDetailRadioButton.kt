package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/** A form's single choice: one radio button per option, each tagged with its index. */
class ReportDetailRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {
    /** The checked option; read while none is checked, it throws a NullPointerException. */
    val checkedRadioButton: RadioButton
        get() = findViewById(checkedRadioButtonId)!!

    fun providesVehicleTypeRadioButton(options: List<String>) {
        removeAllViews()
        options.forEachIndexed { index, option ->
            addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = option
                tag = index
            })
        }
    }

    fun checkItemAt(index: Int, checked: Boolean) {
        (getChildAt(index) as? RadioButton)?.isChecked = checked
    }

    /** One option per item, its id its index in the list; the first is checked. */
    fun setRadioOptions(options: List<String>) {
        removeAllViews()
        options.forEachIndexed { index, option ->
            addView(RadioButton(context).apply {
                id = index
                text = option
            })
        }
        check(0)
    }

    /** One option per item; the first is checked. */
    fun setRadioItems(options: ArrayList<String>) {
        removeAllViews()
        options.forEach { option -> addView(RadioButton(context).apply { id = View.generateViewId(); text = option }) }
        if (childCount > 0) check(getChildAt(0).id)
    }

    fun getRadioButton(index: Int): RadioButton = getChildAt(index) as RadioButton

    /** Checks the option at the index; without notify, the change listener is not told. */
    fun setCheckedPosition(index: Int, notify: Boolean) {
        val listener = changeListener
        if (!notify) changeListener = null
        check(getRadioButton(index).id)
        changeListener = listener
    }

    private var changeListener: ((RadioGroup, Int) -> Unit)? = null

    /** Told the group and the checked option's index when the checked option changes. */
    fun setOnValueCheckChangeListener(listener: (RadioGroup, Int) -> Unit) {
        changeListener = listener
        setOnCheckedChangeListener { group, id -> changeListener?.invoke(group, indexOfChild(findViewById(id))) }
    }
}
