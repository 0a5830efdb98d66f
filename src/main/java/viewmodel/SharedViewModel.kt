package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiParams
import app.api.ApiClient
import app.api.MobileServiceApi
import common.Constants
import expiry.ExpiryItem
import kotlinx.coroutines.launch
import utils.AppPreferences

/**
 * What the screens of one activity share: the signed-in user's expired objects (getExpireVehicleData),
 * also kept by vehicle id in Constants.objectExpiredHashMap.
 */
class SharedViewModel(application: Application) : AndroidViewModel(application) {
    class ExpiryData {
        val liveData = MutableLiveData<List<ExpiryItem>>()
    }

    val expiryData = ExpiryData()

    fun loadExpiryData() {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        viewModelScope.launch {
            val items = runCatching { api.getExpireVehicleData(ApiParams.create("user_id" to prefs.userId)) }
                .getOrNull()?.takeIf { it.isSuccess }?.data?.filterNotNull() ?: emptyList()
            Constants.objectExpiredHashMap.clear()
            items.forEach { Constants.objectExpiredHashMap[it.vehicleId] = it }
            expiryData.liveData.value = items
        }
    }

    /** Whether the fleet filter closed as it opened, with nothing applied: the screen watches it. */
    val filterEnabled = MutableLiveData<Boolean>()

    fun setEnabled(enabled: Boolean) {
        filterEnabled.value = enabled
    }
}
