/*
 * Asks the server for one report tab's customization with the user and project ids, keeps only its
 * header list, and publishes that as the state the report screens observe under resultState or
 * result. setReportConfig is init under another name. Each call starts a new request, and
 * whichever request finishes last sets the value.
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
import welratec.trakzee.models.Header
import java.util.ArrayList

/** A report's columns for one of its tabs (getReportCustomization), handed on as its headers. */
class CustomizedReportViewModel(application: Application) : AndroidViewModel(application) {
    private val resultLiveData = MutableLiveData<ResultState<ArrayList<Header>>>()

    val resultState: LiveData<ResultState<ArrayList<Header>>> get() = resultLiveData

    fun init(reportId: String, tabName: String) {
        val prefs = AppPreferences(getApplication())
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        val body = ApiParams.create(
            "user_id" to prefs.userId, "project_id" to prefs.projectId,
            "report_id" to reportId, "tab_name" to tabName
        )
        viewModelScope.launch {
            // Maps the reply's state onto a header-list state: a success keeps only
            // result.data.headers, an error is rebuilt with the same exception and message, and
            // Loading passes through, so the screen never holds the whole customization object.
            val state: ResultState<ArrayList<Header>> = when (val result = ResultState.of { api.getReportCustomization(body) }) {
                is ResultState.Success -> ResultState.Success(result.data.headers)
                is ResultState.Error -> ResultState.Error(result.exception, result.message)
                ResultState.Loading -> ResultState.Loading
            }
            resultLiveData.value = state
        }
    }

    /** The columns' state under the name the engine temperature screen observes. */
    val result: LiveData<ResultState<ArrayList<Header>>> get() = resultState

    fun setReportConfig(reportId: String, tabName: String) = init(reportId, tabName)
}
