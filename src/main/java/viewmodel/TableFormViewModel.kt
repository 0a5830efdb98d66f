/*
 * Posts a form's fields to the server method the caller names and reports success or failure
 * through submitResult as an ApiResult.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MobileServiceApi
import kotlinx.coroutines.launch
import network.ApiResult
import utils.AppPreferences

/** Posts a table form's values to the server method the form names, with the user's ids. */
class TableFormViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Exposed as read-only LiveData and cast back to MutableLiveData inside the class to set it.
     */
    val submitResult: LiveData<ApiResult> = MutableLiveData()

    fun submitTableForm(methodName: String, params: ArrayList<Pair<String, String>>) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        // The user and project ids come first in insertion order; a param with either key
        // overwrites its value in place, and when params repeat a key, the last value wins.
        val fields = linkedMapOf("user_id" to prefs.userId.toString(), "project_id" to prefs.projectId.toString())
        fields.putAll(params)
        viewModelScope.launch {
            (submitResult as MutableLiveData).value = try {
                val response = api.submitTableForm(methodName, fields)
                // A success carries the reply's data, or its message when the data is null.
                if (response.isSuccess()) ApiResult.Success(response.data ?: response.getMessage())
                else ApiResult.Failure(response.getMessage())
            } catch (e: Exception) {
                ApiResult.Failure(e.message ?: "")
            }
        }
    }
}
