/*
 * Drives a single-vehicle tracking screen: it loads the vehicle's tooltip data, shows it in a
 * bottom-sheet info panel, draws geofences, toggles the device location, and launches feature
 * screens from an option menu. Most logic sits in the companion's private functions, which take
 * the activity as a parameter and change its private state directly. Loaded tooltip data goes
 * through onTooltipResult, which reconciles position and timestamp with the last live values,
 * schedules widget refresh intervals and then reveals the panel. The option menu works from
 * selectedTooltip, so it does nothing until that tooltip and its vehicle info are set.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseActivity
import base.ResultState
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.AppSettings
import ui.binding.SingleVehicleBinding
import java.util.Hashtable
import map.GeofenceHandler
import map.MapTouchHandler
import network.NetworkMonitor
import reactive.Disposable
import app.fleet.ui.ActivityFilterDialog
import ui.PopupMenuHelper
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import viewmodel.TooltipViewModel

/**
 * Besides showing the screen, the activity acts as listener for map controls, network changes,
 * view clicks, map touches and geofence events.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(),
    ActivityFilterDialog.MapControllerListener,
    NetworkMonitor.NetworkListener, View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {
    /**
     * The helpers here are static in form but read and write the private state of the activity
     * instance passed to them.
     */
    companion object {

        /**
         * lateinit, so reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
        /**
         * Stores the position the camera returns to when location tracking is switched off in
         * onLocationToggleClick.
         */
        fun setSavedLocation(activity: SingleVehicleActivity, location: LatLng?) {
            activity.cameraPosition = location
        }
        /**
         * Writes the activity's lastLatLng field.
         */
        fun setCurrentLocation(activity: SingleVehicleActivity, location: LatLng?) {
            activity.lastLatLng = location
        }
        /**
         * Replaces the held Disposable reference without disposing of the previous one.
         */
        fun setMapController(activity: SingleVehicleActivity, disposable: Disposable?) {
            activity.disposable = disposable
        }
        /**
         * Writes value into lastDataTime.
         */
        fun setVehicleNumber(activity: SingleVehicleActivity, value: String) {
            activity.lastDataTime = value
        }

        /**
         * Always returns true, so the click counts as handled even when nothing is launched. An
         * activity starts only when the menu item and camera type match, e.g. DASHCAM with
         * menu_recording opens DashCamRecordActivity, while MDVR with menu_recording returns
         * without launching.
         */
        private fun onCameraMenuSelected(
            cameraTypeName: String,
            activity: SingleVehicleActivity,
            vehicleInfo: VehicleInfo,
            it: MenuItem
        ): Boolean {
            val intent: Intent = when (it.itemId) {
                // Live view has a separate screen for each of the two supported camera types; any
                // other type returns early.
                R.id.menu_live -> {
                    if (cameraTypeName == AppSettings.CameraType.MDVR.getName()) {
                        Intent(activity, LiveVideoPortraitActivity::class.java)
                    } else if (cameraTypeName == AppSettings.CameraType.DASHCAM.getName()) {
                        Intent(activity, DashCamVideoActivity::class.java)
                    } else return true
                }
                // Recording exists only for DASHCAM.
                R.id.menu_recording -> {
                    if (cameraTypeName == AppSettings.CameraType.DASHCAM.getName()) {
                        Intent(activity, DashCamRecordActivity::class.java)
                    } else return true
                }
                // Snapshots branch by camera type in the same way as live view.
                R.id.menu_snap -> {
                    if (cameraTypeName == AppSettings.CameraType.MDVR.getName()) {
                        Intent(activity, LiveVideoSnapshotActivity::class.java)
                    } else if (cameraTypeName == AppSettings.CameraType.DASHCAM.getName()) {
                        Intent(activity, DashCamSnapshotActivity::class.java)
                    } else return true
                }
                else -> return true
            }
            // Every camera screen gets the same three extras: the current tooltip data, the
            // vehicle id and the IMEI.
            activity.startActivity(
                intent
                    .putExtra("toolTipModel", activity.tooltipViewModel.getTooltipData())
                    .putExtra("vehicleId", vehicleInfo.getVehicleId())
                    .putExtra("imeiNo", vehicleInfo.getImeiNo())
            )
            return true
        }

        /**
         * Reads the current configuration at call time and hands it, with the vehicle info panel
         * root, to postTooltipLayout.
         */
        private fun applyPanelConfiguration(activity: SingleVehicleActivity) {
            val currentConfig = activity.resources.configuration
            val root = activity.binding.panelCustomizeTooltip.panelVehicleInfo.root
            activity.postTooltipLayout(currentConfig, root)
        }

        /**
         * Turns tracking on or off. Auto-centering is disabled in both cases, and the location
         * icon swaps so it shows the action the next tap will perform.
         */
        private fun onLocationToggleClick(activity: SingleVehicleActivity, view: View) {
            activity.setAutoCenter(false)

            // Turning on fixes the camera, enables the current-location layer and checks the
            // location permission before isTracking is set.
            if (!activity.isTracking) {
                activity.cameraFixed = true
                activity.setCurrentLocationEnabled(true)
                activity.checkLocationPermission()
                activity.isTracking = true
                activity.binding.panelMapControls.ivLocation.setImageResource(R.drawable.ic_single_vehicle_location)
            } else {
                activity.isTracking = false
                activity.cameraFixed = false
                activity.setCurrentLocationEnabled(false)
                activity.binding.panelMapControls.ivLocation.setImageResource(R.drawable.ic_single_vehicle_current_location)

                // Turning off moves the camera back to cameraPosition only once the map exists.
                // cameraPosition must be non-null at that point, or the !! throws.
                if (activity.isMapInitialized()) {
                    activity.moveCamera(activity.cameraPosition!!)
                }
            }
        }

        /**
         * Existing geofences are always cleared first, so an empty list or missing rights leaves
         * the map with none.
         */
        private fun onWidgetsLoaded(activity: SingleVehicleActivity, widgetList: ArrayList<GeofenceDataBean>) {
            activity.clearGeofences()
            // Geofences are drawn only when the list is not empty and the rights value for this
            // screen is true. The result of e() must be a Boolean for the cast to succeed.
            if (widgetList.size > 0 && activity.getScreenRights("3194").e() as Boolean) {
                activity.drawGeofences(widgetList)
            }
        }

        private fun onTooltipResult(activity: SingleVehicleActivity, result: ResultState<*>) {
            // Set on every result, whether success, error or another state.
            activity.isMapReady2 = true

            // Only Success and Error are handled; other states leave the screen as it is.
            when (result) {
                is ResultState.Success<*> -> {
                    // Keep the live position when the loaded data is older than the last received one
                    activity.lastDataReceivedMillis2?.let { lastUpdated ->
                        val vehicleInfo = (result.data as TooltipBean).getVehicleInfo()
                        // Example: stored 1000 and loaded 900 keeps the stored time at 1000 and
                        // lat/lng are replaced by lastLatLng2. Loaded 1200 advances the stored
                        // time to 1200 and keeps the loaded position.
                        vehicleInfo?.let { info ->
                            if (info.getDataReceivedMillisUtc() < lastUpdated) {
                                activity.lastLatLng2?.let { latLng ->
                                    info.setLat(latLng.latitude)
                                    info.setLng(latLng.longitude)
                                }
                            } else {
                                activity.lastDataReceivedMillis2 = info.getDataReceivedMillisUtc()
                            }
                        }
                    } ?: run {
                        // First result: the stored time starts from the loaded data, and stays
                        // null if the data has no vehicle info.
                        activity.lastDataReceivedMillis2 = (result.data as TooltipBean).getVehicleInfo()?.getDataReceivedMillisUtc()
                    }

                    // Refresh intervals are normalised before the tooltip is drawn, and
                    // tooltipBean is replaced only after updateTooltip has run.
                    activity.scheduleWidgetRefresh((result.data as TooltipBean).getWidgetTooltipData())
                    activity.updateTooltip(result.data as TooltipBean)
                    activity.tooltipBean = result.data as TooltipBean
                    activity.showInfoPanel()
                }
                is ResultState.Error -> {
                    // An error hides the loader and shows the generic error, leaving the panel and
                    // tooltipBean unchanged.
                    activity.hideLoader()
                    activity.showDefaultError()
                }
                else -> { }
            }
        }
    }
    /**
     * Assigned only through setMapController.
     */
    private var disposable: Disposable? = null
    private lateinit var tooltipViewModel: TooltipViewModel
    private var isTracking: Boolean = false
    private var cameraFixed : Boolean = false
    /**
     * Camera target restored when tracking is switched off. It must be set before the map is used
     * in that path.
     */
    private var cameraPosition: LatLng? = null
    private var lastLatLng: LatLng? = null
    private var isInitialized: Boolean = false
    /**
     * Receive time of the position currently kept. onTooltipResult compares new data against it,
     * and null means no data has been accepted yet.
     */
    private var lastDataReceivedMillis2: Long? = null
    private var isMapReady = false
    /**
     * Live position copied into loaded data that is not newer than lastDataReceivedMillis2.
     */
    private var lastLatLng2: LatLng? = null
    private var bottomSheetCallback: NetworkMonitor? = null
    private var tooltipBean: TooltipBean? = null
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    private var playbackItem: TripWisePlaybackItem? = null
    /**
     * Source of the vehicle info and tooltip extras for every option menu action.
     */
    private var selectedTooltip: TooltipBean? = null
    private var hasCustomTooltip = false
    private var items = arrayListOf<Any>()
    /**
     * Set to true on each tooltip result.
     */
    private var isMapReady2 = true
    private var currentAddress = ""
    private var lastDataTime = ""

    /**
     * Despite its name, it maps a refresh interval in milliseconds to a comma-separated list of
     * widget category ids.
     */
    private var addressCache = Hashtable<Long, String>()
    private var circles = arrayListOf<Any>()

    /**
     * Scrolls the panel content back to the top when the sheet collapses, so the next expansion
     * starts at the top.
     */
    private inner class InfoSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires. Returned results are ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * Swaps the loading view for the vehicle info panel.
     */
    private fun showInfoPanel() {
        binding.panelCustomizeTooltip.loadingView.setVisibility(View.GONE)
        binding.panelCustomizeTooltip.panelVehicleInfo.root.setVisibility(View.VISIBLE)
        // Posted so the panel layout is computed after the visibility change has been queued,
        // using the configuration current at that time.
        binding.panelCustomizeTooltip.panelVehicleInfo.root.post {
            applyPanelConfiguration(this)
        }
        binding.panelCustomizeTooltip.loadingView.d()
    }

    /**
     * A null list changes nothing. Entries are put into the existing addressCache, so interval
     * keys from earlier calls stay unless the same interval replaces them.
     */
    private fun scheduleWidgetRefresh(widgetList: ArrayList<WidgetTooltipData>?) {
        (widgetList)?.also { widgetTooltipData ->
            // Refreshable widgets are refreshed at most every 5 seconds
            for (it in widgetTooltipData) {
                if (it.getRefreshable() == true) {
                    // Example: a refreshable widget with 2000 is raised to 5000, while one with
                    // 8000 keeps 8000. Non-refreshable widgets keep their interval and are
                    // excluded below.
                    if (it.getRefreshInterval() < 5000) it.setRefreshInterval(
                        5000L
                    )
                }
            }
            // Map each refresh interval to the comma-separated category ids refreshed at that interval
            addressCache = widgetTooltipData
                .filter { it.getRefreshable() == true }
                .groupBy { it.getRefreshInterval() }
                .forEach {
                    // Example: A(5000, category 3), B(5000, category 7) and C(10000, category 2)
                    // produce 5000 → "3,7" and 10000 → "2".
                    addressCache.put(
                        it.key, it.value.map { e ->
                            e.getCategoryId()
                        }.joinToString(",")
                    )
                }
                .run {
                    // forEach returns Unit, so run yields the same addressCache object and the
                    // assignment leaves the reference unchanged.
                    addressCache
                }
        }
    }

    /**
     * Dispatches an option menu id. Cases that do their own work return early; the others build an
     * intent that is started at the end. Unknown ids do nothing.
     */
    private fun handleOptionMenuItem(item: OptionMenuItem) {
        // Without a selected tooltip carrying vehicle info, no option has any effect.
        selectedTooltip?.getVehicleInfo()?.let { vehicleInfo ->
            val newIntent = when (item.getId()) {
                1 -> {
                    // Overlay permission is needed only from API 23; before that, or once it is
                    // granted, the tooltip is toggled directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                        requestOverlayPermission()
                    } else {
                        animateTooltipToggle()
                        updateTooltipVisibility()
                    }
                    return
                }
                2 -> {
                    Intent(this, AddGeofenceActivity::class.java)
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip)
                }
                3 -> {
                    Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip)
                }
                // The shared flag is cleared before the share screen opens. Email and SMS
                // availability come from the tooltip config data.
                4 -> {
                    AppSettings.setLocationShared(false)
                    Intent(this, ShareLocationActivity::class.java)
                        .putExtra("isEmail", tooltipViewModel.getTooltipData().getConfigData().isEmailConfig())
                        .putExtra("isSMS", tooltipViewModel.getTooltipData().getConfigData().isSmsConfig())
                        .putExtra("imeiNo", vehicleInfo.getImeiNo().toString())
                        .putExtra("lat", vehicleInfo.getLat())
                        .putExtra("long", vehicleInfo.getLng())
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", vehicleInfo.getLocation())
                        .putExtra("vehicle_number", vehicleInfo.getVehicleName())
                }
                // When offline, options 5, 6, 7, 17 and 18 call resetSession instead of opening
                // their screen.
                5 -> if (isInternetAvailable()) {
                    Intent(this, FindNearByActivity::class.java)
                        .putExtra("toolTipModel", selectedTooltip)
                } else {
                    resetSession()
                    return
                }
                6 -> if (isInternetAvailable()) {
                    Intent(this, ImmobilizeActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("imeiNo", vehicleInfo.getImeiNo().toString())
                        putExtra("vehicleNumber", vehicleInfo.getVehicleName())
                        putExtra("isImmobilize", tooltipViewModel.getTooltipData().getConfigData().isImmobilize())
                        putExtra("isSecurity", tooltipViewModel.getTooltipData().getConfigData().isSecurity())
                        putExtra("immobilizeTypeData", tooltipViewModel.getTooltipData().getImmobilizeType())
                    }
                } else {
                    resetSession()
                    return
                }
                7 -> if (isInternetAvailable()) {
                    Intent(this, DoorActivity::class.java).apply {
                        putExtra("vehicleId", vehicleInfo.getVehicleId())
                        putExtra("imeiNo", vehicleInfo.getImeiNo())
                        putExtra("vehicleNumber", vehicleInfo.getVehicleName())
                    }
                } else {
                    resetSession()
                    return
                }
                // Maintenance receives the vehicle id as a String, while expense, door and TPMS
                // receive the raw value from vehicle info.
                8 -> Intent(this, MaintenanceDetailActivity::class.java).apply {
                    putExtra("vehicleId", vehicleInfo.getVehicleId().toString())
                    putExtra("vehicleNumber", vehicleInfo.getVehicleName())
                }
                9 -> Intent(this, ExpenseDetailActivity::class.java).apply {
                    putExtra("isFromSingleVehicle", true)
                    putExtra("vehicleId", vehicleInfo.getVehicleId())
                }
                // Does nothing without video data. Offline, it calls resetSession.
                10 -> {
                    tooltipViewModel.getTooltipData().getVideoData()?.let { videoData ->
                        if (isInternetAvailable()) {
                            // Null or empty feature ids stop the action before the tooltip is
                            // toggled.
                            if (videoData.getCameraFeatureIds().isNullOrEmpty()) return
                            animateTooltipToggle()

                            val vCameraTypeName = videoData.getCameraTypeName()
                            // Each comma-separated piece must parse as an Int, e.g. "1,3" gives
                            // [1, 3]; a non-numeric piece throws NumberFormatException.
                            val cameraFeatureIds = videoData.getCameraFeatureIds()!!.split(",")
                            val featureIds = arrayListOf<Int>()
                            for (element in cameraFeatureIds) {
                                featureIds.add(element.toInt())
                            }

                            // Only MDVR and DASHCAM show the menu. Other types return after the
                            // tooltip has already been toggled.
                            if (vCameraTypeName != AppSettings.CameraType.MDVR.getName() &&
                                vCameraTypeName != AppSettings.CameraType.DASHCAM.getName()
                            ) return

                            // The feature id list is passed with the menu resource, anchored at
                            // the end of the vehicle toolbar.
                            val popupMenu = binding.panelVehicleToolbar.let { toolbar ->
                                PopupMenuHelper.showPopupMenu(
                                    this@SingleVehicleActivity,
                                    R.menu.menu_dash_cam,
                                    toolbar.root,
                                    Gravity.END,
                                    featureIds
                                )
                            }
                            // The camera type and vehicle info are captured here and used when an
                            // item is clicked.
                            popupMenu.setOnMenuItemClickListener { menuItem ->
                                onCameraMenuSelected(vCameraTypeName, this, vehicleInfo, menuItem)
                            }
                        } else {
                            resetSession()
                        }
                    }
                    return
                }
                // Opens a street view at the vehicle's coordinates in a maps app chosen by whether
                // the lite version is installed. Any launch failure is caught and reported with a
                // toast.
                11 -> {
                    try {
                        val url = "google.streetview:cbll=${vehicleInfo.getLat()},${vehicleInfo.getLng()}"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        }
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        showToast(getString(R.string.google_map_not_found))
                        e.printStackTrace()
                    }
                    return
                }
                12 -> {
                    loadTripDetails(vehicleInfo.getImeiNo())
                    return
                }
                13 -> Intent(this, OBDParameterActivity::class.java).apply {
                    putExtra("ObdParameterItem", selectedTooltip)
                    putExtra("ObdParameterTitle", item.getName())
                }
                14 -> Intent(this, TPMSActivity::class.java).apply {
                    putExtra("vehicleId", vehicleInfo.getVehicleId())
                }
                // Refreshes this vehicle's tooltip for vehicleId; without internet it only shows a
                // toast.
                15 -> {
                    if (isInternetAvailable()) {
                        tooltipViewModel.refreshTooltip(vehicleId)
                        isMapReady = true
                        showLoader()
                    } else {
                        showToast(getString(R.string.no_internet))
                    }
                    return
                }
                16 -> if (isInternetAvailable()) {
                    Intent(this, SOCActivity::class.java).apply {
                        putExtra("SOCItem", selectedTooltip)
                        putExtra("SOCTitle", item.getName())
                    }
                } else {
                    // Unlike the other network-bound options, SOC reports missing internet with a
                    // toast instead of resetSession.
                    showToast(getString(R.string.no_internet))
                    return
                }
                17 -> if (isInternetAvailable()) {
                    Intent(this, BootActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("imeiNo", vehicleInfo.getImeiNo().toString())
                        putExtra("vehicleNumber", vehicleInfo.getVehicleName())
                        putExtra("isBoot", tooltipViewModel.getTooltipData().getConfigData().isBoot())
                    }
                } else {
                    resetSession()
                    return
                }
                18 -> if (isInternetAvailable()) {
                    Intent(this, Live2g4gImagesActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("imeiNo", vehicleInfo.getImeiNo().toString())
                    }
                } else {
                    resetSession()
                    return
                }
                else -> return
            }

            // Reached only by the branches that produced an intent; every other branch has
            // returned.
            startActivity(newIntent)
        }
    }
}
