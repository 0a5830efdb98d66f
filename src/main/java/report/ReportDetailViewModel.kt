package report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ApiResponse
import app.api.MobileServiceApi
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import utils.DateFilterHelper
import java.util.Calendar

/**
 * Loads the rows of a report's detail screen (report.BaseReportActivity) for one vehicle and
 * range from the server, for the signed-in user: the rows, or an error with the server's message
 * or the call's failure.
 */
class ReportDetailViewModel<T>(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences(application)
    private val api: MobileServiceApi
        get() = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)

    val result = MutableLiveData<ResultState<ArrayList<T>>>()

    /** The fuel economy of the vehicle's trips in the range. */
    fun loadFuelEconomy(vehicleId: Int, from: Calendar, to: Calendar, datePosition: Int) = load {
        api.getFuelEconomyDetail(request(vehicleId, from, to).apply { addProperty("date_position", datePosition) })
    }

    /** The services done on the branch's objects in the range; filter is "Open" or "Filter". */
    fun loadMaintenanceHistoryDetail(branchId: Int, from: Calendar, to: Calendar, filter: String) = load {
        api.getMaintenanceHistoryDetail(JsonObject().apply {
            addProperty("user_id", prefs.userId)
            addProperty("branch_id", branchId)
            addProperty("from_date", DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", from.time))
            addProperty("to_date", DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", to.time))
            addProperty("Action", filter)
        })
    }

    fun getMaintenanceHistoryDetailData(): LiveData<ResultState<ArrayList<T>>> = result

    private fun request(vehicleId: Int, from: Calendar, to: Calendar) = JsonObject().apply {
        addProperty("user_id", prefs.userId)
        addProperty("vehicle_id", vehicleId)
        addProperty("from_date", DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", from.time))
        addProperty("to_date", DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", to.time))
        addProperty("time_zone", prefs.timeZone)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> load(call: suspend () -> ApiResponse<ArrayList<R>>) {
        result.value = ResultState.Loading
        viewModelScope.launch { result.value = ResultState.of(call) as ResultState<ArrayList<T>> }
    }

    /** The vehicle's abnormal fuel events in the range, for the summary report it opened from. */
    fun loadFuelAbnormalDetails(vehicleId: Int, from: Calendar, to: Calendar, overviewHeaderId: String) = load {
        api.getFuelAbnormalDetail(request(vehicleId, from, to).apply { addProperty("overview_header_id", overviewHeaderId) })
    }

    fun getFuelAbnormalDetails(): LiveData<ResultState<ArrayList<T>>> = result
}
