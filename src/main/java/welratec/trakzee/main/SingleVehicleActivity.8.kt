/*
 * Shows one tracked vehicle on either a Google or an OSM map and draws playback overlays on it:
 * idle, inactive and stoppage markers and trip path polylines. Which overlays are drawn, and from
 * what duration, depends on flags and thresholds read from playBackJsonObject. Live tooltip
 * updates pass through three steps. updateVehicleAngle smooths the bearing using per-vehicle
 * caches, addPolylineSegment extends the driven trail, and updateMarkerIcon repaints and rotates
 * the vehicle marker. updateMarkerIcon reads vehicle.angle, so updateVehicleAngle has to run first
 * for the marker to show the computed bearing. Created map objects are kept in per-kind lists so
 * they can be shown, hidden or removed later.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ui.binding.SingleVehicleBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import eg.AlertIconResolver
import eg.AppSettings
import eg.AppUtils
import eg.MapProvider
import fg.TimerViewModel
import gl.NetworkMonitor
import gl.PermissionDialog
import app.fleet.ui.MapController
import app.fleet.ui.MapViewHelper
import wf.GeofenceHandler
import wf.MapTouchHandler
import xf.ApiCallback
import xf.BaseActivity
import app.api.ApiResponse
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Listens to map, network, click, map-touch and geofence events, with its view binding typed as
 * SingleVehicleBinding.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), MapController.MapControllerListener,
    NetworkMonitor.NetworkListener, View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {
    private lateinit var imageHelper: AlertIconResolver
    private var dummyLatLngList: ArrayList<LatLng?>? = null
    private lateinit var playBackJsonObject: JsonObject
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var alTooltipData: ArrayList<TooltipBean?>
    private var endLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var lastDistance = 0.0
    /**
     * Holds either a Google Marker or an osmdroid Marker, so updateMarkerIcon casts it according
     * to the selected map provider.
     */
    private var vehicleMarker: Any? = null
    private var isFollowing = false
    private var cameraPosition: LatLng? = null
    private var lastLatLng: LatLng? = null
    private var hasSmoothedPosition = false

    /**
     * drawPathOverlays checks whether this list is empty to decide between toggling existing
     * polylines and building new ones.
     */
    private var items = ArrayList<Any?>() //polyline list
    private var circles = ArrayList<Any?>()
    private var stoppageItems = ArrayList<Any?>() //Stoppage icon
    private var progressDialog: androidx.appcompat.app.c_2? = null
    private var isTracking = false
    private var currentLatLng2: LatLng? = null
    private var isPlaybackRunning = false
    /**
     * Only addIdleMarker pre-increments this counter, so idle markers are numbered from 1, and
     * numbering carries on across calls because nothing here resets it.
     */
    private var pendingCount = 0
    private var vehicleId = 0
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var tripIndex = 0
    private var selectedIndex = 0
    /**
     * Zero means no active trip is known. loadTripDetails uses this to choose between the
     * start-trip and end-trip dialogs.
     */
    private var activeTripId = 0
    private var selectedTooltip: TooltipBean? = null
    private lateinit var htPrevAngle: Hashtable<Int?, Float?> //stores last known bearing for each vehicleId
    private lateinit var htLastLatLng: Hashtable<Int?, LatLng?> //stores last known location for each vehicleId
    private var mapViewHelper: MapViewHelper? = null
    /**
     * Stays null until the first tooltip reaches addPolylineSegment, so the first call only seeds
     * this point and draws nothing.
     */
    private var lastPolylinePoint: LatLng? = null
    private var mapObjects = ArrayList<Any?>()
    /**
     * Holds the points of the trip polyline being built, and drawPathOverlays clears it once they
     * have been turned into a polyline.
     */
    private val pathLatLngs = ArrayList<LatLng>()

    /**
     * Activity result launchers have to be registered while the activity is being constructed,
     * before it starts, which is why they are field initializers; the result callbacks here do
     * nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * State 4 is BottomSheetBehavior.STATE_COLLAPSED, so collapsing the tooltip sheet scrolls its
     * content back to the top and the sheet reopens at its first row.
     */
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == 4) getBinding().layoutTooltipSheet.nestedScrollView
                .scrollTo(0, 0)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Asks the server for the current trip of tripId and records any trip_id it returns, then
     * shows a start or end dialog once the stream completes; with no connection only the
     * no-internet dialog appears.
     */
    private fun loadTripDetails(tripId: Long) {
        if (isInternetAvailable()) {
            showLoading()
            getApiService().getCurrentTrip(tripId, getSessionHelper().getUserId(), AppSettings.getTimeZone())
                .U(dc.a_2.b())
                .L(nb.a_2.a())
                .b(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        // onComplete follows onNext in the stream, so this check already sees any
                        // trip_id stored by onNext. A response without trip_id leaves the previous
                        // value unchanged.
                        if (activeTripId == 0) {
                            showTripStartDialog(selectedTooltip)
                        } else {
                            showEndTripDialog()
                        }
                    }

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        this@SingleVehicleActivity.hideLoading()
                        if (response.data != null) {
                            val o = response.data
                            // For example, a payload of {"trip_id": 42} sets activeTripId to 42,
                            // and onComplete then shows the end-trip dialog.
                            if (o != null && o.has("trip_id")) activeTripId = o.get("trip_id").asInt
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Adds a numbered idle marker only when show_idle is present and true, an idle threshold
     * exists, and the idle period reaches that threshold.
     */
    private fun addIdleMarker(idle: TripWisePlaybackItem.Trip.Idle, vehicleId: Int) {
        if (playBackJsonObject.has("show_idle")) {
            if (playBackJsonObject.get("show_idle").asBoolean) {
                if (playBackJsonObject.has("idle")) {
                    val timeDuration =
                                        AppUtils.parseDuration(idle.duration)
                    // With an idle setting of 10, a parsed duration of 15 adds a marker and a
                    // duration of 5 does not.
                    if (timeDuration >= playBackJsonObject.get("idle").asInt) {
                        try {
                            // The number is written back onto the idle item, so the icon and the
                            // marker detail both use the same label.
                            idle.idleNo = (++pendingCount).toString()
                            val detail = PlayBackMarkerDetail(
                                idle.idleMillis,
                                "typeIdle", idle.idleNo.toInt(), idle,
                                vehicleId.toString()
                            )
                            val marker = addMarker(
                                detail,
                                idle.position(),
                                imageHelper.getIdleIcon(idle.idleNo),
                                0.5f,
                                0.5f, 0f
                            )
                            idle.marker = marker
                            // dummyLatLngList2 is where idle markers are collected. The marker is
                            // also attached to the item, so the item can reach its own marker.
                            dummyLatLngList2.add(marker)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike idle and stoppage markers, inactive markers have no duration threshold: show_inactive
     * alone decides, and the item's own inactiveNo is used as its label.
     */
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, vehicleId: Int) {
        if (playBackJsonObject.has("show_inactive")) {
            if (playBackJsonObject.get("show_inactive").asBoolean) {
                try {
                    val detail = PlayBackMarkerDetail(
                        inactive.inactiveMillis, "typeInactive",
                        inactive.inactiveNo.toInt(),
                        inactive, vehicleId.toString()
                    )
                    val marker = addMarker(
                        detail,
                        inactive.position(),
                        imageHelper.getInactiveIcon(inactive.inactiveNo),
                        0.5f,
                        0.5f, 0f
                    )
                    inactive.marker = marker
                    // circles collects inactive markers.
                    circles.add(marker)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The trip path points that drawPathOverlays draws when no polyline has been built yet.
     */
    private val alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var dummyLatLngList2 = ArrayList<Any?>()

    /**
     * On later calls, only the visibility of already-built polylines is switched to follow
     * isPlaybackRunning. On the first call, while playback runs, each path point is drawn and all
     * collected points become one polyline.
     */
    private fun drawPathOverlays() {
        try {
            if (items.size > 0) {
                for (option in items) {
                    setPolylineVisible(option, isPlaybackRunning)
                }
            } else {
                if (alPlaybackTripPath.size > 0 && isPlaybackRunning) {
                    for (i in alPlaybackTripPath.indices) {
                        drawTripPath(alPlaybackTripPath[i])
                        currentLatLng2 = alPlaybackTripPath[i].position()
                        currentPath = alPlaybackTripPath[i]
                        // With three path points, the polyline is built when i is 2. Its colour
                        // comes only from that last point's private-mode flag: the private-mode
                        // colour at width 20, otherwise blue at width 8.
                        if (alPlaybackTripPath.size - 1 == i) {
                            // The current-point fields are cleared after the last point, so
                            // nothing is left marked as in progress once the path is complete.
                            currentLatLng2 = null
                            currentPath = null
                            val polylineOption =
                                                 if (alPlaybackTripPath[i].isPrivateMode) addPolylineWithColorRes(
                                                R.color.colorPrivateMode, 20,
                                                pathLatLngs
                                            ) else addPolyline(
                                                Color.BLUE, 8, pathLatLngs
                                            )
                            items.add(polylineOption)
                            pathLatLngs.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error", e)
        }
    }

    /**
     * Works like addIdleMarker but is gated by show_stoppage and the stoppage threshold, compares
     * against the stop's halt time, and uses the stop's own stopNo instead of a counter.
     */
    private fun addStoppageMarker(stop: TripWisePlaybackItem.Stoppage, vehicleId: Int) {
        if (playBackJsonObject.has("show_stoppage")) {
            if (playBackJsonObject.get("show_stoppage").asBoolean) {
                if (playBackJsonObject.has("stoppage")) {
                    val timeDuration =
                        AppUtils.parseDuration(stop.halt)
                    // The threshold read is inside the try, so a stoppage value that cannot be
                    // read as an int is caught along with any marker error.
                    try {
                        if (timeDuration >= playBackJsonObject.get("stoppage").asInt) {
                            val detail = PlayBackMarkerDetail(
                                stop.arrivalMillis,
                                "typeStop",
                                stop.stopNo.toInt(),
                                stop,
                                vehicleId.toString()
                            )
                            val marker = addMarker(
                                detail,
                                stop.position(),
                                imageHelper.getStopIcon(stop.stopNo),
                                0.5f,
                                0.5f, 0f
                            )
                            stop.marker = marker
                            stoppageItems.add(marker)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Share location using other apps
    private fun shareLocation() {
        // Coordinates of exactly (0, 0) are the defaults of these fields and are treated as having
        // no location yet.
        if (latitude == 0.0 && longitude == 0.0) {
            showMessage(getString(R.string.location_not_proper))
        } else {
            var uri: String =
                String.format(Locale.ENGLISH, "geo:0,0?q=")
            val label: String =
                String.format(
                    Locale.ENGLISH,
                    "%s@%f,%f",
                    "Source",
                    latitude,
                    longitude
                )
            uri += Uri.encode(label, "UTF-8")
            // When Google Maps is the selected map, the geo URI is replaced entirely by a Google
            // Maps directions link with the vehicle as destination.
            if (getMapUtils().isGoogleMapSelected(this)) {
                uri =
                    "http://maps.google.com/maps?daddr=$latitude,$longitude"
            }
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            )
            // A chooser lets the user pick any app that can open the URI instead of a single
            // default.
            startActivity(Intent.createChooser(intent, "Select an application"))
        }
    }

    /**
     * Works out a display bearing for the tooltip's vehicle from its movement since the last
     * update, using htLastLatLng and htPrevAngle as per-vehicle caches.
     */
    private fun updateVehicleAngle(tooltip: TooltipBean) {
        try {
            val vehicle = tooltip.vehicleInfo
            if (vehicle == null) return

            var angle = vehicle.angle
            val vehicleId = vehicle.vehicleId

            if (htLastLatLng.containsKey(vehicleId)) {
                val movedDistance = AppUtils.calculateDistance(
                    htLastLatLng[vehicleId]?.latitude!!, vehicle.lat,
                    htLastLatLng[vehicleId]?.longitude!!, vehicle.lng
                )

                // Check if vehicle moved
                if (movedDistance > 0.0) {
                    angle = AppUtils.calculateBearing(
                        htLastLatLng[vehicleId],
                        vehicle.position
                    )
                    if (angle < 0) angle = 360 + angle
                    htPrevAngle[vehicleId] = angle
                } else {
                    // Use cached angle if vehicle hasn't moved
                    if (angle == 0f) angle = htPrevAngle[vehicleId]!!
                    if (angle < 0) angle = 360 + angle
                }
            } else {
                // New vehicle, cache its current angle
                htPrevAngle[vehicleId] = angle
            }

            // The position is stored after either branch, so the next call measures movement from
            // this fix.
            htLastLatLng[vehicleId] = vehicle.position
            vehicle.angle = angle

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private var networkMonitor: NetworkMonitor? = null

    /**
     * On grant, shows loading only if location services are on, then enables the my-location layer
     * and tracking mode according to the permission check. On denial, offers a dialog that leads
     * to the GPS settings.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        val ma = this
        if (isGranted) {
            if (isLocationEnabled()) {
                showLoading()
                this.hasSmoothedPosition = true
            }
            ma.setMyLocationEnabled(isLocationPermissionGranted())
            if (isLocationPermissionGranted()) {
                ma.isTracking = true
                ma.getBinding().layoutMapControls.ivMyLocation.setImageResource(R.drawable.ic_single_vehicle_location)
            }
        } else {
            PermissionDialog.showAlertDialog(
                ma,
                ma.getString(R.string.gps_location_permission),
                ma.getString(R.string.you_must_enable_current_location_permission),
                ma.getString(R.string.go_to_settings),
                ma.getString(R.string.cancel),
                false, object : PermissionDialog.PermissionDialogListener {
                    override fun onPositiveButtonClick() {
                        ma.openGpsSettings()
                    }

                    override fun onNegativeButtonClick() {
                        //nothing to do
                    }
                }
            )
        }
    }

    /**
     * Draws a blue line of width 8 from the previous fix to the current one. For example, fixes A,
     * B and C produce segments A–B and B–C, while the call for A only stores it.
     */
    private fun addPolylineSegment(tooltip: TooltipBean) {
        val vehicle = tooltip.vehicleInfo
        if (vehicle == null) return

        val previousPoint = this.lastPolylinePoint
        if (previousPoint != null) {
            mapObjects.add(
                addLine(
                    previousPoint,
                    vehicle.position, Color.BLUE, 8
                )
            )
        }
        this.lastPolylinePoint = vehicle.position
    }

    /**
     * Picks the icon from vehicle type and status and sets the marker rotation, with the handling
     * chosen by the map provider stored in the session.
     */
    private fun updateMarkerIcon(tooltip: TooltipBean, offlineMode: Boolean = false) {
        val vehicle = tooltip.vehicleInfo
        if (vehicle == null) return

        var status = vehicle.vehicleStatus
        // In offline mode a status of "running" in any letter case is kept as it is, and any other
        // status becomes "RUNNING", so the running icon is always chosen.
        if (offlineMode) {
            // Forces the running icon while keeping the original status text when it already is running
            status = if (vehicle.vehicleStatus.equals("RUNNING", true)) vehicle.vehicleStatus else "RUNNING"
        }

        when (VTSApplication.getInstance().getSessionStore()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                vehicleMarker?.let {
                    (it as Marker).setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getVehicleIcon(
                                vehicle.vehicleType,
                                status
                            )
                        )
                    )
                    (vehicleMarker as Marker).rotation =
                        if (AppUtils.isNonRotatingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                vehicleMarker?.let {
                    (it as? org.osmdroid.views.overlay.Marker)?.apply {
                        setIcon(
                            BitmapDrawable(
                                this@SingleVehicleActivity.resources,
                                BitmapFactory.decodeResource(
                                    this@SingleVehicleActivity.resources,
                                    imageHelper.getVehicleIcon(
                                        vehicle.vehicleType,
                                        status
                                    )
                                )
                            )
                        )
                        // An angle of 90 is set as 270 here. A non-rotating type gets 360, which
                        // is the same as 0.
                        rotation =
                            360 - if (AppUtils.isNonRotatingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                    }
                }
            }

            else -> {}
        }
    }

    private var tooltipBottomSheet: BottomSheetBehavior<ViewGroup>? = null
    /**
     * A selected vehicle id of 0 pushes the current tooltip and list into the filter and resets
     * tracking. Any other id that differs from this vehicle's id asks for unfollow confirmation. A
     * null filter also reaches confirmUnfollow, because null is neither 0 nor vehicleId.
     */
    private fun updateTooltipVisibility() {
        val filterEmpty: Boolean =
            VTSApplication.getInstance().getRagScoreFilter()?.getSelectedVehicleId() == 0
        val filter = VTSApplication.getInstance().getRagScoreFilter()
        if (filterEmpty) {
            filter?.updateTooltip(
                selectedTooltip,
                alTooltipData
            )
            resetTrackingState()
        } else if (filter?.getSelectedVehicleId() != vehicleId) {
            confirmUnfollow()
        }
    }

    /**
     * Stays 0.0 until a location is set, and shareLocation then refuses to share.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var currentAddress: String = ""
    private var isAutoFollow = true

    /**
     * Static handle to the activity. Because it is lateinit, reading it before it is assigned
     * throws.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }
}
