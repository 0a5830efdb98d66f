/*
 * Fetches a vehicle's tooltip, its option list and a job's detail from the server, and publishes
 * each as a ResultState in its own live data. The tooltip request is an RxJava subscription kept
 * in a CompositeDisposable, which is cleared when the view model ends. The option and job requests
 * run as coroutines in the view model's scope. Every request body carries the stored user and
 * project ids. The screen keeps the option item it picked in tooltipModel through setOptionItem.
 */
package tooltip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MobileServiceApi
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean

/**
 * The single vehicle screen's tooltip: the vehicle's tooltip from the server
 * (getVehicleToolTipDataForMobile), read again on each refresh, and the vehicle's options
 * (getTooltipOptions) for its option menu.
 */
class TooltipViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences(application)
    /**
     * Built from the stored server settings on each access, so a request uses the settings current
     * at that moment.
     */
    private val api: MobileServiceApi
        get() = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)
    /**
     * Holds the tooltip subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    private val tooltipData = MutableLiveData<ResultState<TooltipBean>>()
    private val optionItems = MutableLiveData<ResultState<SingleVehicleOptionItem>>()

    /** The options the menu shows, with the vehicle's camera. */
    var tooltipModel: SingleVehicleOptionItem? = null
        private set

    fun getTooltipData(): LiveData<ResultState<TooltipBean>> = tooltipData

    fun getOptionItems(): LiveData<ResultState<SingleVehicleOptionItem>> = optionItems

    fun setOptionItem(item: SingleVehicleOptionItem) {
        tooltipModel = item
    }

    /**
     * Shared by the tooltip and option requests; the ids are read from preferences each time a
     * body is built.
     */
    private fun vehicleBody(vehicleId: Int) = JsonObject().apply {
        addProperty("user_id", prefs.userId)
        addProperty("project_id", prefs.projectId)
        addProperty("vehicle_id", vehicleId)
    }

    fun refreshTooltip(vehicleId: Int) {
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the live data's value is set directly.
        disposables.add(
            api.getVehicleTooltip(vehicleBody(vehicleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val data = response.data
                    // Follows the same rule as ResultState.of: both the success flag and non-null
                    // data are needed for Success; otherwise the server's message becomes the
                    // error.
                    tooltipData.value = if (response.isSuccess() && data != null) ResultState.Success(data)
                    else ResultState.Error(IllegalStateException(response.getMessage()), response.getMessage())
                }, { e -> tooltipData.value = ResultState.Error(Exception(e), e.message ?: "") })
        )
    }

    fun fetchOptionItems(vehicleId: Int) {
        viewModelScope.launch {
            // ResultState.of catches the call's exception, so a failed request ends as an Error
            // rather than escaping the coroutine.
            optionItems.value = ResultState.of { api.getTooltipOptions(vehicleBody(vehicleId)) }
        }
    }

    private val jobDetailData = MutableLiveData<ResultState<JobDetailItem?>>()

    fun getJobDetailLiveData(): LiveData<ResultState<JobDetailItem?>> = jobDetailData

    /** The job with its checkpoints and path (getSWMLiveTrackingJobData). */
    fun loadJobDetail(jobId: Int) {
        // The body is built before the launch, so it holds the ids stored at the moment
        // loadJobDetail is called.
        val body = JsonObject().apply {
            addProperty("user_id", prefs.userId)
            addProperty("project_id", prefs.projectId)
            addProperty("job_id", jobId)
        }
        viewModelScope.launch {
            jobDetailData.value = ResultState.of { api.getSWMLiveTrackingJobData(body) }
        }
    }

    /**
     * Disposes the open tooltip subscriptions so their results are no longer delivered; the
     * coroutines stop with viewModelScope.
     */
    override fun onCleared() = disposables.clear()
}
