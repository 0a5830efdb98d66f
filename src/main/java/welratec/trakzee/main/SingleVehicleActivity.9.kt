/*
 * Shows one vehicle live on a map. Each TooltipBean update fills the info panel, sets status and
 * parking indicators, and places or replaces the vehicle marker. With autoFollow on, fixes that
 * differ in both position and timestamp are queued in tooltipList. Once a later fix is queued, the
 * marker is animated through interpolated points between two queued fixes while the camera turns
 * along their bearing. Otherwise the marker is redrawn at each fix. Geofences become map shapes,
 * and trip path points build blue polylines broken around private-mode stretches.
 */
package welratec.trakzee.main

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import base.BaseActivity
import ui.binding.SingleVehicleBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import geo.GeoUtils
import helper.AlertIconResolver
import helper.AppPreferences
import helper.AppUtils
import java.util.ArrayList
import java.util.Hashtable
import map.GeofenceHandler
import map.MapTouchHandler
import app.fleet.ui.ActivityFilterDialog
import ui.TooltipCustomizer
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import util.NetworkMonitor
import util.PermissionDialog

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(),
    MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener,
    ActivityFilterDialog.MapControllerListener,
    View.OnClickListener,
    NetworkMonitor.NetworkListener {
    /**
     * Replaced from each update, and its part before "/" becomes distanceUnit.
     */
    private var speedUnit: String = "Km/h"
    private var selectedTooltip: TooltipBean? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var isTracking: Boolean = false
    private var previousLatLng: LatLng? = null
    private var currentAddress: String = ""
    private var vehicleType: String? = null
    private var isInitialized: Boolean = false
    /**
     * Queue of accepted fixes; tripIndex and itemCount pick the two entries that an animation runs
     * between.
     */
    private lateinit var tooltipList: ArrayList<TooltipBean>
    /**
     * Interpolated points between the two fixes being animated; the time gap is divided by its
     * size to get the per-step delay.
     */
    private lateinit var dummyLatLngList: ArrayList<LatLng>
    private val connectionReceiver = NetworkChangeReceiver()
    private lateinit var mapHelper: TooltipCustomizer
    private lateinit var imageHelper: AlertIconResolver
    private var distanceUnit: String = ""
    private var dummyLatLngList2 = ArrayList<Any>()
    /**
     * Gates the start of a marker animation and is cleared when one starts, so a second animation
     * cannot begin while it is false.
     */
    private var isAutoFollow = true   // default enabled
    /**
     * When true, updates that redraw the marker leave the camera where it is.
     */
    private var cameraFixed = false
    private var hasPrevPosition = false
    private var hasSmoothedPosition = false
    private var lastLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private var currentPosition: LatLng? = null
    private var cameraPosition: LatLng? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var isFollowing: Boolean = false
    private var lastDataTime: String? = ""
    /**
     * Timestamp of the last queued fix, so a repeated timestamp is not queued twice.
     */
    private var lastDataReceivedMillis: Long = 0
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private var markerCount = 0
    private var itemCount = 0
    private var tripIndex = 0
    private lateinit var playbackItem: TripWisePlaybackItem


    private var networkMonitor: NetworkMonitor? = null
    private var autoFollow = true
    private var pendingMarker: Any? = null
    private var circles = ArrayList<Any>()
    private var mapObjects = ArrayList<Any?>()
    private var addressCache = Hashtable<Long, String>()

    /**
     * Adds the vehicle marker only once, since a non-null vehicleMarker skips everything. The
     * anchor 0.5/0.5 centres the icon on the position.
     */
    private fun initVehicleMarker() {
        // 1. Tooltip data set ho to marker place karo
        selectedTooltip?.let { selectedTooltipBean ->

            val vehicleInfo = selectedTooltipBean.vehicleInfo
            // 2. Vehicle info available hai?
            if (vehicleInfo != null) {

                // 3. Marker pehle se exist to nahi karta (double add avoid)
                if (vehicleMarker == null) {

                    val vehicleLatLng = vehicleInfo.position
                    // 4. Marker icon generate karo (vehicle type + status ke hisaab se)
                    vehicleMarker = addMarker(
                        // 5. Marker add karo map par
                        vehicleLatLng,
                        imageHelper.vehicleIcon(vehicleInfo.vehicleType, vehicleInfo.vehicleStatus),
                        0.5f,
                        0.5f,
                        AppUtils.VehicleTypeUtils.isRotationFree(vehicleInfo.vehicleType).let {
                            // 6.  (free rotation check)
                            if (it) 0f else vehicleInfo.angle
                        }
                    )
                    // 7. Camera ko vehicle position par center karo
                    centerCamera(vehicleInfo.position, vehicleInfo.angle)

                    // Records where the camera was last centred on the vehicle.
                    cameraPosition = vehicleLatLng
                }
            }
        }
    }


    /**
     * Shows one of two parking drawables, chosen only by the flag.
     */
    private fun updateParkingIcon(isOnParking: Boolean) {
        if (isOnParking) {
            binding().h.j.setImageResource(R.drawable.ic_tooltip_parking_on)
        } else {
            binding().h.j.setImageResource(R.drawable.ic_tooltip_parking_off)
        }
    }


    /**
     * Converts each geofence's points to LatLng and draws them with its region, type and colours.
     * The try wraps the whole loop, so an exception stops the geofences after it from being drawn.
     */
    private fun drawGeofences(list: ArrayList<GeofenceDataBean>) {
        try {
            for (geofence in list) {
                val shapeType = geofence.geotype
                val radiusCircle = geofence.region
                val latLngPoints = ArrayList<LatLng>()
                for(geopoint in geofence.geopoint){
                     latLngPoints.add(LatLng(geopoint.lat, geopoint.lon))
                }
                drawCircle(
                    latLngPoints,
                    radiusCircle,
                    shapeType,
                    geofence.fillColor,
                    geofence.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stored parking ids are strings, so the numeric id is converted first: vehicle 42 is looked
     * up as "42".
     */
    private fun updateParkingStatus(vehicleId: Int) {
        val vId = vehicleId.toString()
        val isContains = AppPreferences.get(this).parkingVehicleIds().contains(vId)
        updateParkingIcon(isContains)
    }


    /**
     * Starts the optional NetworkMonitor and also listens for the connectivity-change broadcast
     * through connectionReceiver.
     */
    private fun registerNetworkReceiver() {
        networkMonitor?.start()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectionReceiver, filter)
    }

    /**
     * Asks the user before sending them to the system overlay settings for this package;
     * cancelling does nothing.
     */
    private fun requestOverlayPermission() {
        try {
            val title: String = getString(R.string.permission_draw_over_application)
            val message: String = getString(R.string.permission_draw_over_application_messege)
            val positiveText: String = getString(R.string.grant_permission)
            val negativeText: String = getString(R.string.cancel)
            PermissionDialog.show(
                this,
                title,
                message,
                positiveText,
                negativeText,
                false,
                object : PermissionDialog.PermissionDialogListener {
                    override fun onConfirm() {
                        // The overlay settings page is launched only on API 23 or later, and only
                        // while drawing over other apps is still not allowed. The result returns
                        // through activityLauncher.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                                val intent: Intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName())
                                )
                                activityLauncher.launch(intent)
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Scrolls the sheet content back to the top when the sheet collapses
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding().g.b.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    companion object {
        /**
         * Set outside the code shown here; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }


    /**
     * Applies one fix to the screen and the map. The panel, status and parking views are filled
     * first. The marker is then handled by one of three branches: follow-queue animation, first
     * placement, or plain redraw when autoFollow is off. Any exception shows an error, and the
     * loading indicator is always hidden.
     */
    private fun updateTooltip(tooltipBean: TooltipBean) {
        try {
            mapHelper.customize(tooltipBean)
            var animationDuration: Long

            tooltipBean.vehicleInfo?.let { vehicleInfo ->
                applyStatusTint(vehicleInfo.vehicleStatus)
                // Status is compared ignoring case, so "Running" and "RUNNING" both show the
                // running view.
                if (vehicleInfo.vehicleStatus.equals("running", true)) {
                    binding().l.c.visibility = View.VISIBLE
                } else {
                    binding().l.c.visibility = View.GONE
                }
                if (vehicleInfo.vehicleStatus.equals("stop", true)) {
                    binding().h.e.visibility = View.VISIBLE
                    // The parking state is looked up only for stopped vehicles, because its view
                    // is hidden otherwise.
                    updateParkingStatus(vehicleInfo.vehicleId)
                } else {
                    binding().h.e.visibility = View.GONE
                }

                binding().l.n.text = vehicleInfo.vehicleName
                binding().l.i.text = vehicleInfo.dataReceivedTime
                binding().l.j.text = vehicleInfo.msgStatus
                binding().l.l.text = vehicleInfo.tripDuration
                binding().l.k.text = vehicleInfo.tripDistance + " " + vehicleInfo.distanceUnit
                binding().n.text = vehicleInfo.speed.toString()
                binding().m.text = vehicleInfo.speedUnit.toString()

                binding().l.e.setImageResource(
                    AlertIconResolver.Mode.iconFor(
                        vehicleInfo.modeId
                    )
                )

                loadTooltipImage(vehicleInfo.vehicleImage)


                selectedTooltip = tooltipBean
                latitude = vehicleInfo.lat
                longitude = vehicleInfo.lng
                speedUnit = vehicleInfo.speedUnit.toString()
                // Takes the text before the slash: "Km/h" gives "Km", and a unit with no slash is
                // kept whole.
                distanceUnit = speedUnit.split("/")[0]

                updateVehicleAngle(tooltipBean)

                // In following mode, the list and selected tooltip are taken from the
                // application's filter dialog and passed to the other updateTooltip overload. The
                // flag is then cleared so this happens once.
                if (isFollowing) {
                    val ragScoreList = VTSApplication.instance.activityFilterDialog?.tooltipList()!!
                    val model: TooltipBean? = VTSApplication.instance.activityFilterDialog?.selectedTooltip()
                    updateTooltip(ragScoreList, model!!)
                    isFollowing = false

                    lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                    // The data time is passed only while that view's root is not visible;
                    // otherwise an empty string is passed. The same pattern is repeated below.
                    updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                } else {
                    //update marker
                    initVehicleMarker()
                }

                vehicleType = vehicleInfo.vehicleType
                if (autoFollow) {
                    if (hasPrevPosition) {
                        // Shifts the stored positions so previousLatLng holds the last fix and
                        // currentPosition holds this one.
                        previousLatLng = currentPosition
                        currentPosition = vehicleInfo.position

                        if (previousLatLng != null) {
                            // Queue the fix only if both position and timestamp changed
                            if (previousLatLng != currentPosition && lastDataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                                tooltipList.add(tooltipBean)
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                            } else {
                                // A fix that is not queued only refreshes the icon and time while
                                // fewer than two fixes are queued. This keeps it from overriding a
                                // pending animation.
                                if (tooltipList.size < 2) {
                                    updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                                    lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                                    updateMarkerIcon(tooltipBean)
                                }
                            }
                        } else {
                            // With no previous position, only the very first fix seeds the queue
                            // and its timestamp.
                            if (tooltipList.size == 0) {
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                                tooltipList.add(tooltipBean)
                                updateMarkerIcon(tooltipBean)
                                updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                                lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                            }
                        }

                        // An animation starts only when the queue holds more entries than
                        // itemCount + 1, meaning a fix is waiting beyond the current target.
                        if (tooltipList.size > 1 && isAutoFollow) {
                            if (tooltipList.size > itemCount + 1) {
                                markerCount = 0
                                // The first animation moves itemCount from 0 to 1, so it runs from
                                // entry tripIndex to entry 1.
                                if (itemCount == 0) {
                                    itemCount++
                                }
                                tooltipList[tripIndex].vehicleInfo?.let { vehicleInfo1 ->
                                    tooltipList[itemCount].vehicleInfo?.let { vehicleInfo2 ->
                                        dummyLatLngList =
                                            latLngHelper().interpolate(
                                                vehicleInfo1.position,
                                                vehicleInfo2.position
                                            )
                                        animationDuration =
                                            vehicleInfo2.dataReceivedMillisUtc - vehicleInfo1.dataReceivedMillisUtc

                                        // Gap between fixes is capped at 10 s and spread over the interpolated points
                                        if (animationDuration >= 10000) {
                                            animationDuration = 10000
                                        }
                                        // Integer division means the icon is switched early only
                                        // when there are at least three points. For example, 10000
                                        // ms over 1 point gives 10000, which is not under 5000.
                                        // Over 2 points it gives 5000, still not under 5000. Over
                                        // 3 points it gives 3333, which is under 5000.
                                        if (animationDuration / dummyLatLngList.size < animationDuration / 2) {
                                            updateMarkerIcon(tooltipList[itemCount], true)
                                            updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                                            lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                                        }
                                        // The per-step delay must exceed 1 ms. A 100 ms gap over
                                        // 50 points gives 2 and animates. Over 100 points it gives
                                        // 1, so nothing starts and isAutoFollow stays true.
                                        if (animationDuration / dummyLatLngList.size > 1) {
                                            if (shouldFollow()) {
                                                // The camera is placed on the start fix, facing the
                                                // bearing from start to target, at zoomFor(15.6f). A
                                                // missing start position falls back to 0,0.
                                                animateCamera(
                                                    tooltipList[tripIndex].vehicleInfo?.position
                                                        ?: LatLng(0.0, 0.0),
                                                    GeoUtils.bearing(
                                                        tooltipList[tripIndex].vehicleInfo?.position,
                                                        tooltipList[itemCount].vehicleInfo?.position
                                                    ).toFloat(),
                                                    zoomFor(15.6f)
                                                )
                                            }
                                            isAutoFollow = false
                                            // For example, fixes 14 s apart are capped to 10000
                                            // ms. With 50 interpolated points, each step gets 200
                                            // ms.
                                            startAnimation2(animationDuration / dummyLatLngList.size)
                                        }
                                    }
                                }
                            } else {
                                updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                                lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                                updateMarkerIcon(tooltipBean)
                            }
                        }
                    } else {
                        // Without a previous position, each fix is queued and extends the drawn
                        // path. The marker is then removed and added again at the new position.
                        tooltipList.add(tooltipBean)

                        addPolylineSegment(tooltipBean)

                        removeMarker(vehicleMarker)
                        val vehicleLatLng = vehicleInfo.position
                        vehicleMarker = addMarker(
                            vehicleLatLng,
                            imageHelper.vehicleIcon(vehicleInfo.vehicleType, vehicleInfo.vehicleStatus),
                            0.5f,
                            0.5f,
                            AppUtils.VehicleTypeUtils.isRotationFree(vehicleInfo.vehicleType).let {
                                // 6.  (free rotation check)
                                if (it) 0f else vehicleInfo.angle
                            }
                        )

                        updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                        lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime

                        // cameraPosition is updated only when the camera actually moved.
                        if (!cameraFixed) {
                            moveCameraTo(vehicleInfo.position)
                            cameraPosition = vehicleInfo.position
                        }
                    }
                } else {

                    // With autoFollow off, the marker is simply redrawn at each fix, with no
                    // queue, path or animation. The camera follows unless cameraFixed is set.
                    removeMarker(vehicleMarker)
                    val vehicleLatLng = vehicleInfo.position
                    vehicleMarker = addMarker(
                        vehicleLatLng,
                        imageHelper.vehicleIcon(vehicleInfo.vehicleType, vehicleInfo.vehicleStatus),
                        0.5f,
                        0.5f,
                        AppUtils.VehicleTypeUtils.isRotationFree(vehicleInfo.vehicleType).let {
                            // 6.  (free rotation check)
                            if (it) 0f else vehicleInfo.angle
                        }
                    )

                    updateDataTime(if (binding().g.d.getRoot().getVisibility() != View.VISIBLE) tooltipBean.vehicleInfo?.dataReceivedTime else "")
                    lastDataTime = tooltipBean.vehicleInfo?.dataReceivedTime
                    if (!cameraFixed) {
                        moveCameraTo(vehicleInfo.position)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showError("Error in Tooltip")
        } finally {
            // Runs on success and on failure, so a thrown exception still clears the loading
            // indicator.
            hideLoading()
        }
    }

    /**
     * Accumulates path points into pathLatLngs. When currentLatLng2 is null, only the first point
     * is stored. Otherwise, a new private-mode point that follows a private-mode currentPath gets
     * a wide segment in the private-mode colour. That segment is added along with the blue
     * polyline of the points gathered so far.
     */
    private fun drawTripPath(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentPos = LatLng(path.lat, path.lon)
            if (currentLatLng2 == null) {
                pathLatLngs.add(currentPos)
            }

            if (currentLatLng2 != null) {
                // A private-mode stretch gets its own segment and closes the polyline drawn so far
                if (path.isPrivateMode) {
                    if (currentPath!!.isPrivateMode) {
                        mapObjects.add(createPolylineSegment(
                            currentLatLng2!!, currentPos,
                            R.color.colorPrivateMode, 20
                        ));

                        mapObjects.add(
                            createPolyline(
                                Color.BLUE, 8,
                                pathLatLngs
                            )
                        );
                        // Clearing after drawing starts the next polyline from the point added
                        // just below, so no points are drawn twice.
                        pathLatLngs.clear();
                    }
                }
                pathLatLngs.add(currentPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are logged and the point is dropped; the method never throws.
            Log.e("error", "error in polyline", e)
        }
    }

    /**
     * The single vehicle marker; it is replaced by removing it and then adding a new one.
     */
    private var vehicleMarker: Any? = null
    /**
     * Points gathered since the last blue polyline was drawn.
     */
    private val pathLatLngs = ArrayList<LatLng>()
}
