/*
 * Shows a table form choice as a spinner of its options, with the default option selected when it
 * is among them; the selected option's text is the field's value.
 */
package form

import android.R
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import welratec.trakzee.models.TableFormItem

/** A choice of a table form: its options in a spinner, the default one picked. */
class SpinnerFormItemView(context: Context) : FormItemView(context) {
    private val spValue = Spinner(context).apply { id = com.eagleeye.gps.R.id.spFormValue }

    init {
        addView(spValue)
    }

    override fun setFormData(item: TableFormItem) {
        super.setFormData(item)
        val options = item.options ?: arrayListOf()
        spValue.adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, options)
        // A default that is not among the options gives -1, which leaves the spinner on its first
        // option, or on none when the list is empty.
        val index = options.indexOf(item.defaultValue)
        if (index >= 0) {
            spValue.setSelection(index)
        }
    }

    override fun getValueText(): String = spValue.selectedItem?.toString() ?: ""

    override fun showError(message: String?) {
        (spValue.selectedView as? TextView)?.error = message
    }
}
