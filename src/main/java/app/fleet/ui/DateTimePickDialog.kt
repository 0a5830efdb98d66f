package app.fleet.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatDialog
import com.eagleeye.gps.R
import java.util.Calendar
import java.util.Date

/**
 * Picks a date, and a time of day where asked: OK hands the moment picked to the listener as a
 * range that starts and ends there; Cancel tells the listener and closes.
 */
class DateTimePickDialog(context: Context) : AppCompatDialog(context) {

    interface PoiSelectionListener {
        fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar)

        fun onDateReset()

        fun onDateCancel()
    }

    private val datePicker = DatePicker(context)
    private val timePicker = TimePicker(context)
    private var listener: PoiSelectionListener? = null

    init {
        timePicker.setIs24HourView(true)
        val ok = Button(context).apply { setText(R.string.ok) }
        val cancel = Button(context).apply { setText(R.string.cancel) }
        ok.setOnClickListener {
            val picked = Calendar.getInstance()
            picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, hour(), minute(), 0)
            picked.set(Calendar.MILLISECOND, 0)
            listener?.onDateRangeSelected(picked, picked.clone() as Calendar)
        }
        cancel.setOnClickListener {
            listener?.onDateCancel()
            dismiss()
        }
        val buttons = LinearLayout(context).apply { addView(cancel); addView(ok) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
            addView(buttons)
        })
    }

    private fun hour(): Int = if (timePicker.visibility == View.VISIBLE) timePicker.hour else 0

    private fun minute(): Int = if (timePicker.visibility == View.VISIBLE) timePicker.minute else 0

    fun setShowTime(showTime: Boolean) {
        timePicker.visibility = if (showTime) View.VISIBLE else View.GONE
    }

    fun setDefaultDate(date: Date) {
        setRange(Calendar.getInstance().apply { time = date }, Calendar.getInstance().apply { time = date })
    }

    fun setTitle(title: String) {
        super.setTitle(title)
    }

    /** The earliest date it offers; null for none. */
    fun setMinDate(date: Date?) {
        if (date != null) datePicker.minDate = date.time
    }

    /** maxRangeDays bounds a range's length; the range it hands starts and ends at one moment. */
    fun setOnDateTimeSelected(listener: PoiSelectionListener, maxRangeDays: Int) {
        this.listener = listener
    }

    /** Shows the range's start as the picked date and time. */
    fun setRange(calFrom: Calendar, calTo: Calendar) {
        datePicker.updateDate(calFrom.get(Calendar.YEAR), calFrom.get(Calendar.MONTH), calFrom.get(Calendar.DAY_OF_MONTH))
        timePicker.hour = calFrom.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = calFrom.get(Calendar.MINUTE)
    }
}
