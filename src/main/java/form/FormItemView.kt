package form

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.eagleeye.gps.R
import welratec.trakzee.models.TableFormItem

/**
 * One field of a table form: its label over the view that takes the value. A required field with
 * no value is refused, with the screen's message on the field.
 */
abstract class FormItemView(context: Context) : LinearLayout(context) {
    protected var item: TableFormItem? = null
    protected val tvLabel = TextView(context)

    init {
        orientation = VERTICAL
        setPadding(0, 8, 0, 8)
        addView(tvLabel)
    }

    open fun setFormData(item: TableFormItem) {
        this.item = item
        tvLabel.text = if (item.isRequired) item.label + " *" else item.label
    }

    fun getTaskFormItem(): TableFormItem? = item

    abstract fun getValueText(): String

    /** Shows the message where the value goes. */
    protected abstract fun showError(message: String?)

    fun isValid(): Boolean {
        val required = item?.isRequired == true && getValueText().isBlank()
        showError(if (required) context.getString(R.string.please_fill_field, item?.label) else null)
        return !required
    }
}
