/*
 * Each fetch first sets result to Loading, then launches a coroutine on the view model's scope
 * that builds the API client from the saved server settings and sends one battery temperature
 * request. Whatever ResultState.of makes of the call replaces Loading in result. Both dates are
 * sent as text through format.
 */
package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MobileServiceApi
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import utils.DateFilterHelper
import java.util.Calendar

/** Loads a vehicle's battery temperature readings for a chart report screen into result. */
class ChartViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences(application)
    val result = MutableLiveData<ResultState<Any>>()

    fun fetchData(vehicleId: Int, from: Calendar, to: Calendar, screenId: String) {
        // This is set before the launch, so an observer sees Loading before any reply is posted.
        result.value = ResultState.Loading
        viewModelScope.launch {
            result.value = ResultState.of {
                // The server settings are read from preferences on each fetch rather than held by
                // the view model.
                ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)
                    .getBatteryTemperatureReport3(JsonObject().apply {
                        addProperty("user_id", prefs.userId)
                        addProperty("vehicle_id", vehicleId)
                        addProperty("from_date", format(from))
                        addProperty("to_date", format(to))
                        // Keys go out exactly as spelled here, including ScreenId's different
                        // casing.
                        addProperty("ScreenId", screenId)
                    })
            }
        }
    }

    private fun format(date: Calendar): String = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", date.time)
}
