/*
 * Screen for acknowledging a reminder as of a chosen date. It is started with a
 * ReminderStatusReportItem. When it opens, it asks the view model for acknowledgement details for
 * today, and asks again each time a valid later date is picked. The shared calendar holds the
 * chosen date, and the fetch, the displayed value and the save all read it. LiveData observers
 * fill the detail rows, and they close the screen with RESULT_OK once the acknowledgement
 * succeeds.
 */
package welratec.trakzee.reports.reminder

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import errors.ErrorDialogHelper.showError as showErrorDialog
import utils.DateFilterHelper
import viewmodel.ReminderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ui.binding.ReminderStatusAcknowledgeBinding as ActivityReminderStatusAcknowledgeBinding
import welratec.trakzee.models.ReminderStatusReportItem
import result.ResultState

class ReminderStatusAcknowledgeActivity :
    BaseActivity<ActivityReminderStatusAcknowledgeBinding>(ActivityReminderStatusAcknowledgeBinding::inflate),
    DatePickerDialog.OnDateSetListener {
    /**
     * Set once in onCreate from the intent. The cast there fails fast, so later "!!" uses rely on
     * it being non-null.
     */
    private var reportItem: ReminderStatusReportItem? = null
    /**
     * Starts at the current moment and then tracks the selected acknowledgement date.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var mDatePickerDialog: DatePickerDialog
    private lateinit var mReminderViewModel: ReminderViewModel

    private fun initDatePicker() {
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        // The activity is its own listener, so picks arrive in onDateSet. The dialog opens on the
        // calendar's date as it was at this point.
        mDatePickerDialog = DatePickerDialog(this, this, year, month, day)
        // Dates after now cannot be picked.
        mDatePickerDialog.datePicker.maxDate = Date().time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        mReminderViewModel = ViewModelProvider(this)[ReminderViewModel::class.java]
        reportItem = intent.getSerializableExtra("reminderData") as ReminderStatusReportItem
        setActionBarTitleText(reportItem!!.objectName)
        initDatePicker()
        // Observers are attached before the first fetch is issued below.
        observeResponse()
        binding.rdTvAckDate.setOnValueTextViewClick { mDatePickerDialog.show() }
        reportItem?.apply {
            // The date is sent as text in the user's configured date format, which is the same
            // format used to show it and to parse lastAcknowledgeDate.
            mReminderViewModel.fetchAckDetail(this, DateFilterHelper.formatDate(prefs.dateFormat, calendar.timeInMillis))
            showLoader()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSet(view: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
        // The calendar is changed before the check; a rejected date is rolled back to the
        // previous one.
        val previousTime = calendar.timeInMillis
        // Calendar.MONTH and DatePicker both count months from zero, so the month passes straight
        // through. For example, March arrives as 2.
        calendar[Calendar.DAY_OF_MONTH] = mDay
        calendar[Calendar.MONTH] = mMonth
        calendar[Calendar.YEAR] = mYear
        reportItem?.apply {
            try {
                // lastAcknowledgeDate is parsed with the user's date format; if it does not match,
                // the previous date is kept and no fetch runs.
                val setDATE = SimpleDateFormat(prefs.dateFormat, Locale.ENGLISH)
                    .parse(lastAcknowledgeDate)
                setDATE?.apply {
                    // The chosen date has to come after the last acknowledgement
                    if (before(calendar.time)) {
                        mReminderViewModel.fetchAckDetail(
                            this@ReminderStatusAcknowledgeActivity.reportItem!!,
                            DateFilterHelper.formatDate(prefs.dateFormat, calendar.timeInMillis)
                        )
                        showLoader()
                    } else {
                        calendar.timeInMillis = previousTime
                        showToast(
                            "${getString(R.string.acknowledge_date_validation_message)} $lastAcknowledgeDate"
                        )
                    }
                }
            } catch (ex: Exception) {
                calendar.timeInMillis = previousTime
                ex.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save action acknowledges the reminder with the calendar's currently chosen date.
        if (item.itemId == R.id.menu_save) {
            reportItem?.apply {
                mReminderViewModel.acknowledgeReminder(this@ReminderStatusAcknowledgeActivity.reportItem!!, calendar)
                showLoader()
            }
        }
        // Other items, such as the home arrow, are handled by the base activity.
        return super.onOptionsItemSelected(item)
    }

    private fun observeResponse() {
        // Every response, success or error, clears the loader shown by the fetch.
        mReminderViewModel.getAckDetail().observe(this) {
            this.hideLoader()
            when (it) {
                is ResultState.Success -> {
                    reportItem?.apply {
                        // All three rows are hidden first, and each reappears only if its flag is
                        // exactly true; a null flag keeps it hidden.
                        binding.rdTvTravelDistance.visibility = View.GONE
                        binding.rdTvEngineHour.visibility = View.GONE
                        binding.rdTvLastAckDays.visibility = View.GONE
                        if (isDistance == true) {
                            binding.rdTvTravelDistance.visibility = View.VISIBLE
                        }
                        if (isHour == true) {
                            binding.rdTvEngineHour.visibility = View.VISIBLE
                        }
                        if (isDate == true) {
                            binding.rdTvLastAckDays.visibility = View.VISIBLE
                        }
                        // The fetched readings are written back onto reportItem, so the item
                        // carries them when it is later acknowledged.
                        distance = it.data.odometer
                        hour = it.data.engineHour
                    }

                    // The date row is filled only after a successful fetch, so it shows the date
                    // the details belong to.
                    binding.rdTvAckDate.setValueText(
                        DateFilterHelper.formatDate(prefs.dateFormat, calendar.timeInMillis)
                    )
                    binding.rdTvTravelDistance.setValueText(it.data.odometer.toString())
                    binding.rdTvEngineHour.setValueText(it.data.engineHour.toString())
                    binding.rdTvLastAckDays.setValueText(it.data.days.toString())
                }
                is ResultState.Error -> showErrorDialog(it, this)
                else -> {}
            }
        }
        // On success the caller receives RESULT_OK and this screen closes. On error the dialog
        // shows and the user can retry.
        mReminderViewModel.getAcknowledgeResult().observe(this) {
            this.hideLoader()
            when (it) {
                is ResultState.Success -> {
                    showToast(getString(R.string.acknowledged_successfully))
                    setResult(RESULT_OK)
                    this.finish()
                }
                is ResultState.Error -> showErrorDialog(it, this)
                else -> {}
            }
        }
    }
}
