/*
 * Runs a full-screen screen for one vehicle. onCreate reads the launching LiveTrackingModel, the
 * playback settings and the MQTT settings, then wires the tooltip panel, the bottom-sheet buttons,
 * a validity observer and a repeating timer. When MQTT is enabled and has both a host and a port,
 * it creates a NetworkMonitor, which delivers live positions to onMqttData. Each live message is
 * applied to a copy of lastTooltipBean and passed to updateTooltip. The flag taken from
 * helper.isMqttEnabled gates both onResume registering the network receiver and onPause
 * unregistering it and disconnecting the monitor, so those two steps stay paired.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import ui.binding.ActivitySingleVehicleBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import eg.AppPreferences
import eg.AppSettings

import fg.TimerViewModel
import gl.NetworkMonitor

import java.util.Hashtable
import app.fleet.ui.MapController
import ug.TooltipViewModel
import wf.GeofenceHandler
import wf.MapTouchHandler

import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import xf.BaseActivity

import y7.Gson
import y7.JsonObject
import y7.JsonParser

/**
 * Acts as the listener for map, network, click, map-touch and geofence callbacks, so those
 * components call straight back into this activity.
 */
class SingleVehicleActivity : BaseActivity<ActivitySingleVehicleBinding>(),
    MapController.MapControllerListener, NetworkMonitor.NetworkListener,
    View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {

    /**
     * Set from helper.isMqttEnabled whenever the MQTT settings parse to a non-null object, even if
     * the host or port is blank. onResume and onPause read it to decide whether to register and
     * release the network receiver.
     */
    private var isDateRangeSet: Boolean = false
    private var markerCount = 0
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var dataRepository: JsonObject
    /**
     * onPause unregisters this only when isDateRangeSet is true, which is the same condition under
     * which onResume calls registerNetworkReceiver. It must therefore be assigned on that path
     * before the first pause, or the lateinit access throws.
     */
    private lateinit var connectionReceiver: NetworkChangeReceiver

    /**
     * Points at the most recently created instance; it is assigned in onCreate and never cleared
     * in onDestroy.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    private var isTracking = false

    /**
     * Stays null unless MQTT is enabled with a non-empty host and port, so onPause disconnects it
     * through a safe call.
     */
    private var bottomSheetCallback: NetworkMonitor? = null

    private var tooltipBean: TooltipBean? = null

    /**
     * Source that onMqttData copies for each live message; while it is null, incoming MQTT data is
     * ignored.
     */
    private var lastTooltipBean: TooltipBean? = null
    private lateinit var tooltipViewModel: TooltipViewModel
    private lateinit var tooltipBottomSheet: BottomSheetBehavior<ViewGroup>
    /**
     * The value passed to NetworkMonitor and to the validity query is whatever it holds when
     * onCreate reaches those lines; it starts at 0.
     */
    private var vehicleId = 0
    private var vehicleType: String? = null
    /**
     * Taken from the launching model's isExpire. When true, the timer is never started and back
     * presses go straight to the default handling.
     */
    private var isInitialized = false
    private var autoPlay = true
    private var indicatorSize = 0f
    private var lastLatLng: LatLng? = null
    private var lastDataReceivedMillis: Long? = null
    /**
     * Points drawn by resetOverlays into the single polyline kept in finalPalyLine.
     */
    private var latLngs = ArrayList<LatLng>()
    private var mapObjects = ArrayList<Any>()
    private var finalPalyLine: Any? = null
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerObjects = ArrayList<Any>()
    private var overlayObjects = ArrayList<Any>()
    private var valueByIndex: Hashtable<Int, Float>? = null
    private var currentPosition = 0
    private var isFirstLoad = false
    private var isRefreshing = false

    private lateinit var dateRangeLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The parsed settings must be a JSON object, because asJsonObject throws on any other
        // element type.
        dataRepository = JsonParser.parseString(helper.playBackSettingJson).asJsonObject
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        baseViewModel.initialize()

        instance = this
        binding.header.btnBack.setOnClickListener {
            onBackButtonClick()
        }
        // The cast to a non-null LiveTrackingModel throws if the "openTooltipModel" extra is
        // missing or holds a different type.
        intent?.let {
            val toolTipBean: LiveTrackingModel =
                it.getSerializableExtra("openTooltipModel") as LiveTrackingModel
            setToolbarTitle(toolTipBean.vehicleNumber)
            updateTooltipStatusTint(toolTipBean.vehicleStatus)
            isInitialized = toolTipBean.isExpire
            vehicleId = toolTipBean.vehicleId
        }

        // Converts 10dp to pixels for the current screen density; for example, a density of 3.0
        // gives 30f.
        indicatorSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )

        val resource = resources

        val displayMetrics = resource.displayMetrics

        indicatorSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics)

        setupTooltipPanel()
        init()
        setupOptionMenu()

        binding.tooltipLayout.infoLayout.btnPrev.setOnClickListener {
            onVisitedPointClick()
        }

        binding.tooltipLayout.infoLayout.btnNext.setOnClickListener {
            onUpComingPointClick()
        }

        // Gson returns null for null or empty input, and in that case MQTT, the receiver and
        // initViewModels are all skipped.
        val mqttInfo = Gson().fromJson(helper.mqttInfoJson, MqttInfo::class.java)

        if (mqttInfo != null) {
            isDateRangeSet = helper.isMqttEnabled
            // The host is built as "ip:port"; for example, serverIp "h" and serverPort "1883" give
            // "h:1883". If either part is blank, no monitor is created, but isDateRangeSet may
            // still be true.
            if (helper.isMqttEnabled && mqttInfo.serverIp.orEmpty()
                    .isNotEmpty() && mqttInfo.serverPort.orEmpty().isNotEmpty()
            ) {
                bottomSheetCallback = NetworkMonitor(
                    context = this,
                    mqttHost = "${mqttInfo.serverIp}:${mqttInfo.serverPort}",
                    mqttUserName = mqttInfo.username.orEmpty(),
                    mqttPassword = mqttInfo.password.orEmpty(),
                    vehicleId = vehicleId,
                    networkListener = this
                )
                initViewModels()
            }
        }

        // The follow button is hidden only when helper.userType equals 48; every other value shows
        // it.
        if (helper.userType == 48) {
            binding.headerBottomSheet.btnFollow.visibility = View.GONE
        } else {
            binding.headerBottomSheet.btnFollow.visibility = View.VISIBLE
        }

        binding.headerBottomSheet.btnShare.setOnClickListener(this)
        binding.headerBottomSheet.btnParking.setOnClickListener(this)
        binding.headerBottomSheet.btnImmobilize.setOnClickListener(this)
        binding.headerBottomSheet.btnTripClassification.setOnClickListener(this)
        binding.headerBottomSheet.btnFollow.setOnClickListener(this)
        appViewModel.validityRepository.getValidity(vehicleId)
            .observe(this) { validityInfo ->
                handleValidity(validityInfo)
            }

        // Both observers are tied to this activity's lifecycle, so their callbacks stop once it is
        // destroyed.
        timerViewModel.elapsedTime()
            .observe(this) { time ->
                handleTimerTick(time)
            }

        // Ticks arrive through elapsedTime, which is observed above, and are handled by
        // handleTimerTick.
        if (!isInitialized) {
            timerViewModel.startTimer(0, 5000)
        }
    }

    /**
     * Every branch needs both tooltipBean and its vehicleInfo before it acts. Before the tooltip
     * has loaded, a click only logs its event, and the share button also hides its badge.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnParking -> {
                logEvent("tooltip", "tooltip_parking")
                tooltipBean?.let {
                    it.vehicleInfo?.let { it ->
                        val parkingList =
                            AppPreferences.getInstance(this@SingleVehicleActivity).parkingVehicleIds()
                        // Toggles parking mode. If the vehicle id string is absent from the stored
                        // parking list, it asks for parking on; if present, it asks for parking
                        // off.
                        updateParkingMode(!parkingList.contains(it.vehicleId.toString()), it)
                    }
                }
            }

            R.id.btnImmobilize -> {
                logEvent("tooltip", "tooltip_immobilize")
                tooltipBean?.let {
                    it.vehicleInfo?.let { info ->
                        if (canImmobilize()) {
                            val intent = Intent(this, ImmobilizeActivity::class.java)
                            intent.putExtra("vehicleId", vehicleId)
                            intent.putExtra("imeiNo", info.imeiNo.toString())
                            intent.putExtra("vehicleNumber", info.vehicleName)
                            intent.putExtra("isImmobilize", true)
                            startActivity(intent)
                        } else {
                            showImmobilizeConfirmation()
                        }
                    }
                }
            }

            R.id.btnShare -> {
                logEvent("tooltip", "tooltip_share_location")
                AppSettings.setShareBadgeVisible(false)
                tooltipBean?.let {
                    it.vehicleInfo?.let { it1 ->
                        val intent = Intent(this, ShareLocationActivity::class.java)
                        intent.putExtra("isEmail", tooltipViewModel.userInfo().configData.isEmailConfig)
                        intent.putExtra("isSMS", tooltipViewModel.userInfo().configData.isSmsConfig)
                        intent.putExtra("imeiNo", it1.imeiNo.toString())
                        intent.putExtra("lat", it1.lat)
                        intent.putExtra("long", it1.lng)
                        // The vehicle id is sent here as a String, while the immobilize intent
                        // sends it as an Int, so each receiving screen must read the matching
                        // type.
                        intent.putExtra("vehicleId", vehicleId.toString())
                        intent.putExtra("vehicleType", vehicleType)
                        intent.putExtra("location", it1.location)
                        intent.putExtra("vehicle_number", it1.vehicleName)
                        startActivity(intent)
                    }
                }
            }

            R.id.btnTripClassification -> {
                tooltipBean?.let {
                    it.vehicleInfo?.let { it1 ->
                        loadTripDetails(it1.imeiNo)
                    }
                }
            }

            R.id.btnFollow -> {
                logEvent("tooltip", "tooltip_follow")
                tooltipBean?.let {
                    it.vehicleInfo?.let {
                        // From API 23 on, the overlay permission is requested first if it has not
                        // been granted; below API 23 the tooltip visibility is always updated
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                            requestOverlayPermission()
                        } else {
                            updateTooltipVisibility()
                        }
                    }
                }
            }
        }
    }

    /**
     * Back presses unwind in this order: the fragment back stack, then the reached-detail view,
     * then an expanded bottom sheet, then a hidden tooltip layout. Only after all of these does
     * the activity close.
     */
    override fun onBackPressed() {
        if (!isInitialized) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                if (binding.reachedDetailLayout.reachedDetailContent.isVisible) {
                    animateTooltipToggle()
                } else if (tooltipBottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    tooltipBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                } else if (!binding.tooltipLayout.tooltipContent.isVisible) {
                    updateTooltipLayout(false)
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onMqttData(response: MqttLiveData) {
        Log.e("TIME", response.timeInMillis.toString())

        lastTooltipBean?.let { tooltipBean ->
            // Work on a copy so the stored tooltip is not changed by the live update
            val newTooltipBean = TooltipBean()
            // New ArrayLists mean that adding to or removing from the copy leaves the stored lists
            // unchanged, although the list elements themselves are shared.
            tooltipBean.sensorData?.let { newTooltipBean.sensorData = ArrayList(it) }
            newTooltipBean.vehicleInfo = tooltipBean.vehicleInfo?.copy()
            tooltipBean.widgetTooltipData?.let { newTooltipBean.widgetTooltipData = ArrayList(it) }
            tooltipBean.obdParameterData?.let { newTooltipBean.obdParameterData = ArrayList(it) }
            tooltipBean.socData?.let { newTooltipBean.socData = ArrayList(it) }
            newTooltipBean.options = ArrayList(tooltipBean.options)

            // If the copy has no vehicleInfo, lastLatLng keeps its old value, but updateTooltip
            // still runs with the unchanged copy.
            newTooltipBean.vehicleInfo?.let {
                it.angle = response.angle
                it.lat = response.latlng.lat
                it.lng = response.latlng.lng
                it.speed = response.speed
                it.vehicleStatus = response.status
                it.dataReceivedMillis = response.timeInMillis
                // Both the local and UTC receive-time fields get the same message time.
                it.dataReceivedMillisUtc = response.timeInMillis
                lastLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                // Normalises "Stopped" in any letter case to "stop"; for example, "STOPPED"
                // becomes "stop", while other statuses pass through unchanged.
                if (it.vehicleStatus.equals("Stopped", ignoreCase = true)) {
                    it.vehicleStatus = "stop"
                }
            }
            updateTooltip(newTooltipBean)
            lastDataReceivedMillis = response.timeInMillis
        }
    }

    fun setTooltipIndex(newIndex: Int) {
        markerCount = newIndex
    }

    fun setLiveTracking(isLive: Boolean) {
        isTracking = isLive
    }

    /**
     * Removes and forgets every tracked map object and then keeps exactly one route line. The
     * first call draws a blue polyline of width 8 from latLngs and stores it, and later calls
     * update that same line with the current points.
     */
    fun resetOverlays() {
        mapObjects.forEach {
            removeMapObject(it)
        }
        mapObjects.clear()
        finalPalyLine?.let {
            updatePolyline(latLngs, it)
        } ?: run {
            finalPalyLine = drawPolyline(Color.BLUE, 8, latLngs)
        }
    }

    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Scrolling back to the top on collapse means the panel opens at its start the next time
         * it expands.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.tooltipLayout.scrollMainLayout.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Both result launchers must have been assigned before destruction, or reading the lateinit
     * fields throws. The app-wide activity list is cleared whichever activity it holds.
     */
    override fun onDestroy() {
        VTSApplication.instance.activities.clear()
        dismissTooltip()

        VTSApplication.instance.ragScoreFilter?.setMapControllerListener(null)

        activityLauncher.unregister()
        dateRangeLauncher.unregister()

        super.onDestroy()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_single_vehicle, menu)
        // The item's visibility follows autoPlay at inflation time, which defaults to true, so
        // later changes need the menu to be recreated.
        menu.findItem(R.id.menu_more_single_vehicle).isVisible = autoPlay
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_more_single_vehicle) {
            animateTooltipToggle()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only releases what onResume set up under the same flag, which keeps registration and
     * unregistration balanced across pause and resume cycles.
     */
    override fun onPause() {
        super.onPause()
        if (isDateRangeSet) {
            unregisterReceiver(connectionReceiver)
            bottomSheetCallback?.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the soft keyboard hidden every time the screen returns to the foreground.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (isDateRangeSet) {
            registerNetworkReceiver()
        }
    }
}
