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
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem

/**
 * Fetches what the server says is due for the signed-in user: the post-paid bill (getPaymentInfo)
 * or the prepaid recharge (getPaymentVehicle). A reply the server refuses becomes an error with
 * its message.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    private val postPaidState = MutableLiveData<ResultState<PaymentInfo>>()
    private val prepaidState = MutableLiveData<ResultState<PaymentVehicleItem>>()

    fun getPostPaidState(): LiveData<ResultState<PaymentInfo>> = postPaidState

    fun getPrepaidState(): LiveData<ResultState<PaymentVehicleItem>> = prepaidState

    fun fetchPostPaidData() = fetch(postPaidState) { api, body -> api.getPaymentInfo(body) }

    fun fetchPrepaidData() = fetch(prepaidState) { api, body -> api.getPaymentVehicle(body) }

    private fun <T> fetch(
        state: MutableLiveData<ResultState<T>>,
        call: suspend (MobileServiceApi, JsonObject) -> ApiResponse<T>
    ) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        val body = ApiParams.create("user_id" to prefs.userId, "project_id" to prefs.projectId)
        viewModelScope.launch {
            state.value = try {
                val response = call(api, body)
                val data = response.data
                if (response.isSuccess() && data != null) ResultState.Success(data)
                else ResultState.Error(IllegalStateException(response.getMessage()), response.getMessage())
            } catch (e: Exception) {
                ResultState.Error(e, e.message ?: "")
            }
        }
    }
}
