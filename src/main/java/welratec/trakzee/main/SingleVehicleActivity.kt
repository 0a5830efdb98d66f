/*
 * Shows one vehicle on a map, with a bottom-sheet tooltip, a drawn playback route, follow and
 * unfollow actions, an end-trip request and the user's own location. Map objects such as the
 * vehicle marker, route markers and polyline live in fields that resetPlayback removes and clears
 * together before trip data is fetched again. The tooltip sheet's peek height feeds the map
 * padding and the floating button margins, so adjustTooltipLayout must run again whenever the
 * sheet's content or orientation changes. bsTooltip, alTooltipData and alDummyLatLng are lateinit
 * and must be assigned before any method that touches them.
 */
package welratec.trakzee.main

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.api.ApiResponse
import app.fleet.ui.ActivityFilterDialog as FollowManager
import base.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.maps.android.SphericalUtil
import databinding.ActivitySingleVehicleBinding
import dialog.PermissionDialog as DialogHelper
import filter.OptionMenuAdapter
import helper.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import maps.MapCameraHandler
import maps.MapTouchHandler
import network.ApiCallback as BaseObserver
import result.ResultState
import timer.TimerViewModel
import tooltip.TooltipViewModel
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBean.VehicleInfo
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import util.AlertIconResolver
import utils.NetworkUtils as ConnectivityUtils
import java.util.Hashtable
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The activity registers itself as the listener for follow, connectivity, click, map touch and map
 * camera callbacks, so those events all arrive on this one object.
 */
class SingleVehicleActivity : BaseActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate),
    FollowManager.MapControllerListener, NetworkUtils.ConnectionListener, View.OnClickListener,
    MapTouchHandler.MapTouchListener, MapCameraHandler.MapCameraListener {

    /**
     * Exposes one activity object statically; reading instance before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Reacts only to state changes; onSlide is left empty because nothing depends on the drag
     * position.
     */
    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // Scrolls the tooltip content back to the top on collapse, so the next expansion
                // starts at the first row instead of wherever the user left it.
                binding.layoutTooltip.scrollTooltip.scrollTo(0, 0)
            }
        }
    }

    private var isTracking = false
    private var isFollowing = false
    private var previousLatLng: LatLng? = null
    private var sortOrder: Int = 0
    private var currentLatLng: LatLng? = null
    private var markerCount = 0
    private var itemCount = 0
    /**
     * resetPlayback clears this list and alDummyLatLng unconditionally, so both must be assigned
     * first or a reset throws.
     */
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var lastPolylinePoint: LatLng? = null
    private var endLatLng: LatLng? = null
    private var vehicleMarker: Any? = null
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var lastDistance = 0.0
    private var hasPrevPosition = false
    private var latitude = 0.0
    private var longitude = 0.0
    private var tooltipViewModel: TooltipViewModel? = null
    private var isPlaybackRunning = false
    private var pendingMarker: Any? = null
    private var lastDataReceivedMillis = 0L
    private var followLatLng: LatLng? = null
    private var lastFollowLatLng: LatLng? = null
    private var isLocationRequested = false
    private var tripIndex = 0
    private var vehicleId = 0
    private var infoDialog: AlertDialog? = null
    private var isInitialized = false
    private var endTripDialog: AlertDialog? = null
    private var disposable: Disposable? = null
    private var cameraFixed = false
    private var trackingController: Any? = null
    private var dimensionPx = 0F
    private var isMapReady = false
    private var lastUpdateTime: Long? = null
    private var currentPosition: LatLng? = null
    private var cameraPosition: LatLng? = null

    /**
     * Reconnected by the network receiver when the connection comes back
     */
    private var connectionManager: NetworkUtils? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var tooltipBean: TooltipBean? = null
    private var isPlaying = false
    private var selectedTab: Int = 0
    private var hasCustomTooltip = false
    private var pendingCount = 0
    private var playbackItem: TripWisePlaybackItem? = null
    private var locationHelper: LocationManager? = null
    private var latLngByIndex: Hashtable<Int, LatLng>? = null
    private var timerViewModel: TimerViewModel? = null
    private var floatCache: Hashtable<Int, Float>? = null
    private var lastLatLng: LatLng? = null
    private var polyline: Any? = null
    private var dataRepository: JsonObject? = null
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>
    private var selectedTooltip: TooltipBean? = null
    private var noValueText = "--"
    private var pathLatLngs = ArrayList<LatLng>()
    private var markers = ArrayList<Any>()
    private var stoppageItems = ArrayList<Any>()
    private val latLngs = ArrayList<LatLng>()
    private var isFirstLoad = true
    private var isFirstPoint = true
    private var datePosition = -1
    private var speedUnit = "Km/h"
    private var distanceUnit = ""
    private var currentAddress = ""
    private var autoFollow = true
    private var lastAddress = ""
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var autoPlay = true
    private var addressCache = Hashtable<Long, String>()
    private var mapObjects = ArrayList<Any>()
    private var circles = ArrayList<Any>()
    private var items = ArrayList<Any>()

    /**
     * Launchers are created as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED; registering later throws
     * IllegalStateException.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onLocationPermissionResult(granted)
    }

    /**
     * Sends date range picker results to onDateRangeResult.
     */
    private val dateRangeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateRangeResult(result)
    }

    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityLauncherResult(result)
    }

    /**
     * Receives the return from the GPS settings screen so onGpsSettingsResult can react after the
     * user changes location settings.
     */
    private val gpsSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onGpsSettingsResult(result)
    }

    /**
     * On any broadcast it checks real availability first; connect is called only when a manager
     * exists and is not already connected, so repeated broadcasts do not open duplicate
     * connections.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ConnectivityUtils.isNetworkAvailable(this@SingleVehicleActivity)) {
                Log.d("Connection", "Connection Change")
                val manager = connectionManager
                if (manager != null && !manager.isConnected()) {
                    manager.connect()
                }
            }
        }
    }

    /**
     * Sends the device IMEI, vehicle id, last known location, user id and project id to the
     * end-trip endpoint. A failed isSuccess leaves the dialog open; a success with null data
     * closes the dialog without opening the classification screen.
     */
    private fun callEndTripApi(vehicleInfo: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            // The trip to end is the one the current trip call found (activeTripId).
            apiService.endTrip(
                vehicleInfo.imeiNo,
                activeTripId,
                vehicleInfo.location,
                prefs.userId,
                prefs.projectId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        if (response.isSuccess) {
                            endTripDialog?.dismiss()
                            response.data?.let { item ->
                                openTripClassification(item)
                            }
                        }
                    }
                })
        } else {
            // Without a connection no request is made and no loader is shown.
            showNoInternetDialog()
        }
    }

    /**
     * All sizing runs inside post so the panel has been measured; before layout its height is 0
     * and the peek height would collapse to just the margin.
     */
    private fun adjustTooltipLayout(newConfig: Configuration, panelTooltipDetail: View) {
        panelTooltipDetail.post {
            val margin16 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16F, resources.displayMetrics
            ).roundToInt()
            val margin4 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4F, resources.displayMetrics
            ).roundToInt()
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example at density 2: a 300 px panel plus 16 dp (32 px) gives a peek height of
                // 332 px.
                bsTooltip.peekHeight = panelTooltipDetail.height + margin16
            } else {
                bsTooltip.peekHeight = panelTooltipDetail.height + margin16
            }
            // With the same numbers the map's bottom padding becomes 332 − 8 = 324 px, letting the
            // map's lower edge sit slightly under the sheet.
            val bottomOffset = panelTooltipDetail.height + margin16
            // The toolbar height is read in its own post for the same reason: it must be laid out
            // before it supplies the top padding.
            binding.layoutToolbar.root.post {
                setMapPadding(0, binding.layoutToolbar.root.height, 0, bottomOffset - margin4)
            }

            // Keep the floating buttons above the collapsed tooltip sheet
            val playbackParams = binding.fabPlayback.layoutParams as ConstraintLayout.LayoutParams
            // Both the playback button and the map controls are lifted by the peek height plus
            // this margin, so a taller tooltip panel moves them up by the same amount.
            val buttonMargin = resources.getDimension(R.dimen.tooltip_playback_button_margin).toInt()
            playbackParams.setMargins(0, 0, buttonMargin, bsTooltip.peekHeight + buttonMargin)
            binding.fabPlayback.layoutParams = playbackParams

            val controlsParams = binding.layoutMapControls.layoutParams as ConstraintLayout.LayoutParams
            controlsParams.setMargins(buttonMargin, 0, 0, bsTooltip.peekHeight + buttonMargin)
            binding.layoutMapControls.layoutParams = controlsParams
        }
    }

    /**
     * Removes the drawn playback route and markers and resets the playback state
     */
    private fun resetPlayback() {
        // isFirstLoad becomes false here while isFirstPoint goes back to true, so the next drawn
        // point is treated as a route start but not as an initial screen load.
        isFirstLoad = false
        isFirstPoint = true
        lastLatLng = null
        stopAnimation()
        vehicleMarker?.let {
            removeMarker(it)
            vehicleMarker = null
        }
        // Each marker is removed from the map before the list is cleared; clearing first would
        // leave the markers drawn with no references to them.
        for (marker in markers) {
            removeMarker(marker)
        }
        pendingMarker?.let {
            removeMarker(it)
            pendingMarker = null
        }
        markers.clear()
        pathLatLngs.clear()
        alTooltipData.clear()
        alDummyLatLng.clear()
        endLatLng = null
        lastPolylinePoint = null
        previousLatLng = null
        currentLatLng = null
        itemCount = 0
        markerCount = 0
        // The map is cleared and trip data fetched again only when a polyline existed; without a
        // drawn route only local state is reset and the loader is left as it is.
        polyline?.let {
            removePolyline(it)
            polyline = null
            clearMap()
            hideLoading()
            fetchTripData()
        }
    }

    /**
     * The dialog appears only when the follow manager has a followed vehicle number. Any exception
     * while building it is printed and swallowed, so nothing is shown.
     */
    private fun showUnfollowDialog() {
        try {
            VTSApplication.instance.followManager?.vehicleNumber?.let { followedVehicle ->
                DialogHelper.show(
                    this,
                    followedVehicle,
                    getString(R.string.are_you_sure_want_to_unfollow) + ' ' +
                            VTSApplication.instance.followManager?.vehicleNumber + ' ' +
                            getString(R.string.vehicle) + " ?",
                    getString(R.string.yes),
                    getString(R.string.no),
                    false,
                    object : DialogHelper.PermissionDialogListener {
                        override fun onNegativeClick() {
                        }

                        override fun onPositiveClick() {
                            if (isInternetAvailable()) {
                                // onUnfollowSuccess runs right after unfollowVehicle returns,
                                // without checking its outcome; with no connection neither call is
                                // made and only a toast appears.
                                VTSApplication.instance.followManager?.unfollowVehicle(tooltipBean, alTooltipData)
                                onUnfollowSuccess()
                            } else {
                                showToast(getString(R.string.no_internet))
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing happens unless the selected tooltip carries vehicle info. The dialog cannot be
     * cancelled, so the user must press yes or no, and it is kept in endTripDialog so a successful
     * end-trip response can dismiss it.
     */
    private fun showEndTripDialog() {
        selectedTooltip?.vehicleInfo?.let { vehicleInfo ->
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(getString(R.string.do_you_want_to_end_this_trip))
            builder.setMessage(getString(R.string.location) + " : " + vehicleInfo.location)
            builder.setCancelable(false)
            builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
                callEndTripApi(vehicleInfo)
            }
            val dialog = builder.create()
            endTripDialog = dialog
            dialog?.show()
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * With permission missing, an explanation dialog comes first and the system request is
     * launched only from its button. With permission granted, location updates start either way,
     * but the loader and isLocationRequested are set only when GPS is on.
     */
    private fun checkLocationPermission() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogHelper.show(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.allow),
                getString(R.string.you_must_enable_current_location_permission),
                true,
                object : DialogHelper.OnButtonClickListener {
                    override fun onButtonClick() {
                        requestLocationPermission()
                    }
                })
        } else {
            startLocationUpdates(getLocationCallback())
            if (isGpsEnabled()) {
                showLoading()
                isLocationRequested = true
            }
        }
    }

    /**
     * Applies the same visibility to every marker in the given list, for example to show or hide a
     * whole group at once.
     */
    private fun setMarkersVisible(list: ArrayList<Any>, visible: Boolean) {
        for (marker in list) {
            setMarkerVisible(marker, visible)
        }
    }

    /**
     * Distance between two points in the selected unit; nautical miles when the unit is neither km nor miles
     */
    private fun getDistance(from: LatLng, to: LatLng): Double {
        val distance = SphericalUtil.computeDistanceBetween(from, to)
        val divisor: Double
        if (distanceUnit.equals("km", true)) {
            divisor = 1000.0
        } else {
            if (!distanceUnit.equals("miles", true)) {
                return distance * 0.000539957
            }
            divisor = 1609.34
        }
        // The km and miles results pass through Float, which cuts precision to about seven
        // significant digits; the nautical branch returns the full Double.
        return (distance / divisor).toFloat().toDouble()
    }

    /**
     * A visible overlay shrinks into its own top-right corner and is set to GONE when the
     * animation ends. A hidden overlay grows from the map container's top-right corner, and the
     * tooltip sheet is hidden when the reveal finishes.
     */
    private fun toggleOverlayPanel() {
        val animator: Animator
        val listener: Animator.AnimatorListener
        if (binding.layoutOverlay.panelOverlay.visibility == View.VISIBLE) {
            val centerX = binding.layoutOverlay.panelOverlay.right
            val centerY = binding.layoutOverlay.panelOverlay.top
            // The closing circle starts from the larger side of the map container, not its
            // diagonal.
            val radius = binding.mapContainer.width.coerceAtLeast(binding.mapContainer.height)
            // Hiding is turned off before the sheet collapses, so it cannot be swiped away while
            // the overlay is closed. onConfigurationChanged is then called with the current
            // configuration to recompute the sheet and button layout.
            bsTooltip.isHideable = false
            onConfigurationChanged(resources.configuration)
            bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            animator = ViewAnimationUtils.createCircularReveal(
                binding.layoutOverlay.panelOverlay,
                centerX,
                centerY,
                radius.toFloat(),
                0F
            )
            listener = object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.layoutOverlay.panelOverlay.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
        } else {
            // The panel shows before it grows; a reveal on a hidden view shows nothing.
            binding.layoutOverlay.panelOverlay.visibility = View.VISIBLE
            val centerX = binding.mapContainer.right
            val centerY = binding.mapContainer.top
            // The diagonal radius makes the circle cover the whole container from a corner; for
            // example, 1080 × 1920 px gives about 2202 px.
            val radius = Math.hypot(
                binding.mapContainer.width.toDouble(),
                binding.mapContainer.height.toDouble()
            ).toInt()
            animator = ViewAnimationUtils.createCircularReveal(
                binding.layoutOverlay.panelOverlay,
                centerX,
                centerY,
                0F,
                radius.toFloat()
            )
            listener = object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hiding must be enabled before STATE_HIDDEN is set, because
                    // BottomSheetBehavior does not move a non-hideable sheet to the hidden state.
                    bsTooltip.isHideable = true
                    bsTooltip.state = BottomSheetBehavior.STATE_HIDDEN
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
        }
        // The listener is attached before start so the end callback fires for this run of the
        // animation.
        animator.addListener(listener)
        animator.start()
    }

    // The members below come from the other versions of this screen (SingleVehicleActivity.2.kt
    // to .11.kt), under this file's names.

    /** The id of the trip that the current trip call found, 0 when none runs. */
    private var activeTripId = 0
    private var tripName = ""
    private var mapTouchHandler: MapTouchHandler? = null
    private var mapCameraHandler: MapCameraHandler? = null
    private var locationListener: LocationListener? = null

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setupToolbar()
        alTooltipData = ArrayList()
        alDummyLatLng = ArrayList()
        latLngByIndex = Hashtable()
        floatCache = Hashtable()
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        (intent?.getSerializableExtra("openTooltipModel") as? LiveTrackingModel)?.let { item ->
            setToolbarTitle(item.vehicleNumber)
            isInitialized = item.isExpire
            vehicleId = item.vehicleId
            vehicleType = item.vehicleType
            vehicleNumber = item.vehicleNumber
            hasPrevPosition = true
            latitude = item.lat
            longitude = item.lon
        }
        // The filter kept on the application follows a vehicle for every screen.
        VTSApplication.instance.initRagScoreFilter(this)
        VTSApplication.instance.followManager?.setMapControllerListener(this)

        bsTooltip = BottomSheetBehavior.from(binding.layoutTooltip.root)
        bsTooltip.addBottomSheetCallback(TooltipSheetCallback())
        adjustTooltipLayout(resources.configuration, binding.layoutTooltip.panelTooltipDetail)
        setupOptionMenu()
        binding.fabPlayback.setOnClickListener { view -> openDateRangePicker(view) }
        binding.ivMyLocation.setOnClickListener { checkLocationPermission() }
        mapTouchHandler = MapTouchHandler(this).also { it.attach(binding.mapContainer) }
        mapCameraHandler = MapCameraHandler(this)
        // The live feed only with MQTT on and both a host and a port (Gson gives null for no setting).
        val mqttInfo = Gson().fromJson(prefs.mqttInfoJson, MqttInfo::class.java)
        if (mqttInfo != null && prefs.isMqttEnabled && mqttInfo.serverIp.orEmpty()
                .isNotEmpty() && mqttInfo.serverPort.orEmpty().isNotEmpty()
        ) {
            connectionManager = NetworkUtils(
                vehicleId, this,
                mqttHost = "${mqttInfo.serverIp}:${mqttInfo.serverPort}",
                mqttUserName = mqttInfo.username.orEmpty(),
                mqttPassword = mqttInfo.password.orEmpty()
            )
        }

        // The follow button is hidden only when the user type is 48.
        if (prefs.userType == 48) {
            binding.layoutTooltip.btnFollow.visibility = View.GONE
        } else {
            binding.layoutTooltip.btnFollow.visibility = View.VISIBLE
        }
        binding.layoutTooltip.btnShare.setOnClickListener(this)
        binding.layoutTooltip.btnParking.setOnClickListener(this)
        binding.layoutTooltip.btnImmobilize.setOnClickListener(this)
        binding.layoutTooltip.btnTripClassification.setOnClickListener(this)
        binding.layoutTooltip.btnFollow.setOnClickListener(this)

        tooltipViewModel?.getTooltipData()?.observe(this) { result -> handleTooltipResponse(result) }
        timerViewModel?.elapsedTime()?.observe(this) { time -> handleTimerTick(time) }
        // An expired vehicle (isExpire) gets no timer, so its tooltip is not read.
        if (!isInitialized) {
            timerViewModel?.startTimer(0, 5000)
        }
    }

    /** With the map ready: the vehicle where the list showed it, and today's path when set. */
    override fun setupMap() {
        isMapReady = true
        if (hasPrevPosition) moveCamera(latitude, longitude)
        if (prefs.isShowTodayPath) tripPlaybackLoad()
    }

    private fun handleTooltipResponse(result: ResultState<TooltipBean>) {
        when (result) {
            is ResultState.Success -> {
                // Keep the live position when the loaded data is older than the last received one; the
                // same reading again keeps its own place
                result.data.vehicleInfo?.let { info ->
                    if (info.dataReceivedMillisUtc < lastDataReceivedMillis) {
                        lastLatLng?.let { latLng ->
                            info.lat = latLng.latitude
                            info.lng = latLng.longitude
                        }
                    }
                }
                updateTooltip(result.data)
            }
            is ResultState.Error -> showToast(result.message)
            else -> {}
        }
    }

    /** Each tick reads the vehicle's tooltip again while there is a connection. */
    private fun handleTimerTick(t: Long?) {
        t?.let {
            if (isNetworkAvailable()) {
                tooltipViewModel?.refreshTooltip(vehicleId)
            }
        }
    }

    /**
     * Applies one fix: the sheet's texts, the path from the last fix, the vehicle marker at the
     * new position turned to its angle, and the camera on it unless the user moved the map.
     */
    private fun updateTooltip(tooltipBean: TooltipBean) {
        try {
            tooltipBean.vehicleInfo?.let { vehicleInfo ->
                binding.layoutTooltip.tvVehicleName.text = vehicleInfo.vehicleName
                binding.layoutTooltip.tvVehicleStatus.text = vehicleInfo.vehicleStatus
                binding.layoutTooltip.tvSpeed.text = "${vehicleInfo.speed} ${vehicleInfo.speedUnit}"
                binding.layoutTooltip.tvLocation.text = vehicleInfo.location
                binding.layoutTooltip.tvDataTime.text = vehicleInfo.dataReceivedTime
                // Parking is offered only for a stopped vehicle.
                if (vehicleInfo.vehicleStatus.equals("stop", true)) {
                    binding.layoutTooltip.btnParking.visibility = View.VISIBLE
                    updateParkingStatus(vehicleInfo.vehicleId)
                } else {
                    binding.layoutTooltip.btnParking.visibility = View.GONE
                }
                this.tooltipBean = tooltipBean
                selectedTooltip = tooltipBean
                latitude = vehicleInfo.lat
                longitude = vehicleInfo.lng
                speedUnit = vehicleInfo.speedUnit
                // Takes the text before the slash: "Km/h" gives "Km".
                distanceUnit = speedUnit.split("/")[0]
                vehicleType = vehicleInfo.vehicleType
                vehicleNumber = vehicleInfo.vehicleName
                setToolbarTitle(vehicleInfo.vehicleName)

                previousLatLng = currentPosition
                currentPosition = vehicleInfo.position
                if (previousLatLng != currentPosition && lastDataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                    alTooltipData.add(tooltipBean)
                    lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                    addPolylineSegment(tooltipBean)
                }
                vehicleMarker?.let { removeMarker(it) }
                vehicleMarker = addMarker(
                    vehicleInfo.position,
                    AlertIconResolver(this).getMarkerBitmap(R.drawable.marker_point),
                    0.5f,
                    0.5f,
                    vehicleInfo.angle
                )
                if (!cameraFixed) {
                    moveCamera(vehicleInfo.lat, vehicleInfo.lng)
                    cameraPosition = vehicleInfo.position
                    mapCameraHandler?.moved(vehicleInfo.position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            hideLoading()
        }
    }

    /** Draws a blue line of width 8 from the previous fix to this one. */
    private fun addPolylineSegment(tooltip: TooltipBean) {
        val vehicle = tooltip.vehicleInfo ?: return
        val previousPoint = lastPolylinePoint
        if (previousPoint != null) {
            addPolyline(Color.BLUE, 8, listOf(previousPoint, vehicle.position))?.let { mapObjects.add(it) }
        }
        lastPolylinePoint = vehicle.position
    }

    override fun onMqttData(response: MqttLiveData) {
        Log.e("TIME", response.timeInMillis.toString())
        tooltipBean?.let { tooltipBean ->
            // Work on a copy so the stored tooltip is not changed by the live update
            val newTooltipBean = TooltipBean()
            tooltipBean.socData?.let { newTooltipBean.socData = ArrayList(it) }
            newTooltipBean.vehicleInfo = tooltipBean.vehicleInfo?.copy()
            newTooltipBean.vehicleInfo?.let {
                it.angle = response.angle
                it.lat = response.latlng.lat
                it.lng = response.latlng.lng
                it.speed = response.speed
                it.vehicleStatus = response.status
                it.dataReceivedMillis = response.timeInMillis
                it.dataReceivedMillisUtc = response.timeInMillis
                lastLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                if (it.vehicleStatus.equals("Stopped", ignoreCase = true)) {
                    it.vehicleStatus = "stop"
                }
            }
            updateTooltip(newTooltipBean)
            lastDataReceivedMillis = response.timeInMillis
        }
    }

    /** The user dragged the map: the camera stops following the vehicle until My location. */
    override fun onMapTouched() {
        cameraFixed = true
    }

    override fun onCameraMoved(target: LatLng) {
        followLatLng = target
    }

    /** The followed vehicle's tooltip was picked: this screen shows it. */
    override fun onTooltipSelected(tooltip: TooltipBean?) {
        tooltip?.vehicleInfo?.let {
            if (VTSApplication.instance.followManager?.vehicleId == vehicleId) {
                selectedTooltip = tooltip
                setToolbarTitle(it.vehicleName)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnParking -> {
                logFeature("tooltip", "tooltip_parking")
                tooltipBean?.vehicleInfo?.let {
                    val parkingList = prefs.parkingVehicleIds()
                    // Parking goes on for a vehicle not in the stored list, and off for one in it.
                    updateParkingMode(!parkingList.contains(it.vehicleId.toString()), it)
                }
            }

            R.id.btnImmobilize -> {
                logFeature("tooltip", "tooltip_immobilize")
                tooltipBean?.vehicleInfo?.let { info ->
                    if (isLocationEnabled()) {
                        val intent = Intent(this, ImmobilizeActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", info.imeiNo.toString())
                        intent.putExtra("vehicleNumber", info.vehicleName)
                        intent.putExtra("isImmobilize", true)
                        startActivity(intent)
                    } else {
                        resetSession()
                    }
                }
            }

            R.id.btnShare -> {
                logFeature("tooltip", "tooltip_share_location")
                tooltipBean?.vehicleInfo?.let { it1 ->
                    val intent = Intent(this, ShareLocationActivity::class.java)
                    intent.putExtra("imeiNo", it1.imeiNo.toString())
                    intent.putExtra("lat", it1.lat)
                    intent.putExtra("long", it1.lng)
                    intent.putExtra("vehicleId", vehicleId.toString())
                    intent.putExtra("vehicleType", vehicleType)
                    intent.putExtra("location", it1.location)
                    intent.putExtra("vehicle_number", it1.vehicleName)
                    startActivity(intent)
                }
            }

            R.id.btnTripClassification -> {
                tooltipBean?.vehicleInfo?.let { it1 ->
                    loadTripDetails(it1.imeiNo)
                }
            }

            R.id.btnFollow -> {
                logFeature("tooltip", "tooltip_follow")
                tooltipBean?.vehicleInfo?.let {
                    // Following shows the vehicle over other apps: the overlay permission comes first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                        requestOverlayPermission()
                    } else {
                        updateTooltipVisibility()
                    }
                }
            }
        }
    }

    /**
     * With no vehicle followed, this one is followed with its positions so far; a vehicle other
     * than this one followed asks to unfollow it first.
     */
    private fun updateTooltipVisibility() {
        val followManager = VTSApplication.instance.followManager
        if (followManager?.vehicleId == 0) {
            followManager.showTooltip(selectedTooltip, alTooltipData)
        } else if (followManager?.vehicleId != vehicleId) {
            showUnfollowDialog()
        }
    }

    private fun onUnfollowSuccess() {
        isFollowing = false
    }

    /** Asks before sending the user to the overlay settings for this package; cancel does nothing. */
    private fun requestOverlayPermission() {
        DialogHelper.show(
            this,
            getString(R.string.permission_draw_over_application),
            getString(R.string.permission_draw_over_application_messege),
            getString(R.string.grant_permission),
            getString(R.string.cancel),
            false,
            object : DialogHelper.PermissionDialogListener {
                override fun onPositiveClick() {
                    if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                        activityLauncher.launch(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                        )
                    }
                }

                override fun onNegativeClick() {
                }
            })
    }

    /** Back from the overlay settings: with the permission granted, the follow goes on. */
    private fun onActivityLauncherResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            updateTooltipVisibility()
        }
    }

    /**
     * Sends the vehicle with the parking flag asked for; once the server answers, the vehicle's id
     * joins or leaves the stored parking list.
     */
    private fun updateParkingMode(checked: Boolean, vehicleInfo: VehicleInfo) {
        if (isNetworkAvailable()) {
            showLoading()
            val vehicle = JsonObject().apply {
                addProperty("vehicle_id", vehicleInfo.vehicleId)
                addProperty("vehicle_name", vehicleInfo.vehicleName)
                addProperty("imei_no", vehicleInfo.imeiNo.toString())
            }
            val param = JsonObject().apply {
                addProperty("user_id", prefs.userId)
                add("vehicle_data", vehicle)
                addProperty("lat", vehicleInfo.lat)
                addProperty("lng", vehicleInfo.lng)
                addProperty("parking_mode", if (checked) 1 else 0)
            }
            apiService.setParking(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (!response.isSuccess) return
                        val preferences = prefs
                        val vehicles = preferences.parkingVehicleIds()
                        if (checked) vehicles.add(vehicleInfo.vehicleId.toString())
                        else vehicles.remove(vehicleInfo.vehicleId.toString())
                        preferences.setParkingVehicleIds(vehicles)
                        updateParkingStatus(vehicleInfo.vehicleId)
                    }
                })
        } else {
            hideLoading()
        }
    }

    private fun updateParkingStatus(vehicleId: Int) {
        val isOnParking = prefs.parkingVehicleIds().contains(vehicleId.toString())
        binding.layoutTooltip.btnParking.text = getString(if (isOnParking) R.string.parking_on else R.string.parking_off)
    }

    /**
     * Asks the server for the vehicle's current trip: with none, the start dialog opens; with one,
     * the end-trip dialog.
     */
    private fun loadTripDetails(tripId: Long) {
        if (isInternetAvailable()) {
            showLoading()
            apiService.getCurrentTrip(tripId, prefs.userId, prefs.timeZone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        if (activeTripId == 0) {
                            showTripStartDialog(selectedTooltip)
                        } else {
                            showEndTripDialog()
                        }
                    }

                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        val tripData = response.data
                        if (tripData != null && tripData.has("trip_id")) activeTripId = tripData.get("trip_id").asInt
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun showNoInternetDialog() {
        DialogHelper.show(this, getString(R.string.no_internet), getString(R.string.close),
            getString(R.string.no_internet), true, object : DialogHelper.OnButtonClickListener {
                override fun onButtonClick() {
                }
            })
    }

    /**
     * A classified trip's start: personal (0) or business (1), and a name, which must not be
     * blank.
     */
    private fun showTripStartDialog(bean: TooltipBean?) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.lay_trip_classification_start, null)
        builder.setView(view)
        builder.setCancelable(false)

        val rgTripType: RadioGroup = view.findViewById(R.id.rgTripType)
        val etTripName: TextInputEditText = view.findViewById(R.id.etTripName)
        val tvStartLocation: AppCompatTextView = view.findViewById(R.id.tvStartLocation)
        val btnCancel: AppCompatButton = view.findViewById(R.id.btnCancelTrip)
        val btnStartTrip: AppCompatButton = view.findViewById(R.id.btnStartTrip)

        rgTripType.setOnCheckedChangeListener { _, checkedId ->
            selectedTab = when (checkedId) {
                R.id.rbPersonal -> 0
                R.id.rbBusiness -> 1
                else -> selectedTab
            }
        }
        bean?.vehicleInfo?.let { tvStartLocation.text = it.location }
        btnCancel.setOnClickListener {
            infoDialog?.dismiss()
        }
        btnStartTrip.setOnClickListener {
            if (etTripName.text.toString().trim().isNotEmpty()) {
                tripName = etTripName.text.toString().trim()
                bean?.vehicleInfo?.let { startTrip(it) }
            } else {
                showToast(getString(R.string.please_enter_trip_name))
            }
        }
        infoDialog = builder.create()
        infoDialog?.show()
    }

    private fun startTrip(info: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            apiService.startTripClassification(
                info.imeiNo,
                selectedTab,
                info.location,
                tripName,
                prefs.companyId,
                System.currentTimeMillis().toString()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess) {
                            selectedTab = 0
                            infoDialog?.dismiss()
                            response.data?.let {
                                if (it.has("trip_id")) activeTripId = it.get("trip_id").asInt
                            }
                            showToast(getString(R.string.trip_started_successfully))
                        } else {
                            // On failure the server's message is shown and the dialog stays open.
                            showToast(response.message)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /** The ended trip as the server classified it; only Close dismisses it. */
    private fun openTripClassification(item: TripClasiificationDetailItem) {
        activeTripId = 0
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.lay_trip_classification_detail, null)
        builder.setView(view)
        builder.setCancelable(false)
        val detailDialog = builder.create()
        view.findViewById<AppCompatTextView>(R.id.tvTripName).text = item.tripName
        view.findViewById<AppCompatTextView>(R.id.tvDistance).text = item.distance.toString()
        view.findViewById<AppCompatTextView>(R.id.tvStartTime).text = item.tripStartTime
        view.findViewById<AppCompatTextView>(R.id.tvEndTime).text = item.tripEndTime
        view.findViewById<AppCompatTextView>(R.id.tvTripType).text = item.tripStatus
        view.findViewById<AppCompatTextView>(R.id.tvStartLocation).text = item.tripStartLocation
        view.findViewById<AppCompatTextView>(R.id.tvEndLocation).text = item.tripEndLocation
        view.findViewById<AppCompatButton>(R.id.btnCloseTripDetail).setOnClickListener {
            detailDialog.dismiss()
        }
        detailDialog.show()
    }

    /** Opens the date range picker for the playback, with the current range. */
    private fun openDateRangePicker(view: View) {
        logFeature("tooltip", "tooltip_playback")
        dateRangeLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", false)
                .putExtra("datePosition", datePosition)
        )
    }

    /** A picked range opens the playback screen for this vehicle and that range. */
    private fun onDateRangeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                fromCalendar.timeInMillis = it.getLongExtra("from", System.currentTimeMillis())
                toCalendar.timeInMillis = it.getLongExtra("to", System.currentTimeMillis())
                datePosition = it.getIntExtra("datePosition", 1)
                if (isLocationEnabled()) {
                    selectedTooltip?.vehicleInfo?.let { item ->
                        gpsSettingsLauncher.launch(
                            Intent(applicationContext, PlaybackActivity::class.java)
                                .putExtra("toolTipModel", tooltipViewModel?.tooltipModel)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("imeiNo", item.imeiNo)
                                .putExtra("speedUnit", speedUnit)
                                .putExtra("vehicleType", vehicleType)
                                .putExtra("from", fromCalendar.timeInMillis)
                                .putExtra("to", toCalendar.timeInMillis)
                                .putExtra("datePosition", datePosition)
                        )
                    }
                } else {
                    resetSession()
                }
                datePosition = -1
            }
        }
    }

    private fun onGpsSettingsResult(result: ActivityResult) {
    }

    /**
     * Reads the vehicle's trips between the range's dates and draws their path and numbered stops
     * (the first and last stop, where the trip starts and ends, are left out).
     */
    private fun tripPlaybackLoad() {
        showLoading()
        apiService.getTripWisePlayback(
            prefs.userId,
            vehicleId,
            prefs.projectId,
            fromCalendar.timeInMillis,
            toCalendar.timeInMillis,
            "NO"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        val item = response.data ?: return
                        playbackItem = item
                        tripPaths.clear()
                        item.trips.sortWith { o1, o2 -> compareValues(o1.startMillis, o2.startMillis) }
                        item.trips.forEach { trip -> tripPaths.addAll(trip.path) }
                        item.stoppages.apply {
                            if (size > 1) {
                                removeAt(0)
                                removeAt(size - 1)
                            }
                        }
                        if (tripPaths.size > 0) {
                            pathLatLngs.clear()
                            tripPaths.forEach { pathLatLngs.add(LatLng(it.lat, it.lon)) }
                            polyline = addPolyline(Color.BLUE, 8, pathLatLngs)
                            item.stoppages.forEachIndexed { index, stoppage ->
                                stoppage.stopNo = (index + 1).toString()
                                addMarker(LatLng(stoppage.lat, stoppage.lon), null, 0.5f, 1.0f)?.let { markers.add(it) }
                            }
                            zoomToPath(pathLatLngs, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun fetchTripData() = tripPlaybackLoad()

    /** Nothing animates the marker here: it moves to each fix at once. */
    private fun stopAnimation() {
        disposable?.dispose()
        disposable = null
    }

    /** The vehicle's options in the overlay panel's list; a tapped one does what it names. */
    private fun setupOptionMenu() {
        val adMoreMenuAdapter = OptionMenuAdapter(this)
        binding.layoutOverlay.rvMoreMenu.adapter = adMoreMenuAdapter
        adMoreMenuAdapter.setOnItemClickListener { _, item ->
            handleOptionMenuItem(item)
        }
        tooltipViewModel?.getOptionItems()?.observe(this) { result ->
            if (result is ResultState.Success) {
                tooltipViewModel?.setOptionItem(result.data)
                adMoreMenuAdapter.setItems(result.data.options)
            } else if (result is ResultState.Error) {
                showToast(result.message)
            }
        }
        tooltipViewModel?.fetchOptionItems(vehicleId)
    }

    /**
     * An option of the menu. The options whose screens are not in the build (geofence, address,
     * share, nearby, immobilize, door, maintenance, expense, camera, boot, 2G/4G images) stay in
     * SingleVehicleActivity.5.kt.
     */
    private fun handleOptionMenuItem(item: OptionMenuItem) {
        selectedTooltip?.vehicleInfo?.let { vehicleInfo ->
            val newIntent = when (item.id) {
                1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                        requestOverlayPermission()
                    } else {
                        toggleOverlayPanel()
                        updateTooltipVisibility()
                    }
                    return
                }
                11 -> {
                    try {
                        val url = "google.streetview:cbll=${vehicleInfo.lat},${vehicleInfo.lng}"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        showToast(getString(R.string.google_map_not_found))
                        e.printStackTrace()
                    }
                    return
                }
                12 -> {
                    loadTripDetails(vehicleInfo.imeiNo)
                    return
                }
                13 -> Intent(this, OBDParameterActivity::class.java).apply {
                    putExtra("ObdParameterItem", selectedTooltip)
                    putExtra("ObdParameterTitle", item.name)
                }
                14 -> Intent(this, TPMSActivity::class.java).apply {
                    putExtra("vehicleId", vehicleInfo.vehicleId)
                }
                15 -> {
                    if (isInternetAvailable()) {
                        tooltipViewModel?.refreshTooltip(vehicleId)
                        showLoader()
                    } else {
                        showToast(getString(R.string.no_internet))
                    }
                    return
                }
                16 -> if (isInternetAvailable()) {
                    Intent(this, SOCActivity::class.java).apply {
                        putExtra("SOCItem", selectedTooltip)
                        putExtra("SOCTitle", item.name)
                    }
                } else {
                    showToast(getString(R.string.no_internet))
                    return
                }
                else -> return
            }
            startActivity(newIntent)
        }
    }

    private fun isMapsLiteInstalled(): Boolean {
        var installed = false
        try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            // Maps Go is not installed
        }
        return installed
    }

    private fun isGpsEnabled(): Boolean =
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** The user's own position: shown on the map, and the camera goes there. */
    private fun getLocationCallback() = LocationListener { location: Location ->
        hideLoading()
        isLocationRequested = false
        cameraFixed = true
        moveCamera(location.latitude, location.longitude)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(listener: LocationListener) {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener?.let { previous -> manager.removeUpdates(previous) }
        locationHelper = manager
        locationListener = listener
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            checkLocationPermission()
        }
    }

    override fun onBackPressed() {
        if (binding.layoutOverlay.panelOverlay.visibility == View.VISIBLE) {
            toggleOverlayPanel()
        } else if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle, menu)
        menu.findItem(R.id.menu_more_single_vehicle).isVisible = autoPlay
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_more_single_vehicle) {
            toggleOverlayPanel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        connectionManager?.connect()
        registerReceiver(connectionReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(connectionReceiver)
        connectionManager?.disconnect()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustTooltipLayout(newConfig, binding.layoutTooltip.panelTooltipDetail)
    }

    override fun onDestroy() {
        VTSApplication.instance.followManager?.setMapControllerListener(null)
        timerViewModel?.stopTimer()
        locationListener?.let { listener -> locationHelper?.removeUpdates(listener) }
        super.onDestroy()
    }
}
