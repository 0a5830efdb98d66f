/*
 * Five LiveData states, each fed by one public method through the shared fetch helper: post-paid
 * info and prepaid vehicles, requested with the user and project ids, and the admin, reseller and
 * company lists, each narrowed by the id picked one level up. Every request posts Loading first
 * and then its wrapped reply. The states are separate, so the filter lists can load in turn as the
 * user picks.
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
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.ResellerItem

/**
 * Fetches what the server says is due for the signed-in user: the post-paid bill (getPaymentInfo)
 * or the prepaid recharge (getPaymentVehicle), and the admins, resellers and companies that the
 * payment filter chooses from. A reply the server refuses becomes an error with its message.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    private val postPaidState = MutableLiveData<ResultState<PaymentInfo>>()
    private val prepaidState = MutableLiveData<ResultState<PaymentVehicleItem>>()

    fun getPostPaidState(): LiveData<ResultState<PaymentInfo>> = postPaidState

    fun getPrepaidState(): LiveData<ResultState<PaymentVehicleItem>> = prepaidState

    private val admins = MutableLiveData<ResultState<ArrayList<AdminItem>>>()
    private val resellers = MutableLiveData<ResultState<ArrayList<ResellerItem>>>()
    private val companies = MutableLiveData<ResultState<ArrayList<CompanyDataItem>>>()

    fun getAdmins(): LiveData<ResultState<ArrayList<AdminItem>>> = admins

    fun getResellers(): LiveData<ResultState<ArrayList<ResellerItem>>> = resellers

    fun getCompanies(): LiveData<ResultState<ArrayList<CompanyDataItem>>> = companies

    fun fetchPostPaidData() = fetch(postPaidState) { api, prefs -> api.getPaymentInfo(body(prefs)) }

    fun fetchPrepaidData() = fetch(prepaidState) { api, prefs -> api.getPaymentVehicle(body(prefs)) }

    /** The admins, resellers and companies that the payment filter lists. */
    fun loadAdmins() = fetch(admins) { api, prefs -> api.getAdmin(prefs.userId) }

    fun loadResellers(adminId: String) = fetch(resellers) { api, prefs -> api.getResellers(prefs.userId, adminId) }

    /**
     * The third argument is the fixed "0"; only the reseller id narrows the companies.
     */
    fun loadCompanies(resellerId: String) = fetch(companies) { api, prefs -> api.getCompany(prefs.userId, resellerId, "0") }

    /**
     * The body both payment calls share, holding just the user and project ids.
     */
    private fun body(prefs: AppPreferences): JsonObject =
        ApiParams.create("user_id" to prefs.userId, "project_id" to prefs.projectId)

    /**
     * Reads the preferences and builds the client on the calling thread, posts Loading, then runs
     * the given call with both inside the view model's scope and posts its wrapped reply. Setting
     * a LiveData value needs the main thread, so callers must call it from there.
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
}
