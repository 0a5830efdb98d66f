/*
 * All server calls go through fetch, which posts Loading and then the wrapped reply into the state
 * it is given, so each call has its own LiveData. The acknowledgement calls read the reminder and
 * vehicle ids from the report row passed in. The reminder screen's load needs reminderItem set
 * first, and the notify, edit and filter values are plain fields that the view model keeps for the
 * screen across configuration changes.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiParams
import app.api.ApiClient
import app.api.ApiResponse
import app.api.MobileServiceApi
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem

/**
 * The reminder screens' server calls. For an acknowledgement: what the server reads for the
 * reminder at a chosen date (getReminderData), and the acknowledgement itself with the values
 * read (acknowledgeReminder). For the reminder screen: the reminder it was opened for, read again
 * from the server (getMiniReminder), and the reminder types to pick from (getMiniReminderType).
 */
class ReminderViewModel(application: Application) : AndroidViewModel(application) {
    private val ackDetail = MutableLiveData<ResultState<ReminderStatusAckItem>>()
    private val acknowledgeResult = MutableLiveData<ResultState<Any>>()

    fun getAckDetail(): LiveData<ResultState<ReminderStatusAckItem>> = ackDetail

    fun getAcknowledgeResult(): LiveData<ResultState<Any>> = acknowledgeResult

    /**
     * The date string is sent as the caller gives it, with no reformatting, unlike the acknowledge
     * date below.
     */
    fun fetchAckDetail(item: ReminderStatusReportItem, date: String) = fetch(ackDetail) { api, prefs ->
        api.getReminderData(
            ApiParams.create(
                "user_id" to prefs.userId, "project_id" to prefs.projectId,
                "reminder_id" to item.reminderId, "vehicle_id" to item.objectId, "date" to date
            )
        )
    }

    /**
     * The chosen Calendar is sent in the yyyy-MM-dd HH:mm:ss pattern with English digits, so 14:30
     * on the fifth day of the third month ends in -03-05 14:30:00; the row's distance and hour go
     * with it as the values read.
     */
    fun acknowledgeReminder(item: ReminderStatusReportItem, date: Calendar) = fetch(acknowledgeResult) { api, prefs ->
        api.acknowledgeReminder(
            ApiParams.create(
                "user_id" to prefs.userId, "project_id" to prefs.projectId,
                "reminder_id" to item.reminderId, "vehicle_id" to item.objectId,
                "acknowledge_date" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date.time),
                "distance" to item.distance, "hour" to item.hour
            )
        )
    }

    /**
     * Must be called on the main thread, because Loading is set directly with setValue before the
     * coroutine starts.
     */
    private fun <T> fetch(
        state: MutableLiveData<ResultState<T>>,
        call: suspend (MobileServiceApi, AppPreferences) -> ApiResponse<T>
    ) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        state.value = ResultState.Loading
        viewModelScope.launch {
            state.value = ResultState.of { call(api, prefs) }
        }
    }

    /**
     * The reminder the screen was opened for; loadReminderData reads its id when the request runs.
     */
    private val reminderItem = MutableLiveData<ReminderOverviewItem>()
    private val reminderData = MutableLiveData<ResultState<ArrayList<ReminderOverviewItem>>>()
    private val reminderTypes = MutableLiveData<ResultState<ArrayList<ReminderTypeItem>>>()
    /**
     * These values can be read from anywhere but changed only through their setters below.
     */
    var isNotify = false
        private set
    var isEditMode = false
        private set
    var filterItems: ArrayList<FilterItems> = ArrayList()
        private set

    fun getReminderItem(): MutableLiveData<ReminderOverviewItem> = reminderItem

    fun getReminderData(): LiveData<ResultState<ArrayList<ReminderOverviewItem>>> = reminderData

    fun getReminderTypes(): LiveData<ResultState<ArrayList<ReminderTypeItem>>> = reminderTypes

    fun setNotify(notify: Boolean) {
        isNotify = notify
    }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    /**
     * Keeps the list it is given, not a copy, so later changes the caller makes to that list show
     * here.
     */
    fun setFilterItems(items: ArrayList<FilterItems>) {
        filterItems = items
    }

    /**
     * With no reminderItem set, reminder id 0 is sent instead of the call failing.
     */
    fun loadReminderData() = fetch(reminderData) { api, prefs ->
        api.getMiniReminder(
            ApiParams.create(
                "user_id" to prefs.userId, "project_id" to prefs.projectId,
                "reminder_id" to (reminderItem.value?.reminderId ?: 0)
            )
        )
    }

    fun loadMasterData() = fetch(reminderTypes) { api, prefs ->
        api.getMiniReminderType(ApiParams.create("user_id" to prefs.userId, "project_id" to prefs.projectId))
    }
}
