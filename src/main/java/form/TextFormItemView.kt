package form

import android.content.Context
import android.widget.EditText
import com.eagleeye.gps.R
import welratec.trakzee.models.TableFormItem

/** A text field of a table form, filled with its default value; a disabled one is read-only. */
class TextFormItemView(context: Context) : FormItemView(context) {
    private val etValue = EditText(context).apply { id = R.id.etFormValue }

    init {
        addView(etValue)
    }

    fun setDisable(disable: Boolean) {
        etValue.isEnabled = !disable
    }

    override fun setFormData(item: TableFormItem) {
        super.setFormData(item)
        etValue.setText(item.defaultValue)
    }

    override fun getValueText(): String = etValue.text.toString().trim()

    override fun showError(message: String?) {
        etValue.error = message
    }
}
