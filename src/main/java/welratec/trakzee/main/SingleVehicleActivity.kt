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
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiResponse
import base.BaseActivity
import base.BaseObserver
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.SphericalUtil
import databinding.ActivitySingleVehicleBinding
import helper.DialogHelper
import helper.NetworkUtils
import maps.MapCameraHandler
import maps.MapTouchHandler
import timer.TimerViewModel
import tooltip.TooltipViewModel
import tracking.FollowManager
import tracking.TrackingController
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import utils.AppUtils
import utils.ConnectivityUtils
import utils.LocationHelper
import utils.PermissionUtils
import java.util.Hashtable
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
    private var disposable2: ob.b_2? = null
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
    private var disposable: ob.b_2? = null
    private var cameraFixed = false
    private var trackingController: TrackingController? = null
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
    private var locationHelper: LocationHelper? = null
    private var latLngByIndex: Hashtable<Int, LatLng>? = null
    private var timerViewModel: TimerViewModel? = null
    private var floatCache: Hashtable<Int, Float>? = null
    private var lastLatLng: LatLng? = null
    private var polyline: Any? = null
    private var dataRepository: y7.o_2? = null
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
            apiService.endTrip(
                vehicleInfo.imeiNo,
                vehicleId,
                vehicleInfo.location,
                sessionHelper.userId,
                AppUtils.projectId
            ).U(dc.a_2.b()).L(nb.a_2.a())
                .b(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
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
                DialogHelper.showConfirmDialog(
                    this,
                    followedVehicle,
                    getString(R.string.are_you_sure_want_to_unfollow) + ' ' +
                            VTSApplication.instance.followManager?.vehicleNumber + ' ' +
                            getString(R.string.vehicle) + " ?",
                    getString(R.string.yes),
                    getString(R.string.no),
                    false,
                    object : DialogHelper.ConfirmListener {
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
                                makeToast(getString(R.string.no_internet))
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
        if (!PermissionUtils.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogHelper.showPermissionDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.allow),
                true,
                object : DialogHelper.ActionListener {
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
}
