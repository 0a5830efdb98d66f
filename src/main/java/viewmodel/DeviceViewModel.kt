package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MobileServiceApi
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.DeviceTypeItem

/**
 * Fetches the GPS device models (getGPSDeviceModel) that the device filter lists as device types.
 * A reply the server refuses becomes an error with its message.
 */
class DeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val deviceTypes = MutableLiveData<ResultState<ArrayList<DeviceTypeItem>>>()

    fun getDeviceTypes(): LiveData<ResultState<ArrayList<DeviceTypeItem>>> = deviceTypes

    fun loadDeviceTypes(resellerId: String, subResellerId: String) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        deviceTypes.value = ResultState.Loading
        viewModelScope.launch {
            deviceTypes.value = ResultState.of { api.getGPSDeviceModel2(prefs.userId, resellerId, subResellerId) }
        }
    }
}
