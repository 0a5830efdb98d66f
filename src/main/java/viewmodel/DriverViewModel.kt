/*
 * Holds four independent filter lists for the filter screens: jobs, companies, tire models and
 * drivers. Each load method reads the stored settings, posts Loading to its own LiveData, then
 * fetches in the view model's scope and posts the wrapped reply there. Because no state is shared
 * between the lists, they may load in any order or at the same time.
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
import model.FilterItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.JobFilterItem

/** Loads the jobs of the signed-in user's companies that the job filter lists (getTrakzeeJobList). */
class DriverViewModel(application: Application) : AndroidViewModel(application) {
    private val jobFilterData = MutableLiveData<ResultState<ArrayList<JobFilterItem>>>()

    fun getJobFilterData(): LiveData<ResultState<ArrayList<JobFilterItem>>> = jobFilterData

    /** companyIds "0" asks for the jobs of every company. */
    @JvmOverloads
    fun loadJobFilters(companyIds: String = "0") {
        val prefs = AppPreferences(getApplication())
        // Loading is posted before the launch so an observer can show progress at once; the
        // finished reply later replaces it.
        jobFilterData.value = ResultState.Loading
        viewModelScope.launch {
            jobFilterData.value = ResultState.of {
                api(prefs).getTrakzeeJobList(ApiParams.create("user_id" to prefs.userId, "company_id" to companyIds))
            }
        }
    }

    private val filterData = MutableLiveData<ResultState<ArrayList<DefaultItem>>>()
    private val tireModelResult = MutableLiveData<ResultState<ArrayList<FilterItem>>>()

    fun getFilterData(): LiveData<ResultState<ArrayList<DefaultItem>>> = filterData

    fun getTireModelResult(): LiveData<ResultState<ArrayList<FilterItem>>> = tireModelResult

    /** The user's companies (getUserCompany); companyId null asks for them all. */
    @JvmOverloads
    fun fetchFilterData(companyId: String? = null) {
        val prefs = AppPreferences(getApplication())
        filterData.value = ResultState.Loading
        viewModelScope.launch {
            filterData.value = ResultState.of {
                // A null companyId is sent as "0", the same value the job filter sends by default,
                // so fetchFilterData() and fetchFilterData(null) make the same request.
                api(prefs).getUserCompany(ApiParams.create("user_id" to prefs.userId, "company_id" to (companyId ?: "0")))
            }
        }
    }

    /** The tire models that the tire filter lists (getTireModelData). */
    fun fetchTireModels() {
        val prefs = AppPreferences(getApplication())
        tireModelResult.value = ResultState.Loading
        viewModelScope.launch {
            // Only the user id is sent: no company narrows the tire models, unlike the job and
            // company lists.
            tireModelResult.value = ResultState.of { api(prefs).getTireModelData(ApiParams.create("user_id" to prefs.userId)) }
        }
    }

    /**
     * Builds the service client from the server URL, server type and app type in the preferences
     * it is given; each request calls it again rather than keeping one client in a field.
     */
    private fun api(prefs: AppPreferences) = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
        .create(MobileServiceApi::class.java)

    private val driverFilterData = MutableLiveData<ResultState<DriverFilterItem>>()

    fun getDriverFilterData(): LiveData<ResultState<DriverFilterItem>> = driverFilterData

    /** Loads the signed-in user's drivers (getDriverData) that the driver filter lists by branch. */
    fun loadDriverFilter() {
        val prefs = AppPreferences(getApplication())
        driverFilterData.value = ResultState.Loading
        viewModelScope.launch {
            driverFilterData.value = ResultState.of { api(prefs).getDriverData(ApiParams.create("user_id" to prefs.userId)) }
        }
    }
}
