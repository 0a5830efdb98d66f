/*
 * Runs the summary report requests for the signed-in user and gives each report's outcome to the
 * screen through its own live data, which the matching getter exposes read-only. Each fetch or
 * load method sets its live data to Loading at once. It then launches a coroutine in the view
 * model's scope that makes the call through ResultState.of and replaces Loading with Success or
 * Error. Dates go out as text built by format. When two calls on one report overlap, whichever
 * finishes last sets the final value.
 */
package report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ApiResponse
import app.api.MobileServiceApi
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import utils.DateFilterHelper
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.ZallaVioSummaryItem
import java.util.Calendar

/**
 * Loads the summary reports from the server for the signed-in user, each into its own live data:
 * the rows, or an error with the server's message or the call's failure.
 */
class ReportViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences(application)
    /**
     * The getter reads the stored server settings on every access, so each request is built from
     * the settings current at that moment.
     */
    private val api: MobileServiceApi
        get() = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)

    /**
     * Written only by fetchSendCommandSummary through load; getSendCommandSummary hands it out as
     * read-only LiveData.
     */
    private val sendCommandSummary = MutableLiveData<ResultState<ArrayList<SendCommandSummaryItem>>>()

    fun getSendCommandSummary(): LiveData<ResultState<ArrayList<SendCommandSummaryItem>>> = sendCommandSummary

    /**
     * The id lists are sent as single strings, exactly as given; only the two dates are formatted.
     */
    fun fetchSendCommandSummary(from: Calendar, to: Calendar, vehicleIds: String, deviceTypeIds: String) =
        load(sendCommandSummary) {
            api.getSendCommandData(JsonObject().apply {
                addProperty("user_id", prefs.userId)
                addProperty("from_date", format(from))
                addProperty("to_date", format(to))
                addProperty("vehicle_id", vehicleIds)
                addProperty("device_type_id", deviceTypeIds)
            })
        }

    private val zallaVioSummary = MutableLiveData<ResultState<ArrayList<ZallaVioSummaryItem>>>()

    fun getZallaVioSummaryState(): LiveData<ResultState<ArrayList<ZallaVioSummaryItem>>> = zallaVioSummary

    /** The AC misuse summary; status is the screen's audit action, "Open" or "Filter". */
    fun loadZallaVioSummary(from: Calendar, to: Calendar, vehicleIds: String?, status: String) =
        load(zallaVioSummary) {
            // A null vehicleIds is sent as "0". The arguments after status are the same fixed
            // values on every call.
            api.getZallaVioSummaryReport(prefs.userId, format(from), format(to), vehicleIds ?: "0",
                status, "", "1361", "Overview", 0)
        }

    private val fuelData = MutableLiveData<ResultState<ArrayList<FuelConsumptionItem>>>()

    fun getDataLiveData(): LiveData<ResultState<ArrayList<FuelConsumptionItem>>> = fuelData

    fun fetchFuelData(from: Calendar, to: Calendar, companyIds: String, branchIds: String, vehicleIds: String) =
        load(fuelData) {
            api.getTrakzeeFuelConsumption(JsonObject().apply {
                addProperty("user_id", prefs.userId)
                addProperty("from_date", format(from))
                addProperty("to_date", format(to))
                addProperty("company_id", companyIds)
                addProperty("branch_id", branchIds)
                addProperty("vehicle_id", vehicleIds)
            })
        }

    /**
     * Holds only the driver rows taken out of the server's answer, not the answer itself.
     */
    private val valmeDorSummary = MutableLiveData<ResultState<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>>()

    fun getValmeDorSummaryState(): LiveData<ResultState<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>> = valmeDorSummary

    /** The eco-driving summary's driver rows; ratingType is the screen's action, "Open" or "Filter". */
    fun loadValmeDorSummary(companyIds: String, branchIds: String, driverIds: String, rating: String,
                            from: Calendar, to: Calendar, ratingType: String) {
        // load is not used here because the response's data wraps the rows, and they must be
        // unpacked before they are published.
        valmeDorSummary.value = ResultState.Loading
        viewModelScope.launch {
            val state = ResultState.of {
                api.getValmeDorSummary(prefs.userId, companyIds, branchIds, driverIds, rating, format(from), format(to), ratingType, "")
            }
            // A Success is rebuilt around the wrapper's summary, with a null summary becoming an
            // empty list, so a Success here always carries a list.
            valmeDorSummary.value = when (state) {
                is ResultState.Success -> ResultState.Success(state.data.summary ?: ArrayList())
                is ResultState.Error -> state
                // ResultState.of returns only Success or Error, so this branch only makes the when
                // exhaustive.
                ResultState.Loading -> ResultState.Loading
            }
        }
    }

    /**
     * The pattern puts the four-digit year first and uses 24-hour time, for example 2 o'clock in
     * the afternoon becomes 14:00:00.
     */
    private fun format(date: Calendar): String = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", date.time)

    /**
     * Loading is set before the launch, so an observer sees it before the call starts. The
     * coroutine runs on the main dispatcher of viewModelScope, where setting value is allowed.
     */
    private fun <T> load(state: MutableLiveData<ResultState<T>>, call: suspend () -> ApiResponse<T>) {
        state.value = ResultState.Loading
        viewModelScope.launch { state.value = ResultState.of(call) }
    }
}
