/*
 * Drives a single-vehicle map screen with four jobs: it tints the toolbar by vehicle status, shows
 * a validity line, fills in job-point counts and switches parking mode through an API call. Timer
 * ticks request the tooltip refresh from the tooltip view model, and isMapReady2 lets only the
 * first one through. A first successful job-detail result opens the tooltip and starts the refresh
 * timer, and isMapReady lets only the first one through. handleValidity writes noValueText, and
 * applyStatusTint reads it, so validity should be handled before tinting for the toolbar drawable
 * to match.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import ui.binding.SingleVehicleBinding
import bl.VehicleSendData
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dg.ErrorDialogHelper
import eg.AppPreferences
import fg.TimerViewModel
import fg.TrackingWidgetLog
import gl.NetworkMonitor
import app.fleet.ui.ActivityFilterDialog
import ug.TooltipViewModel
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import wf.GeofenceHandler
import wf.MapTouchHandler
import xf.ApiCallback
import xf.BaseActivity
import xf.RequestBuilder
import xf.ResultState
import yk.ValidityInfo
import app.api.ApiResponse
import java.util.Locale

/**
 * Acts as its own listener for map control, clicks, map touches, geofence events and network
 * changes.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(),
    ActivityFilterDialog.MapControllerListener,
    View.OnClickListener,
    MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener, NetworkMonitor.NetworkListener {

    private lateinit var mTooltipViewModel: TooltipViewModel
    private lateinit var mTimerViewModel: TimerViewModel

    private var vehicleId = 0
    private var isTracking = false
    private var selectedTab = 0
    /**
     * Holds the last validity text. "--" or an empty string counts as no validity: the validity
     * panel is hidden and the curved toolbar background is used.
     */
    private var noValueText = "--"
    private var bottomSheetCallback: NetworkMonitor? = null

    private var disposable2: io.reactivex.disposables.Disposable? = null
    private var sortOrder = 0
    /**
     * One-shot gate for handleJobDetail. Only the first successful job result while this is true
     * can open the tooltip, and then the flag is cleared.
     */
    private var isMapReady = false
    private var pendingMarker: Any? = null

    private var tooltipBean: TooltipBean? = null
    private var hasSmoothedPosition = false
    private var lastLatLng: LatLng? = null
    private var lastDistance = 0.0

    private var playbackItem: TripWisePlaybackItem? = null
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var circles = ArrayList<Any?>()
    /**
     * Starts true, so the first tick that arrives while online sends a tooltip update. Every later
     * tick skips that request because the flag is then false.
     */
    private var isMapReady2 = true
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Reading this lateinit reference before it is assigned throws
        // UninitializedPropertyAccessException.
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    // Scrolls the sheet content back to the top once the sheet is collapsed
    private inner class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the collapsed state matters here, so a reopened sheet always starts scrolled to
            // the top.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Copies the vehicle's id, name, position and IMEI into a VehicleSendData along with the
     * requested parking flag, then posts it. Local state changes only after the server answers.
     */
    private fun updateParkingMode(checked: Boolean, vehicleInfo: VehicleInfo) {
        val vehicle = VehicleSendData().apply {
            vehicleId = vehicleInfo.vehicleId
            vehicleName = vehicleInfo.vehicleName
            parkingMode = checked
            lat = vehicleInfo.lat
            lng = vehicleInfo.lng
            imei = vehicleInfo.imeiNo.toString()
        }
        // When offline, no request is sent and the parking change is dropped; loading is only
        // hidden.
        if (isNetworkAvailable()) {
            showLoading()
            val request = apiService()
            val param = RequestBuilder.buildParams(
                Pair("fcm_key", userSession().fcmKey),
                Pair("vehicle_data", RequestBuilder.buildVehicleData(ArrayList(), vehicle.vehicleJson(), vehicle)),
                Pair("lat", vehicle.lat),
                Pair("lng", vehicle.lng),
                Pair("parking_mode", if (checked) 1 else 0),
            )
            request.setParking(param)
                .U(dc.a_2.b())
                .L(nb.a_2.a())
                .b(object : ApiCallback<ApiResponse<y7.o_2>>(this) {
                    override fun onResponse(response: ApiResponse<y7.o_2>) {
                        if (!response.isSuccess) return
                        onParkingModeChanged(checked)
                        val prefs = AppPreferences.getInstance(this@SingleVehicleActivity)
                        // Parked vehicle ids are stored as strings. Checking vehicle 42 appends
                        // "42", and unchecking it removes the first "42" entry.
                        val vehicles = prefs.vehicleIds.toMutableList() as ArrayList<String>
                        if (checked) vehicles.add(vehicleInfo.vehicleId.toString())
                        else vehicles.remove(vehicleInfo.vehicleId.toString())
                        prefs.vehicleIds = vehicles
                    }
                })
        } else {
            hideLoading()
        }
    }

    private fun handleJobDetail(r: ResultState<JobDetailBean>) {
        dismissProgress()
        when (r) {
            is ResultState.Success -> {
                if (isMapReady) {
                    // A vehicle that is not on a job only gets a "no record" message; the tooltip
                    // and timer stay untouched.
                    if (r.value.isVehicleOnJob)
                    {
                        animateTooltipToggle()
                        updateTooltipLayout(true)
                        startRefreshTimer()
                    }
                    else
                        showMessage(getString(R.string.no_record_found))

                    isMapReady = false
                }
                // If jobData is null, the job labels keep whatever they showed before.
                r.value.jobData?.apply {
                    binding.panelCustomizeTooltip.panelJobDetail.tvJobName.text = jobName
                    binding.panelCustomizeTooltip.panelJobDetail.tvTotalJobValue.text = jobTotalPoint.toString()
                    binding.panelCustomizeTooltip.panelJobDetail.tvVisitedJobValue.text = jobVisitedPoint.toString()
                    binding.panelCustomizeTooltip.panelJobDetail.tvUpComingJobValue.text = jobUpcomingPoint.toString()
                }
            }
            is ResultState.Error -> {
                showError()
            }
        }
    }

    private fun applyStatusTint(statusText: String) {
        // Example: with noValueText equal to "--", the validity panel is hidden, so the curved
        // toolbar background is chosen.
        val rootBg = ContextCompat.getDrawable(this, if (noValueText == "--" || noValueText == "") R.drawable.bg_tooltip_toolbar_curve else R.drawable.bg_tooltip_toolbar)
        val bottomBg = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail)
        // Matching ignores case and uses the English locale, so "Running" matches "running"
        // whatever the device locale. Any other status leaves both drawables untinted.
        when (statusText.lowercase(Locale.ENGLISH)) {
            "stop" -> {
                rootBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipStop))
                bottomBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipStopDark))
            }
            "idle" -> {
                rootBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipIdle))
                bottomBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipIdleDark))
            }
            "running" -> {
                rootBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipRunning))
                bottomBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipRunningDark))
            }
            "inactive" -> {
                rootBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipInactive))
                bottomBg?.setTint(ContextCompat.getColor(this, R.color.colorTooltipInactiveDark))
            }
        }
        binding.panelVehicleToolbar.panelToolbarMain.background = rootBg
        binding.panelVehicleToolbar.panelValidity.background = bottomBg
        // The same bottomBg drawable object backs both the validity panel and the sub-detail
        // panel, so they always share one tint.
        binding.panelVehicleToolbar.panelSubDetail.background = bottomBg
    }

    private fun handleCommandResponse(r: ResultState<*>) {
        dismissProgress()
        when (r) {
            is ResultState.Success -> showMessage(getString(R.string.command_added_successfully))
            is ResultState.Error -> ErrorDialogHelper.showError(r, this)
        }
    }

    private fun handleTimerTick(t: Long?) {
        // A null tick is ignored, and a tick that arrives while offline does nothing at all.
        t?.let {
            if (isNetworkAvailable()) {
                TrackingWidgetLog.log("getTrackingWidgets")
                if (isMapReady2) {
                    // The tick value goes through buildCategoryIds, and the tooltip's current
                    // vehicle data, which may be null, goes along with the vehicle id.
                    mTooltipViewModel.updateTooltip(vehicleId,buildCategoryIds(it), tooltipBean?.vehicleData)
                    isMapReady2 = false
                }
                mTimerViewModel.timerData.m(null)
            }
        }
    }

    private fun handleValidity(info: ValidityInfo?) {
        // A null info keeps the previous text, but panel visibility is still recomputed from it.
        info?.let {
            noValueText = it.validityText
            binding.panelVehicleToolbar.tvValidity.text = noValueText
        }
        binding.panelVehicleToolbar.panelValidity.visibility = if (noValueText == "--" || noValueText == "") View.GONE else View.VISIBLE
    }

    private fun onVisitedPointClick(view: View)
    {
        // The visited and upcoming handlers differ only in the number, tag and count view they
        // pass to showPointStatusFragment.
        showPointStatusFragment(1, "visitedPointTag", binding.panelCustomizeTooltip.panelJobDetail.tvVisitedJobValue)
    }

    private fun onUpComingPointClick(view: View)
    {
        showPointStatusFragment(2, "upComingPointTag", binding.panelCustomizeTooltip.panelJobDetail.tvUpComingJobValue)
    }
}
