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
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusReportItem

/**
 * The reminder screens' server calls. For an acknowledgement: what the server reads for the
 * reminder at a chosen date (getReminderData), and the acknowledgement itself with the values
 * read (acknowledgeReminder).
 */
class ReminderViewModel(application: Application) : AndroidViewModel(application) {
    private val ackDetail = MutableLiveData<ResultState<ReminderStatusAckItem>>()
    private val acknowledgeResult = MutableLiveData<ResultState<Any>>()

    fun getAckDetail(): LiveData<ResultState<ReminderStatusAckItem>> = ackDetail

    fun getAcknowledgeResult(): LiveData<ResultState<Any>> = acknowledgeResult

    fun fetchAckDetail(item: ReminderStatusReportItem, date: String) = fetch(ackDetail) { api, prefs ->
        api.getReminderData(
            ApiParams.create(
                "user_id" to prefs.userId, "project_id" to prefs.projectId,
                "reminder_id" to item.reminderId, "vehicle_id" to item.objectId, "date" to date
            )
        )
    }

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
}
