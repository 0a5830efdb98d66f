/*
 * Drives a form that creates, edits or deletes a scheduled device command for chosen vehicles.
 * onCreate builds one selection dialog per field, and each dialog's callback stores the picked id
 * in a private field. Loading runs as a chain. Create mode starts at loadCompanies. Edit mode
 * starts at loadScheduleDetail, which applies the stored values and then calls loadCompanies.
 * loadCompanies starts loadDeviceTypes, which feeds loadVehicles and loadDeviceCommands, and it
 * also starts loadScheduleRawData, which fills the schedule lists. saveSchedule and deleteSchedule
 * read those shared fields and the ConditionAdapter rows into a JSON body for
 * submitScheduleCommand.
 */
package welratec.trakzee.reports.schedulecommand

import filter.ConditionAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResponse
import app.fleet.ui.BaseActivity
import app.fleet.ui.DateTimePickDialog
import app.fleet.ui.MultiSelectDialog
import app.fleet.ui.SelectionDialog
import com.eagleeye.gps.R
import condition.ObjectPickerFragment
import ui.binding.ScheduleCommandDetailBinding
import utils.DateFilterHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listener.SelectionListener
import network.ApiCallback
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SpinnerItem
import utils.FragmentUtils
import dialog.PermissionDialog
import dialog.PermissionDialog.PermissionDialogListener
import viewmodel.ConditionViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable

/**
 * The screen is inflated through ScheduleCommandDetailBinding handed to BaseActivity. The boolean
 * isEditMode, read from the intent, decides whether fields get defaults or keep stored values.
 */
class ScheduleCommandDetailActivity : BaseActivity<ScheduleCommandDetailBinding>(
    ScheduleCommandDetailBinding::inflate
) {

    /**
     * Stores the chosen company id in companyDto. The device type, vehicle and command loaders
     * send this value. validateInput and openObjectPicker refuse to go on while it is empty.
     */
    fun setCompanyId(text: String) {
        companyDto = text
    }

    /**
     * The company dialog compares the newly picked id with this value ignoring case, and
     * loadCompanies uses it to mark the checked entry.
     */
    fun getCompanyId(): String {
        return companyDto
    }


    /**
     * Holds the most recently created activity. onCreate sets it, and onDestroy clears it only
     * while it still points to the same object, so an older instance being destroyed does not wipe
     * a newer one.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ScheduleCommandDetailActivity? = null
        /**
         * Returns null before any onCreate and after the current activity's onDestroy.
         */
        fun getInstance(): ScheduleCommandDetailActivity? {
            return instance
        }
    }


    /**
     * Read from the intent, with 0 when absent. It is sent in the body and path of both save and
     * delete, and a nonzero value makes back press ask before discarding.
     */
    private var scheduleCommandId: Int = 0
    private var isEditMode: Boolean = false
    /**
     * Empty until a company is picked or applyEditData copies the stored one.
     */
    private var companyDto: String = ""
    /**
     * Holds the chosen device type id. The device type dialog compares the pick against this
     * before overwriting it, so picking the same type again triggers no reload.
     */
    private var deviceId: Int = 0
    private lateinit var vehicleDialog: MultiSelectDialog
    private lateinit var companyDialog: SelectionDialog
    private lateinit var deviceTypeDialog: SelectionDialog
    private lateinit var commandDialog: SelectionDialog
    /**
     * Holds the selected schedule type id. It decides which execution rows updateExecutionView
     * shows, which checks validateInput runs and which execution fields saveSchedule fills.
     */
    private var scheduleFor = 0
    private lateinit var scheduleForDialog: SelectionDialog
    private var validity = 0
    /**
     * executionHour and executionDay stay 0 until chosen. For new entries, updateExecutionView
     * raises 0 to 1 in the 4163 and 4166 cases.
     */
    private var executionHour = 0
    private var executionDay = 0
    /**
     * Checked ids exactly as the week-day multi-select returns them. Empty means no weekday, which
     * validateInput rejects when scheduleFor is 4165.
     */
    private var executionWeek = ""
    private var executionTime = ""
    /**
     * Holds the chosen vehicle ids as a comma-separated string, since loadVehicles splits it on
     * commas. The value "0" is the All entry, and an empty value fails validation.
     */
    private var vehicleId = ""
    /**
     * The value 0 matches the Custom entry that loadDeviceCommands puts first in both command
     * lists.
     */
    private var commandId = 0

    /**
     * Holds the execution date used by type 4162. It is replaced by the picker result, reset to
     * now when the schedule type changes and loaded from stored millis in edit mode.
     */
    private var calendar = Calendar.getInstance()

    private lateinit var validityDialog: SelectionDialog
    private lateinit var executionHourDialog: SelectionDialog
    private lateinit var executionDayMonthDialog: SelectionDialog
    private lateinit var executionWeekDayDialog: MultiSelectDialog
    private lateinit var executionTimeDialog: SelectionDialog

    /**
     * smsCommands and gprsCommands are emptied and rebuilt on every loadDeviceCommands call, with
     * Custom always at index 0.
     */
    private var smsCommands = arrayListOf<SpinnerItem>()
    private var gprsCommands = arrayListOf<SpinnerItem>()
    private var scheduleForList = arrayListOf<SpinnerItem>()
    /**
     * Filled by loadScheduleRawData. Its size gates whether the validity and execution hour
     * dialogs get items at all.
     */
    private var hoursList = arrayListOf<SpinnerItem>()
    private var weekDayList = arrayListOf<SpinnerItem>()
    /**
     * Uses each hours entry's name as both id and label, so executionTime holds the displayed time
     * string itself.
     */
    private var executionTimeList = arrayListOf<SpinnerItem>()
    /**
     * Filled from the raw data's conditionFor and handed out through getConditionForList.
     */
    private var conditionForList = arrayListOf<SpinnerItem>()
    /**
     * Set only when the user picks a date. In edit mode the past-date check runs only when this is
     * true, so an untouched stored date is not rechecked.
     */
    private var dateChanged = false

    /**
     * Maps a command id to its template message. SMS and GPRS entries share this one table, so a
     * later entry with the same id overwrites an earlier one.
     */
    private var commandMessages = Hashtable<String, String>()
    /**
     * Kept from loadScheduleDetail so loadScheduleRawData can attach the stored conditions once
     * their names are known.
     */
    private var editData = ScheduleCommandEditData()


    /**
     * Every dialog is built here before loadCompanies or loadScheduleDetail starts, because their
     * callbacks call setItems on these lateinit dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        initToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_new)
        setActionBarTitleText(getString(R.string.send_command))
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)

        // The characters stripped from the message field: single quote, double quote, percent, the
        // rupee sign and backslash.
        val forbiddenChars = charArrayOf('\'', '"', '%', '₹', '\"', '\\')

        // Drops every forbidden character from the inserted text
        val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // The check runs one character at a time. On the first hit the whole inserted span
                // is rebuilt, so pasting 50%off leaves 50off in the field.
                if (String(forbiddenChars).contains(source[i].toString())) {
                    // Only the inserted span is kept, without its forbidden characters.
                    return@InputFilter source.subSequence(start, end).filter { !forbiddenChars.contains(it) }
                }
            }
            // Returning null from an InputFilter accepts the inserted text unchanged, so input
            // without forbidden characters passes through as typed.
            null
        }
        // Only the message field gets this filter; the other fields are filled from dialogs.
        binding.rdEtMessage.getValueEditText()?.addInputFilter(inputFilter)

        // In edit mode the company and device type rows get setEditableState(true), and further
        // down the SMS/GPRS radios are disabled.
        if (isEditMode) {
            binding.rdTvCompany.setEditableState(true)
            binding.rdTvDeviceType.setEditableState(true)
        }


        // Picking a schedule type resets hour, day and week to empty, time to 00:00 and the
        // calendar to now, then redraws the rows. This keeps values from the previous type out of
        // the saved request.
        scheduleForDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvScheduleFor.setValueText(checkName)
                    scheduleFor = checkId.toInt()
                    executionHour = 0
                    executionDay = 0
                    executionWeek = ""
                    executionTime = "00:00"
                    calendar.timeInMillis = System.currentTimeMillis()
                    updateExecutionView(false)
                }

            })
        }
        scheduleForDialog.setDialogTitle(getString(R.string.schedule_for))
        scheduleForDialog.setupSearch()
        // Each value row opens its dialog only when the dialog already has items. Taps before the
        // matching loader has filled the list do nothing.
        binding.rdTvScheduleFor.setOnValueTextViewClick(action = {
            if (scheduleForDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                scheduleForDialog.show()
            }

        })

        // The validity id is parsed to Int, so a non-numeric id would throw NumberFormatException
        // inside the callback.
        validityDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvValidity.setValueText(checkName)
                    validity = checkId.toInt()
                }

            })
        }
        validityDialog.setDialogTitle(getString(R.string.validity))
        validityDialog.setupSearch()
        binding.rdTvValidity.setOnValueTextViewClick(action = {
            if (validityDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                validityDialog.show()
            }
        })

        // The dialog gets items only in updateScheduleDialogs, and only when hoursList has more
        // than 60 entries.
        executionHourDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvExecutionHour.setValueText(checkName)
                    executionHour = checkId.toInt()
                }

            })
        }
        executionHourDialog.setDialogTitle(getString(R.string.execution_hour))
        executionHourDialog.setupSearch()
        binding.rdTvExecutionHour.setOnValueTextViewClick(action = {
            if (executionHourDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                executionHourDialog.show()
            }
        })

        // Day-of-month choices come from getSpinnerHelper().dayMonthListOf(), not from the server
        // data.
        executionDayMonthDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvExecutionDay.setValueText(checkName)
                    executionDay = checkId.toInt()
                }

            })
        }
        executionDayMonthDialog.setDialogTitle(getString(R.string.execution_day))
        executionDayMonthDialog.setupSearch()

        // This multi-select returns all checked weekday ids in checkId and its name text as the
        // label. Search is hidden for it, unlike the single-select dialogs.
        executionWeekDayDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setIntegration(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvExecutionDay.setValueText(checkName)
                    executionWeek = checkId
                }
            })
        }
        executionWeekDayDialog.setDialogTitle(getString(R.string.execution_day))
        executionWeekDayDialog.hideSearch()

        // The same day row opens the weekday multi-select when scheduleFor is 4165 and the
        // day-of-month list for any other type.
        binding.rdTvExecutionDay.setOnValueTextViewClick(action = {
            val isWeek = scheduleFor == 4165
            if (isWeek) {
                if (executionWeekDayDialog.getAdapter()?.getItems()!!.isNotEmpty())
                    executionWeekDayDialog.show()
            } else {
                if (executionDayMonthDialog.getAdapter()?.getItems()!!.isNotEmpty())
                    executionDayMonthDialog.show()
            }
        })

        // The id stored here is the time string itself, taken from executionTimeList.
        executionTimeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvExecutionDateTime.setValueText(checkName)
                    executionTime = checkId
                }

            })
        }
        executionTimeDialog.setDialogTitle(getString(R.string.execution_day))
        executionTimeDialog.setupSearch()

        // The picker shows time as well as date, and setMinDate(null) leaves past dates
        // selectable. Past dates are rejected later in validateInput.
        dateTimePickDialog = DateTimePickDialog(this)
        dateTimePickDialog.setShowTime(true)
        dateTimePickDialog.setDefaultDate(Date())
        dateTimePickDialog.setTitle(getString(R.string.master_date_time))
        dateTimePickDialog.setMinDate(null)
        // Only calFrom is used, and calendar is replaced by that object rather than copied into.
        // dateChanged records that the user picked a date.
        dateTimePickDialog.setOnDateTimeSelected(object : DateTimePickDialog.PoiSelectionListener {
            override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
                calendar = calFrom
                dateChanged = true
                // The row shows dd-MM-yyyy HH:mm, while saveSchedule sends the same instant as
                // yyyy-MM-dd HH:mm:ss.
                binding.rdTvExecutionDateTime.setValueText(DateFilterHelper.formatDate("dd-MM-yyyy HH:mm", calendar.time))
                dateTimePickDialog.dismiss()

            }

            override fun onDateReset() {
            }

            override fun onDateCancel() {

            }

        }, 31)
        // Type 4162 opens the date picker with the current calendar as both ends of the range.
        // Every other type picks from the time list.
        binding.rdTvExecutionDateTime.setOnValueTextViewClick(action = {
            if (scheduleFor == 4162) {
                dateTimePickDialog.setRange(calendar, calendar)
                dateTimePickDialog.show()
            } else {
                if (executionTimeDialog.getAdapter()?.getItems()!!.isNotEmpty())
                    executionTimeDialog.show()
            }
        })

        // Picking a different company, compared ignoring case, clears vehicles and condition rows
        // and reloads device types, which in turn reloads vehicles and commands. Re-picking the
        // same company only updates the label.
        companyDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCompany.setValueText(checkName)
                    if (!getCompanyId().equals(checkId, true)) {
                        setCompanyId(checkId)
                        vehicleId = ""
                        conditionAdapter?.clear()
                        loadDeviceTypes()
                    }

                }

            })
        }

        companyDialog.setDialogTitle(getString(R.string.company))
        binding.rdTvCompany.setOnValueTextViewClick(action = { if (companyDialog.getAdapter()?.getItems()!!.isNotEmpty()) companyDialog.show() })



        // The comparison uses the old deviceId because the assignment comes after it. For example,
        // going from 3 to 5 reloads vehicles and commands for 5, while picking 5 again reloads
        // nothing.
        deviceTypeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvDeviceType.setValueText(checkName)
                    if (deviceId != checkId.toInt()) {
                        vehicleId = ""
                        loadVehicles(checkId.toInt())
                        loadDeviceCommands(checkId.toInt())
                    }
                    deviceId = checkId.toInt()
                }

            })
        }
        deviceTypeDialog.setDialogTitle(getString(R.string.device_type))
        binding.rdTvDeviceType.setOnValueTextViewClick(action = {
            if (deviceTypeDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                deviceTypeDialog.show()
            }
        })

        // Multi-select of vehicles. The returned checkId replaces vehicleId whole.
        vehicleDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setIntegration(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvObject.setValueText(checkName)
                    vehicleId = checkId
                }
            })
        }
        vehicleDialog.setDialogTitle(getString(R.string.`object`))
        binding.rdTvObject.setOnValueTextViewClick(action = {
            if (vehicleDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                vehicleDialog.show()
            }
        })

        // Picking a command copies its template plus a trailing space into the message. Custom
        // maps to "", so the message becomes a single space.
        commandDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelected(object : SelectionListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCommand.setValueText(checkName)
                    commandId = checkId.toInt()
                    val message = commandMessages[checkId]
                    if (message != null) binding.rdEtMessage.setValueText("$message ")
                }

            })
        }
        commandDialog.setDialogTitle(getString(R.string.command))
        binding.rdTvCommand.setOnValueTextViewClick(action = {
            if (commandDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                commandDialog.show()
            }
        })



        // Index 0 is treated as SMS everywhere in this class: in save, in updateCommandDisplay and
        // in applyEditData.
        binding.rdRbSmsGprs.setRadioItems(ArrayList(listOf(*resources.getStringArray(R.array.SMS_GPRS_array))))

        // Both radios are disabled in edit mode, so a saved schedule keeps its SMS or GPRS type.
        if (isEditMode) {
            binding.rdRbSmsGprs.getRadioButton(0).isEnabled = false
            binding.rdRbSmsGprs.getRadioButton(1).isEnabled = false
        }

        binding.btnAddCondition.setOnClickListener { openObjectPicker(it) }

        binding.rvCondition.layoutManager = LinearLayoutManager(this)
        conditionAdapter = ConditionAdapter()
        binding.rvCondition.adapter = conditionAdapter

        // The ViewModel is scoped to this activity. Every AddConditionItem posted to its live data
        // reaches onConditionUpdated while the activity is at least started.
        ViewModelProvider(this)[ConditionViewModel::class.java].getLiveData().observe(this) { item ->
            onConditionUpdated(item)
        }

        // The row is removed from onNegativeClick of the confirm dialog, the same callback
        // confirmDelete and onBackPressed use for their action. onPositiveClick does nothing.
        conditionAdapter?.setOnDelete(onDelete = { _, pair ->
            lateinit var message: String
            message = getString(R.string.do_you_want_to_delete_this_record)
            PermissionDialog.showConfirm(
                this@ScheduleCommandDetailActivity, getString(R.string.delete), message,
                getString(R.string.yes), getString(
                    R.string.no
                ), false, object : PermissionDialogListener {
                    override fun onPositiveClick() {

                    }

                    override fun onNegativeClick() {
                        conditionAdapter?.removeItem(pair)
                    }

                })
        })

        // Opens ObjectPickerFragment preloaded with the tapped row, and the row is replaced in the
        // adapter with the result.
        conditionAdapter?.setOnEdit(onEdit = { pos, pair ->
            val fragment = ObjectPickerFragment()
            FragmentUtils.addFragment(
                supportFragmentManager, fragment, R.id.container, "", true
            )
            fragment.setItem(pair)
            fragment.setOnResult { item ->
                conditionAdapter?.updateItem(item)
            }
        })

        // Switching between SMS and GPRS drops the chosen command and message and shows the other
        // list.
        binding.rdRbSmsGprs.setOnValueCheckChangeListener { _, _ -> onSmsGprsChanged() }

        // Edit mode loads the stored schedule first and calls loadCompanies only after
        // applyEditData, so the lists preselect the stored ids.
        if (!isEditMode) {
            loadCompanies()
        } else {
            loadScheduleDetail()
        }

    }

    /**
     * Runs once raw data arrives. In create mode it takes the first entry of each list as the
     * default. In edit mode it only marks the values applyEditData already set.
     */
    private fun updateScheduleDialogs() {
        if (!isEditMode && scheduleForList.isNotEmpty()) {
            scheduleFor = scheduleForList[0].spinnerId.toInt()
        }
        scheduleForDialog.setItems(scheduleForList, scheduleFor.toString())
        binding.rdTvScheduleFor.setValueText(scheduleForDialog.getDisplayText())
        // The validity list is built only when hoursList has more than 15 entries, and the hour
        // list only when it has more than 60. With 24 entries validity gets items, but the hour
        // dialog stays empty and its row ignores taps.
        if (hoursList.size > 15) {
            val validityList = getSpinnerHelper().dateTimePickDialogListOf(hoursList, true)
            if (!isEditMode && hoursList.isNotEmpty()) {
                validity = validityList[0].spinnerId.toInt()
            }
            validityDialog.setItems(validityList, validity.toString())
            binding.rdTvValidity.setValueText(validityDialog.getDisplayText())
        }

        if (hoursList.size > 60) {
            val hourList = getSpinnerHelper().dateTimePickDialogListOf(hoursList, false)
            executionHourDialog.setItems(hourList, executionHour.toString())
            binding.rdTvExecutionHour.setValueText(executionHourDialog.getDisplayText())
        }
        executionWeekDayDialog.setItems(weekDayList, executionWeek)
        val dayList = getSpinnerHelper().dayMonthListOf()
        executionDayMonthDialog.setItems(dayList, executionDay.toString())
        // In create mode the first time entry becomes the default execution time.
        if (!isEditMode) executionTime = executionTimeList[0].spinnerId
        executionTimeDialog.setItems(executionTimeList, executionTime)
    }

    /**
     * Copies the stored schedule into the fields before any list is loaded. The loaders later use
     * these fields as the ids to check.
     */
    private fun applyEditData(data: ScheduleCommandEditData) {
        companyDto = data.companyId.toString()
        deviceId = data.deviceId
        vehicleId = data.vehicleId
        // A type equal to sms, ignoring case, selects index 0, and any other value selects index
        // 1.
        binding.rdRbSmsGprs.setCheckedPosition(if (data.type.equals("sms", true)) 0 else 1, true)
        // The chosen radio gets the dark grey tick drawable, since both radios are disabled in
        // edit mode.
        var selectedRadio = if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) binding.rdRbSmsGprs.getRadioButton(0) else binding.rdRbSmsGprs.getRadioButton(1)
        selectedRadio.setButtonDrawable(R.drawable.ic_tick_dark_grey)
        commandId = data.commandId
        binding.rdEtMessage.setValueText(data.message)
        scheduleFor = data.scheduleFor
        // Stored numeric strings go through toIntOrNull, so a blank or non-numeric validity
        // becomes 0.
        validity = data.validity.toIntOrNull() ?: 0
        editData = data
        // The calendar takes the stored millis, so both the 4162 display and the past-date check
        // start from the saved time.
        calendar.timeInMillis = data.executionDateMillis
        // Only the fields the stored schedule type uses are copied; all others keep their
        // defaults.
        when (scheduleFor) {
            4162 -> {
                binding.rdTvExecutionDateTime.setValueText(data.executionDate)
            }
            4163 -> {
                executionHour = data.executionHour.toIntOrNull() ?: 0
            }
            4164 -> {
                executionTime = data.executionTime
            }
            4165 -> {
                executionWeek = data.executionWeek
                executionTime = data.executionTime
            }
            4166 -> {
                executionDay = data.executionDay.toIntOrNull() ?: 0
                executionTime = data.executionTime
            }
        }
    }

    /**
     * Clears the command and message, then rebuilds the command list for the newly checked radio.
     */
    private fun onSmsGprsChanged() {
        commandId = 0
        binding.rdEtMessage.setValueText("")
        updateCommandDisplay()

    }

    /**
     * In create mode the first entry, Custom with id 0, is selected. In edit mode the stored
     * commandId stays checked. An empty list shows no_record_found instead.
     */
    private fun updateCommandDisplay() {
        if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) {
            if (!isEditMode && smsCommands.isNotEmpty()) {
                commandId = smsCommands[0].spinnerId.toInt()
            }
            commandDialog.setItems(smsCommands, commandId.toString())
            binding.rdTvCommand.setValueText(if (smsCommands.isEmpty()) getString(R.string.no_record_found) else commandDialog.getDisplayText())
        } else {
            if (!isEditMode && gprsCommands.isNotEmpty()) commandId = gprsCommands[0].spinnerId.toInt()
            commandDialog.setItems(gprsCommands, commandId.toString())
            binding.rdTvCommand.setValueText(if (gprsCommands.isEmpty()) getString(R.string.no_record_found) else commandDialog.getDisplayText())
        }
    }

    /**
     * First restores the default layout: the date/time row visible with its arrow, and the hour
     * and day rows hidden. Then it adjusts for scheduleFor. With fromEdit false, a zero hour or
     * day becomes 1, so a new 4163 schedule starts at hour 1. With fromEdit true, stored zeros are
     * kept.
     */
    private fun updateExecutionView(fromEdit: Boolean) {
        binding.rdTvExecutionDateTime.setVisibility(View.VISIBLE)
        binding.rdTvExecutionDateTime.setArrowShow(true)
        binding.rdTvExecutionHour.setVisibility(View.GONE)
        binding.rdTvExecutionDay.setVisibility(View.GONE)
        binding.rdTvExecutionDateTime.setValueText(executionTimeDialog.getDisplayText())
        when (scheduleFor) {
            // Type 4358 hides the date/time row, and saveSchedule sends the current time for it.
            4358 -> {
                binding.rdTvExecutionDateTime.setVisibility(View.GONE)
            }
            4162 -> {
                // Type 4162 hides the arrow and shows the calendar in dd-MM-yyyy HH:mm.
                binding.rdTvExecutionDateTime.setArrowShow(false)
                binding.rdTvExecutionDateTime.setValueText(DateFilterHelper.formatDate("dd-MM-yyyy HH:mm", calendar.time))
            }
            4163 -> {
                if (!fromEdit && executionHour == 0) executionHour = 1
                executionHourDialog.setCheckId(executionHour.toString())

                binding.rdTvExecutionDateTime.setVisibility(View.GONE)
                binding.rdTvExecutionHour.setVisibility(View.VISIBLE)
                binding.rdTvExecutionHour.setValueText(executionHourDialog.getDisplayText())
            }
            4164 -> {
                binding.rdTvExecutionDateTime.setValueText(executionTimeDialog.getDisplayText())
            }
            4165 -> {
                // Clears the day label when no weekday is chosen, before the dialog's display text
                // is applied.
                if (executionWeek.isEmpty()) binding.rdTvExecutionDay.setValueText("")
                binding.rdTvExecutionDay.setVisibility(View.VISIBLE)
                executionWeekDayDialog.setCheckId(executionWeek)
                binding.rdTvExecutionDay.setValueText(executionWeekDayDialog.getDisplayText())
                binding.rdTvExecutionDateTime.setValueText(executionTimeDialog.getDisplayText())
            }
            4166 -> {
                if (!fromEdit && executionDay == 0) executionDay = 1
                executionDayMonthDialog.setCheckId(executionDay.toString())
                binding.rdTvExecutionDay.setValueText(executionDayMonthDialog.getDisplayText())
                binding.rdTvExecutionDay.setVisibility(View.VISIBLE)
                binding.rdTvExecutionDateTime.setValueText(executionTimeDialog.getDisplayText())
            }
        }
    }

    /**
     * An open fragment such as the condition picker is popped first. Otherwise a nonzero
     * scheduleCommandId asks before finishing, and any other case falls back to the normal back
     * behaviour.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            scheduleCommandId != 0 -> {
                lateinit var message: String
                message = getString(R.string.add_object_discard_changes_label)
                PermissionDialog.showConfirm(
                    this, getString(R.string.discard_changes), message, getString(R.string.yes), getString(R.string.no), true, object : PermissionDialogListener {
                        override fun onPositiveClick() {

                        }

                        override fun onNegativeClick() {
                            finish()
                        }

                    })
            }
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance registered when an older one is destroyed
        // later.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        // Reset is always hidden and delete shows only in edit mode.
        menu.findItem(R.id.menu_reset).isVisible = false
        menuDelete.isVisible = isEditMode
        return true
    }

    /**
     * Save runs only after validateInput passes. Home goes through onBackPressed so the same
     * discard confirmation applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                confirmDelete()
            }
            R.id.menu_save -> {
                if (validateInput()) saveSchedule()
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    /**
     * Checks run in this order and stop at the first failure, showing its message: future date,
     * company, weekdays, percent sign in the message, vehicles.
     */
    private fun validateInput(): Boolean {

        // For type 4162, a new schedule must lie in the future. An edited one is checked only if
        // the user picked a new date.
        if (scheduleFor == 4162) {
            if (isEditMode) {
                if (dateChanged && System.currentTimeMillis() > calendar.timeInMillis) {
                    showToast(getString(R.string.future_date_check))
                    return false
                }
            } else {
                if (System.currentTimeMillis() > calendar.timeInMillis) {
                    showToast(getString(R.string.future_date_check))
                    return false
                }
            }
        }


        if (companyDto.isEmpty()) {
            showToast(getString(R.string.please_select_company))
            return false
        }
        if (scheduleFor == 4165 && executionWeek.isEmpty()) {
            showToast(getString(R.string.please_select_weekdays))
            return false
        }
        // A message containing % opens a message dialog instead of a toast.
        if (!binding.rdEtMessage.getValueText().isNullOrEmpty()) {
            if (binding.rdEtMessage.getValueText()!!.contains("%", true)) {
                PermissionDialog.showMessage(
                    this, getString(R.string.message), getString(R.string.error_percentage_error), getString(R.string.close), true,
                    object : PermissionDialogListener {
                        override fun onPositiveClick() {
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )
                return false
            }
        }
        // loadVehicles turns an empty vehicleId into "0" once vehicles load, so this fails only
        // while vehicleId is still empty.
        if (vehicleId.isEmpty()) {
            showToast(getString(R.string.please_select_vehicle))
            return false
        }

        return true
    }

    /**
     * Every field is written first with a default, then the schedule type overrides the relevant
     * ones. execution_date defaults to now, execution_time and execution_week to "".
     * execution_hour and execution_day are always sent.
     */
    private fun saveSchedule() {
        val requestJson = JSONObject()
        requestJson.put("schedule_command_id", scheduleCommandId)
        // Mode 0 is insert and 1 is update; deleteSchedule uses 2. The matching action string
        // Insert, Update or Delete is also passed to submitScheduleCommand.
        requestJson.put("mode", if (isEditMode) 1 else 0)
        requestJson.put("user_id", prefs.userId)
        requestJson.put("company_id", companyDto)
        requestJson.put("type", if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) "sms" else "gprs")
        requestJson.put("device_id", deviceId)
        requestJson.put("vehicle_id", vehicleId)
        requestJson.put("command_id", commandId)
        // A null or empty message is sent as "".
        requestJson.put("message", if (binding.rdEtMessage.getValueText().isNullOrEmpty()) "" else binding.rdEtMessage.getValueText())
        requestJson.put("schedule_for", scheduleFor)
        requestJson.put("validity", validity)
        requestJson.put("execution_date", DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
        requestJson.put("execution_hour", executionHour)
        requestJson.put("execution_time", "")
        requestJson.put("execution_week", "")
        requestJson.put("execution_day", executionDay)

        // 4162 sends the picked date, 4358 the current time, 4164-4166 their execution time, week or day
        when (scheduleFor) {
            4162 -> {
                requestJson.put("execution_date", DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", calendar.timeInMillis))
            }
            4358 -> {
                requestJson.put("execution_date", DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
            }
            4164 -> {
                requestJson.put("execution_time", executionTime)
            }
            4165 -> {
                requestJson.put("execution_week", executionWeek)
                requestJson.put("execution_time", executionTime)
            }
            4166 -> {
                requestJson.put("execution_day", executionDay)
                requestJson.put("execution_time", executionTime)
            }
        }

        val conditionArray = JSONArray()
        // Each condition row is sent as its condition_for id plus geofence_id. No rows produce an
        // empty array.
        for (cond in conditionAdapter!!.getItems()) {
            val objItem = JSONObject()
            objItem.put("condition_for", cond.conditionId)
            objItem.put("geofence_id", cond.geofenceId)
            conditionArray.put(objItem)
        }
        requestJson.put("condition_info", conditionArray)
        // The request is sent only when isLocationEnabled() returns true; otherwise resetSession()
        // runs and nothing is sent. Every loader in this class follows the same gate.
        if (isLocationEnabled()) {
            showLoader()

            val body = requestJson.toString()
            getApiService().submitScheduleCommand(
                body, if (!isEditMode) "Insert" else "Update", scheduleCommandId.toString(), token = prefs.token
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ApiResponse<Any>> {
                override fun onComplete() {
                }

                // On success the result is RESULT_OK and the screen closes. Otherwise a retry
                // toast shows and the form stays filled.
                override fun onNext(response: ApiResponse<Any>) {
                    hideLoader()
                    if (response.isSuccess()) {
                        showLongToast(if (isEditMode) getString(R.string.schedule_update_successfully) else getString(R.string.command_added_successfully))
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showLongToast(getString(R.string.try_again))
                    }
                }

                // Any stream error hides the loader and shows the default error, leaving the form
                // as it was.
                override fun onError(e: Throwable) {
                    hideLoader()
                    showDefaultError()
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
        } else {
            resetSession()
        }
    }

    /**
     * A company must be chosen before the condition picker opens; the view argument is not read.
     */
    private fun openObjectPicker(view: View) {
        if (companyDto.isNotEmpty()) {
            val fragment = ObjectPickerFragment()
            FragmentUtils.addFragment(
                supportFragmentManager, fragment, R.id.container, "", true
            )
        } else {
            showToast(getString(R.string.please_select_company))
        }
    }

    /**
     * deleteSchedule runs from onNegativeClick. An exception while showing the dialog is only
     * printed.
     */
    private fun confirmDelete() {
        lateinit var message: String

        message = getString(R.string.do_you_want_to_delete_this_record)
        try {
            PermissionDialog.showConfirm(
                this@ScheduleCommandDetailActivity, getString(R.string.delete_command), message, getString(R.string.yes), getString(R.string.no), false,
                object : PermissionDialogListener {
                    override fun onPositiveClick() {

                    }

                    override fun onNegativeClick() {
                        deleteSchedule()

                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The body holds only the schedule id, mode 2 and the user id; the path carries the Delete
     * action and the id.
     */
    private fun deleteSchedule() {
        val requestJson = JSONObject()
        requestJson.put("schedule_command_id", scheduleCommandId)
        requestJson.put("mode", 2)
        requestJson.put("user_id", prefs.userId)

        if (isLocationEnabled()) {
            showLoader()
            val body = requestJson.toString()
            getApiService().submitScheduleCommand(
                body, "Delete", scheduleCommandId.toString(), token = prefs.token
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ApiResponse<Any>> {
                override fun onComplete() {
                }

                override fun onNext(response: ApiResponse<Any>) {
                    hideLoader()
                    if (response.isSuccess()) {
                        showLongToast(getString(R.string.send_command_delete_successfully))
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showLongToast(getString(R.string.try_again))
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoader()
                    showDefaultError()
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
        } else {
            resetSession()
        }
    }

    /**
     * Created in onCreate. Its rows are what saveSchedule serialises and what both conflict checks
     * scan.
     */
    private var conditionAdapter: ConditionAdapter? = null


    private lateinit var dateTimePickDialog: DateTimePickDialog

    /**
     * Routes live-data items into the adapter through updateItem.
     */
    private fun onConditionUpdated(item: AddConditionItem) {
        conditionAdapter?.updateItem(item)
    }

    /**
     * Scans existing rows for a new condition id. It returns true after showing a dialog when the
     * same id exists, ignoring case, or when both ids are in the 4167/4168 pair. For example,
     * existing 4167 with new 4168 shows the geofence error, while new 4167 shows the duplicate
     * error because equality is checked first.
     */
    fun hasConflictingCondition(conditionId: String): Boolean {
        for (item in conditionAdapter?.getItems()!!) {

            if (item.conditionId.equals(conditionId, true)) {
                showDuplicateError()
                return true
            }

            // 4167 and 4168 are geofence conditions; only one of them may be added
            if ((conditionId.equals("4167", true) || conditionId.equals(
                    "4168", true
                )) && (item.conditionId.equals("4167", true) || item.conditionId.equals("4168", true))
            ) {
                showGeofenceError()
                return true
            }

        }
        return false
    }

    /**
     * The null listener means the dialog carries no callbacks.
     */
    private fun showDuplicateError() {
        PermissionDialog.showMessage(
            this, getString(R.string.duplicate), getString(R.string.condition_for_duplicate_record), getString(R.string.ok), false, null
        )
    }

    /**
     * The title is empty and only the message explains the conflict.
     */
    private fun showGeofenceError() {
        PermissionDialog.showMessage(
            this, "", getString(R.string.error_geofence_inside_outside), getString(R.string.ok), true,
            object : PermissionDialogListener {
                override fun onPositiveClick() {
                }

                override fun onNegativeClick() {
                }
            }
        )
    }

    /**
     * Returns the live list, not a copy; loadScheduleRawData adds to it through this getter.
     */
    fun getConditionForList(): ArrayList<SpinnerItem> = conditionForList

    /**
     * Load commands for selected device
     */
    fun loadDeviceCommands(deviceType: Int) {
        // Both command lists are emptied before the request, so until the response arrives they
        // hold nothing. commandMessages is not cleared, and ids from the new response overwrite
        // older entries.
        if (isLocationEnabled()) {
            showLoader()
            smsCommands.clear()
            gprsCommands.clear()

            getApiService().getDeviceCommand(
                prefs.userId,
                companyDto,
                deviceType
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<DeviceCommandModel>>(this) {
                    override fun onSuccess(response: ApiResponse<DeviceCommandModel>) {

                        try {
                            // Custom with id 0 goes first in both lists with an empty template, so
                            // updateCommandDisplay in create mode always lands on it.
                            gprsCommands.add(SpinnerItem("0", "Custom"))
                            smsCommands.add(SpinnerItem("0", "Custom"))
                            commandMessages["0"] = ""
                            response.data?.let { data ->
                                data.gprs.forEach {
                                    gprsCommands.add(SpinnerItem(it.value, it.name))
                                    commandMessages[it.value] = it.message
                                }
                                data.sms.forEach {
                                    smsCommands.add(SpinnerItem(it.value, it.name))
                                    commandMessages[it.value] = it.message
                                }

                                // Redraws only when the response has data; with null data the
                                // lists keep just the Custom entries but the label is not
                                // refreshed.
                                updateCommandDisplay()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            resetSession()
        }
    }

    /**
     * Load companies list
     */
    private fun loadCompanies() {
        // The company list is requested with the user id and fixed arguments. In create mode the
        // first company becomes the selection; in edit mode companyDto from applyEditData stays
        // checked.
        if (isLocationEnabled()) {
            showLoader()
            getApiService().getCompanyRights(
                prefs.userId,
                "2257",
                "Open",
                "Detail",
                prefs.token,
                0
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {

                        try {
                            response.data?.let { data ->
                                if (data.size > 0) {
                                    val list = arrayListOf<SpinnerItem>()
                                    data.forEach { (companyId, companyName) ->
                                        list.add(SpinnerItem(companyId, companyName))
                                    }
                                    if (!isEditMode && list.size > 0) {
                                        setCompanyId(list[0].spinnerId)
                                    }
                                    companyDialog.setItems(list, getCompanyId())
                                    binding.rdTvCompany.setValueText(companyDialog.getDisplayText())
                                    // Device types and raw schedule data load in parallel once a
                                    // company is set. An empty company list shows no_record_found
                                    // and loads neither.
                                    loadDeviceTypes()
                                    loadScheduleRawData()

                                } else {
                                    binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

        } else {
            resetSession()
        }
    }

    fun loadScheduleRawData() {
        // Raw data is requested for prefs.selectedCompanyId. The lists are appended to, never
        // cleared, and each loadCompanies success triggers one call.
        if (isLocationEnabled()) {
            showLoader()
            getApiService().getRawData(prefs.selectedCompanyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiCallback<ApiResponse<ScheduleCommandRawData>>(this) {
                override fun onSuccess(response: ApiResponse<ScheduleCommandRawData>) {

                    try {
                        val conditions = Hashtable<String, String>()
                        response.data?.let { data ->
                            data.scheduleFor.sortBy { it.value }
                            data.scheduleFor.forEach { item ->
                                scheduleForList.add(SpinnerItem(item.value, item.name))
                            }
                            // Each hours entry feeds two lists: its value as id and label in
                            // hoursList, and its name as id and label in executionTimeList.
                            data.hours.forEach { item ->
                                hoursList.add(SpinnerItem(item.value, item.value))
                                executionTimeList.add(SpinnerItem(item.name, item.name))
                            }

                            data.dayOfWeek.forEach { item ->
                                weekDayList.add(SpinnerItem(item.value, item.name))
                            }
                            data.conditionFor.forEach { item ->
                                getConditionForList().add(SpinnerItem(item.value, item.name))
                                // The id-to-name map lets stored edit conditions get their display
                                // names.
                                conditions[item.value] = item.name
                            }
                            updateScheduleDialogs()

                            // In edit mode each stored condition gets its name before entering the
                            // adapter. An id missing from conditionFor throws at !!, which the
                            // catch below swallows, so the remaining stored conditions are not
                            // added.
                            if (isEditMode) {
                                updateExecutionView(true)
                                editData.conditionInfo.forEach {
                                    it.condition = conditions[it.conditionId]!!
                                    conditionAdapter?.updateItem(it)
                                }
                            } else {
                                updateExecutionView(false)
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            resetSession()
        }
    }

    private fun loadScheduleDetail() {
        // Stored data is applied before loadCompanies, so its ids drive preselection.
        // loadCompanies also runs when data is null, then with create-mode state left at defaults.
        if (isLocationEnabled()) {
            showLoader()
            getApiService().getScheduleCommandEditData(scheduleCommandId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiCallback<ApiResponse<ScheduleCommandEditData>>(this) {
                override fun onSuccess(response: ApiResponse<ScheduleCommandEditData>) {
                    response.data?.let { applyEditData(it) }
                    loadCompanies()
                }
            })
        } else {
            resetSession()
        }

    }

    private fun loadDeviceTypes() {
        // In create mode the first device type is chosen, and vehicles and commands load for it.
        // In edit mode the stored deviceId stays checked. An unsuccessful or empty response marks
        // the device type, object and command rows no_record_found.
        if (isLocationEnabled()) {
            showLoader()
            getApiService().getDeviceType(
                companyDto
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        if (response.isSuccess()) {
                            if (!response.data.isNullOrEmpty()) {
                                val list = arrayListOf<SpinnerItem>()
                                response.data?.let { data ->
                                    for (i in data.indices) {
                                        list.add(SpinnerItem(data[i].value.toString(), data[i].name))
                                    }
                                }
                                if (!isEditMode && list.size > 0) {
                                    deviceId = list[0].spinnerId.toInt()
                                }
                                deviceTypeDialog.setItems(list, deviceId.toString())
                                binding.rdTvDeviceType.setValueText(deviceTypeDialog.getDisplayText())
                                loadVehicles(deviceId)
                                loadDeviceCommands(deviceId)
                            } else {
                                binding.rdTvDeviceType.setValueText(getString(R.string.no_record_found))
                                binding.rdTvObject.setValueText(getString(R.string.no_record_found))
                                binding.rdTvCommand.setValueText(getString(R.string.no_record_found))
                            }
                        } else {
                            binding.rdTvDeviceType.setValueText(getString(R.string.no_record_found))
                            binding.rdTvObject.setValueText(getString(R.string.no_record_found))
                            binding.rdTvCommand.setValueText(getString(R.string.no_record_found))
                        }
                    }
                })
        } else {
            resetSession()
        }
    }


    /**
     * Load vehicles for selected company and vehicle type
     */
    fun loadVehicles(deviceTypeId: Int) {
        // Builds the list with All, id 0, first. An empty vehicleId becomes "0", which checks
        // every entry.
        if (isLocationEnabled()) {
            showLoader()
            getApiService().getDeviceBasedVehicle(
                prefs.userId,
                companyDto,
                deviceTypeId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        try {
                            if (vehicleId.isEmpty()) vehicleId = "0"
                            val isAll = vehicleId.equals("0", true)
                            val list = arrayListOf<SpinnerItem>()
                            val all = SpinnerItem("0", "All")
                            all.isChecked = isAll
                            list.add(all)
                            // Trailing empty parts are dropped, so "12,15," splits to 12 and 15,
                            // and only those entries are checked.
                            val split = vehicleId.split(",").dropLastWhile { it.isEmpty() }

                            response.data?.let { data ->
                                for (model in data) {
                                    val item = SpinnerItem("" + model.value, model.name)
                                    if (isAll) item.isChecked = true else item.isChecked = split.contains(item.spinnerId)
                                    list.add(item)
                                }

                                vehicleDialog.setItems(list, vehicleId)
                                // In create mode vehicleId becomes the All entry's id "0" after
                                // the dialog already received the previous value.
                                if (!isEditMode && list.size > 0) {
                                    vehicleId = list[0].spinnerId
                                }
                                binding.rdTvObject.setValueText(vehicleDialog.getDisplayText())
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            resetSession()
        }
    }

    /**
     * Checks an edited row against the others. It returns false when the row's own id contains the
     * new id, ignoring case, and when both ids are in the 4167/4168 pair, so switching between
     * those two is allowed. Otherwise it scans all rows like hasConflictingCondition and shows the
     * matching dialog on a hit.
     */
    fun isConflictingCondition(conditionId: String, addConditionItem: AddConditionItem): Boolean {
        if ((addConditionItem.conditionId.contains(conditionId, true))) {
            return false
        }
        if ((addConditionItem.conditionId.equals("4167", true) || addConditionItem.conditionId.equals(
                "4168", true
            )) && (conditionId.equals("4167", true) || conditionId.equals("4168", true))
        ) {
            return false
        } else {
            for (cond in conditionAdapter?.getItems()!!) {
                if (cond.conditionId.equals(conditionId, true)) {
                    showDuplicateError()
                    return true
                }
                if ((cond.conditionId.equals("4167", true) || cond.conditionId.equals(
                        "4168", true
                    )) && (conditionId.equals("4167", true) || conditionId.equals("4168", true))
                ) {
                    showGeofenceError()
                    return true
                }
            }
        }
        return false
    }

}
