/*
 * Builds a service client from the stored server settings, then asks for one vehicle's battery
 * chart in the view model's scope, sending the user and project ids with the vehicle id, and posts
 * the wrapped reply to the one LiveData the screen observes. Nothing is posted before the request
 * starts, so an observer sees no loading state, only finished results, and keeps its previous
 * value until then.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiParams
import app.api.ApiClient
import app.api.MobileServiceApi
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.ChartBatteryUsage

/** Fetches a vehicle's battery level readings (getBatteryLevelChartData) for the battery usage screen. */
class BatteryUsageViewModel(application: Application) : AndroidViewModel(application) {
    private val batteryUsageData = MutableLiveData<ResultState<ChartBatteryUsage>>()

    fun getBatteryUsageData(): LiveData<ResultState<ChartBatteryUsage>> = batteryUsageData

    fun fetchBatteryUsage(vehicleId: Int) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        viewModelScope.launch {
            batteryUsageData.value = ResultState.of {
                api.getBatteryLevelChartData(
                    ApiParams.create("user_id" to prefs.userId, "project_id" to prefs.projectId, "vehicle_id" to vehicleId)
                )
            }
        }
    }
}
