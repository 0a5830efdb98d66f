/*
 * Shows a table form field's date, time or both as text and lets a tap set it through the platform
 * pickers. pickDate chains into pickTime for type 7, and both pickers write into one shared
 * Calendar before show() formats it into the text that getValueText returns.
 */
package form

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.TextView
import com.eagleeye.gps.R
import welratec.trakzee.models.TableFormItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date (type 5), time (6) or date and time (7) of a table form: a tap opens the pickers, and the
 * value is sent as yyyy-MM-dd, HH:mm or both.
 */
class DateFormItemView(context: Context, private val type: Int) : FormItemView(context) {
    private val tvValue = TextView(context).apply {
        id = R.id.tvFormDate
        setPadding(0, 16, 0, 16)
    }
    private val calendar = Calendar.getInstance()

    init {
        addView(tvValue)
        // Only type 6 skips the date picker; every other type, including numbers other than 5, 6
        // and 7, starts with the date.
        tvValue.setOnClickListener { if (type == 6) pickTime() else pickDate() }
    }

    override fun setFormData(item: TableFormItem) {
        super.setFormData(item)
        tvValue.text = item.defaultValue
    }

    private fun pickDate() {
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            if (type == 7) pickTime() else show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            show()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    private fun show() {
        val pattern = when (type) {
            5 -> "yyyy-MM-dd"
            6 -> "HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        // Locale.US keeps the digits ASCII whatever the device language; for example type 6 with
        // hour 9 and minute 7 shows 09:07.
        tvValue.text = SimpleDateFormat(pattern, Locale.US).format(calendar.time)
    }

    override fun getValueText(): String = tvValue.text.toString()

    override fun showError(message: String?) {
        tvValue.error = message
    }
}
