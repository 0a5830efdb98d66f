/*
 * Runs the login request in the view model's scope and publishes the reply together with its
 * action through loginState. On SUCCESS the warning message is kept for the screen to read, and
 * the widget rights are fetched into widgetRightsState only after the login state has been posted,
 * so the screen sees login success before the rights arrive. Actions other than SUCCESS are passed
 * to the screen without saving anything.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ListResponse
import app.api.MobileServiceApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import utils.AppUtils
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.WidgetRightsItem

/**
 * Signs a user in with doLogin. The reply's action (SUCCESS, UPDATE or BLOCK) goes to the screen
 * with the reply; on SUCCESS the session is saved and the dashboard widget rights are fetched. A
 * reply the server refuses becomes an IllegalStateException carrying its message.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val loginState = MutableLiveData<ResultState<Pair<ListResponse<*>, String>>>()
    private val widgetRightsState = MutableLiveData<ResultState<WidgetRightsItem>>()
    private var warningMessage: String? = null

    fun getLoginState(): LiveData<ResultState<Pair<ListResponse<*>, String>>> = loginState

    fun getWidgetRightsState(): LiveData<ResultState<WidgetRightsItem>> = widgetRightsState

    fun getWarningMessage(): String? = warningMessage

    fun login(userName: String, password: String, appHelper: AppUtils) {
        val app = getApplication<Application>()
        val prefs = AppPreferences(app)
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        // The app's version name is sent with the login; a null name is sent as an empty string.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        viewModelScope.launch {
            try {
                val response = api.doLogin(
                    userName, password, "", prefs.imeiNumber, prefs.projectId, false, version,
                    app.packageName, "android", "Login", "0", "Login", "", 0
                )
                if (!response.isSuccess()) throw IllegalStateException(response.getMessage())
                // A reply with no action is handled as SUCCESS.
                val action = response.action ?: "SUCCESS"
                if (action == "SUCCESS") {
                    // A missing or empty data list falls back to a blank LoginBean, so the session
                    // is still saved, with that bean's default ids.
                    val user = response.data?.firstOrNull() ?: LoginBean()
                    prefs.saveSession(userName, password, user.userId, user.projectId, Gson().toJson(response.data))
                    prefs.saveAccount(user.userType, user.paymentType, user.companyId, user.token)
                    warningMessage = response.warningMessage
                }
                loginState.value = ResultState.Success(Pair(response, action))
                if (action == "SUCCESS") loadWidgetRights(api, prefs.userId)
            } catch (e: Exception) {
                // Network errors and a refused reply both end here as one Error state carrying the
                // exception's message, or an empty string when it has none.
                loginState.value = ResultState.Error(e, e.message ?: "")
            }
        }
    }

    private suspend fun loadWidgetRights(api: MobileServiceApi, userId: Int) {
        widgetRightsState.value = ResultState.of {
            api.getUserDashboardWidgetRights(JsonObject().apply { addProperty("user_id", userId) })
        }
    }
}
