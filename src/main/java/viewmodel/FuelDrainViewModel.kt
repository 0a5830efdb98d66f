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
import utils.DateFilterHelper
import welratec.trakzee.models.FuelDrainGraphModel
import java.util.Calendar

/**
 * The fuel graph's state: the vehicle's readings for a time range (getFuelLevelChartData), the
 * picked fuel port and which series are shown (the fuel level at first).
 */
class FuelDrainViewModel(application: Application) : AndroidViewModel(application) {
    private val resultLiveData = MutableLiveData<ResultState<FuelDrainGraphModel>>()

    var vehicleId = 0
    var selectedPortId = 0
    var maxSpeed = 0
    var fuelUnit = ""
    var isAlgorithmVisible = true
    var isRawDataVisible = false
    var isIgnitionVisible = false
    var isSpeedVisible = false
    var isPwrVisible = false

    fun getResultLiveData(): LiveData<ResultState<FuelDrainGraphModel>> = resultLiveData

    /** The fuel unit of the readings' levels. */
    fun getUnit(): String = fuelUnit

    /** Ignition and power bars stand on the speed axis, as high as the top speed. */
    fun getBarHeight(): Int = maxSpeed

    fun loadFuelData(vehicleId: Int, from: Calendar, to: Calendar) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        val body = ApiParams.create(
            "user_id" to prefs.userId, "project_id" to prefs.projectId, "vehicle_id" to vehicleId,
            "from_date" to DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", from.time),
            "to_date" to DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", to.time)
        )
        viewModelScope.launch {
            resultLiveData.value = ResultState.of { api.getFuelLevelChartData(body) }
        }
    }
}
