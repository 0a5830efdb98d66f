/*
 * loadTpms reads the stored server and user settings, builds the service API from them and, in
 * viewModelScope, stores the wrapped result of getTpmsTabData in tpmsData, which screens observe
 * through getTpmsData. Nothing is set before the request returns, so observers only ever receive
 * finished results.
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
import welratec.trakzee.models.TPMSItem

/** Fetches a vehicle's tyre-pressure readings (getTpmsTabData) for the TPMS screen. */
class TpmsViewModel(application: Application) : AndroidViewModel(application) {
    private val tpmsData = MutableLiveData<ResultState<TPMSItem>>()

    fun getTpmsData(): LiveData<ResultState<TPMSItem>> = tpmsData

    fun loadTpms(vehicleId: Int) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        // The coroutine is cancelled with the ViewModel. A second loadTpms does not stop the
        // first, so whichever request finishes last writes the final value.
        viewModelScope.launch {
            tpmsData.value = ResultState.of {
                api.getTpmsTabData(
                    ApiParams.create("user_id" to prefs.userId, "project_id" to prefs.projectId, "vehicle_id" to vehicleId)
                )
            }
        }
    }
}
