/*
 * Shows one tracked vehicle on a map and keeps it current as position batches arrive.
 * updateTooltip appends each batch's positions to latLngs, redraws a blue route polyline through
 * all of them, and replaces or creates the vehicle marker. onTooltipSelected switches which
 * vehicle is followed. onMapInitialized registers map listeners and LiveData observers inside an
 * isInitialized guard, then starts trip playback when the preference allows it. The option and
 * widget callbacks turn selectedTooltip and vehicleId into Intent extras for the nearby, street
 * view, geofence, POI, OBD, TPMS and widget detail screens.
 */
package welratec.trakzee.main

import adapter.LocationOptionAdapter
import adapter.TooltipWidgetAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.binding.SingleVehicleBinding
import java.util.ArrayList
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationHelper
import mqtt.MqttViewModel
import osm.OsmMarker
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import utils.ImageHelper
import utils.MapProvider
import utils.NetworkUtils
import utils.Utility
import vehiclelist.VehicleListDialog
import viewmodel.TooltipViewModel

/**
 * Implements several listener interfaces so the vehicle list dialog, LocationHelper, the location
 * option adapter and the tooltip widget adapter can call back into this activity directly. The map
 * comes from BaseActivity and is placed in the container returned by getMapContainerId.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), VehicleListDialog.Listener,
    LocationHelper.Listener, View.OnClickListener, LocationOptionAdapter.Listener, TooltipWidgetAdapter.Listener {

    /**
     * Id of the followed vehicle, 0 until a tooltip with vehicle info arrives. updateTooltip and
     * onTooltipSelected replace it, onTooltipSelected compares against it, and the TPMS and widget
     * detail screens receive it as an extra.
     */
    private var vehicleId = 0
    private var markerCount = 0
    private var circles = ArrayList<Any>()

    /**
     * Starts empty. Each call appends the
     * whole incoming batch, and nothing here clears it, so it grows across calls.
     */
    private var alTooltipData: ArrayList<TooltipBean> = ArrayList()

    /**
     * Stores trip path coordinates used for playback.
     */
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var isMapReady2 = true

    /**
     * lateinit; updateTooltip reads its state on every batch, so it must be set before data
     * arrives.
     */
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>

    /**
     * Must be assigned before the first onMapInitialized call, which observes its tooltip, address
     * and history LiveData.
     */
    private lateinit var mTooltipViewModel: TooltipViewModel

    /**
     * Supplies the vehicle icon by type and status when updateTooltip replaces the marker.
     */
    private lateinit var imageHelper: ImageHelper


    private var mapObjects: ArrayList<Any> = ArrayList()


    private var selectedTooltip: TooltipBean? = null

    /**
     * Returns the live list rather than a copy, so callers that change it change mapObjects
     * itself.
     */
    fun getMarkers(): ArrayList<Any> = mapObjects

    /**
     * Marker of the tracked vehicle.
     */
    private var vehicleMarker: Any? = null

    private var disposable: io.reactivex.disposables.Disposable? = null


    /**
     * LocationHelper that onLocationPermissionChanged asks to start location updates; while it is
     * null that request is skipped.
     */
    private var bottomSheetCallback: LocationHelper? = null

    private var vehicleNumber: String? = null

    /**
     * Set to false on the first guarded pass of onMapInitialized and read through isMapReady().
     */
    private var isMapReady = false


    fun isMapReady(): Boolean = isMapReady

    override fun getMapContainerId(): Int = R.id.map_container

    /**
     * Positions received for the vehicle, drawn as the route polyline.
     */
    private var latLngs: ArrayList<LatLng> = ArrayList()

    /**
     * Set from the tooltipBean passed to updateTooltip, not from the last item of the batch.
     */
    private var lastPolylinePoint: LatLng? = null

    private var currentAddress = ""

    /**
     * Returns the same list that updateTooltip feeds to addPolyline, so outside changes show up in
     * the next redrawn route.
     */
    fun getPositions(): ArrayList<LatLng> {
        return latLngs
    }

    fun getMarkerCount(): Int = markerCount

    /**
     * Index of the last item in the most recent batch, or 0 when the batch is empty. itemCount is
     * one more: a batch of 5 gives tripIndex 4 and itemCount 5, and an empty batch gives tripIndex
     * 0 and itemCount 1.
     */
    private var tripIndex = 0

    /** The latest received position. */
    private var currentPosition: LatLng? = null

    private var isFollowing = false

    private var isInitialized = false

    /**
     * Route polyline drawn through [latLngs].
     */
    private var pendingMarker: Any? = null


    /**
     * Starts true, and updateTooltip sets it true again on every call. So each following batch
     * calls resetTrackingState unless something sets it false between calls.
     */
    private var autoFollow = true

    private var addressCache: Hashtable<Long, String> = Hashtable()

    /**
     * Timestamp of the last received data.
     */
    private var lastDataReceivedMillis = 0L

    private var itemCount = 0

    private var playbackIndex = 0

    /**
     * Re-read from preferences each time onMapInitialized runs.
     */
    private var isPlaybackRunning = false

    private var playbackItem: TripWisePlaybackItem? = null

    /**
     * Handles one batch for the vehicle in tooltipBean. It resets tracking, updates the title and
     * vehicleId, appends positions, redraws the route, collapses the sheet, refreshes the filter
     * list and moves or creates the marker. Everything sits in one try, so an exception part way
     * through leaves the earlier steps applied and is only printed.
     */
    fun updateTooltip(tooltipModelList: ArrayList<TooltipBean>, tooltipBean: TooltipBean) {
        try {
            val currentVehicleInfo = tooltipBean.vehicleInfo
            if (currentVehicleInfo != null) {
                if (autoFollow) {
                    // Runs before the new batch is appended, so the reset never discards this
                    // batch's positions.
                    resetTrackingState()
                }
                setRefreshing(false)
                currentVehicleInfo.vehicleName?.let { setToolbarTitle(it) }
                autoFollow = true

                // A tooltip for another vehicle removes the old marker first. vehicleMarker keeps
                // its reference here, so the block further down still takes its replace branch
                // rather than initVehicleMarker.
                if (vehicleId != currentVehicleInfo.vehicleId) {
                    vehicleMarker?.let {
                        removeMarker(it)
                    }
                    vehicleId = currentVehicleInfo.vehicleId
                }
                if (tooltipModelList.isNotEmpty()) {
                    tooltipModelList.last().vehicleInfo?.let {
                        // UTC milliseconds from the last item of the batch; left unchanged for an
                        // empty batch or when that item has no vehicle info.
                        lastDataReceivedMillis = it.dataReceivedMillisUtc
                    }
                }
                // The whole batch is appended, including items without vehicleInfo, which add no
                // positions in the loop below.
                alTooltipData.addAll(tooltipModelList)

                if (tooltipModelList.size > 0) {
                    // Items with vehicle info add their positions in order, so currentPosition
                    // ends at the last such item. selectedTooltip is always set to the outer
                    // tooltipBean, never to a loop item.
                    tooltipModelList.forEach {
                        val vehicleInfo = it.vehicleInfo
                        if (vehicleInfo != null) {
                            latLngs.add(vehicleInfo.position)
                            currentPosition = vehicleInfo.position
                            selectedTooltip = tooltipBean
                        }
                    }
                    tripIndex = tooltipModelList.size - 1
                    lastPolylinePoint = currentVehicleInfo.position
                } else {
                    tripIndex = 0
                }
                itemCount = tripIndex + 1
                // The polyline is drawn through every position gathered so far, not only this
                // batch, in blue with width 8. The object returned is kept in pendingMarker.
                pendingMarker = addPolyline(Color.BLUE, 8, latLngs)

                // An expanded tooltip sheet is collapsed so the updated map is visible.
                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                VTSApplication.instance.ragScoreFilter?.refreshList()

                // When a marker exists, it is removed and re-added at the new position with the
                // icon for the vehicle's type and status. It is anchored at its centre (0.5, 0.5)
                // and rotated by the reported angle, or by 0 for non-rotatable vehicle types, and
                // then the camera animates to it. Without a marker, initVehicleMarker creates the
                // first one.
                vehicleMarker?.let {
                    removeMarker(it)
                    vehicleMarker = addMarker(
                        currentVehicleInfo.position,
                        imageHelper.getVehicleIcon(
                            currentVehicleInfo.vehicleType,
                            currentVehicleInfo.vehicleStatus
                        ), 0.5f, 0.5f,
                        if (Utility.isNonRotatableVehicle(
                                currentVehicleInfo.vehicleType
                            )
                        ) 0.0f else currentVehicleInfo.angle
                    )

                    animateCameraTo(currentVehicleInfo.position)
                } ?: run {
                    initVehicleMarker()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * instance is lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }


    /**
     * Acts only when the tooltip carries vehicle info and the filter's vehicle id equals the
     * current vehicleId. When ragScoreFilter is null the comparison is null == Int, which is
     * false, so nothing changes. On a match it clears the marker to null so initVehicleMarker
     * builds a new one, then switches vehicleId, selectedTooltip and the title.
     */
    override fun onTooltipSelected(tooltip: TooltipBean?) {
        tooltip?.let {
            try {
                val currentTooltipBean = tooltip
                val currentVehicleInfo = currentTooltipBean.vehicleInfo

                if (currentVehicleInfo != null && VTSApplication.instance.ragScoreFilter?.getVehicleId() == vehicleId) {
                    autoFollow = true
                    vehicleMarker?.let {
                        removeMarker(it)
                        vehicleMarker = null
                    }
                    vehicleId = currentVehicleInfo.vehicleId
                    VTSApplication.instance.ragScoreFilter?.refreshList()
                    selectedTooltip = currentTooltipBean
                    initVehicleMarker()
                    setTitle(currentVehicleInfo.vehicleName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up the map listeners and observers on first call, then resumes trip playback if enabled.
     */
    override fun onMapInitialized() {
        // Everything inside this guard registers listeners and observers. The playback check after
        // the guard runs on every call.
        if (!isInitialized) {
            // Once the map has loaded, it hides the playback detail panel, enables interaction and
            // clears playback markers. It shows the loader and tooltip only when both
            // playbackTooltip and playbackPosition are known.
            setOnMapLoadedListener {
                binding.layoutPlaybackDetail.root.visibility = View.GONE

                enableMapInteraction(true)

                clearPlaybackMarkers()
                if (playbackTooltip != null && playbackPosition != null) {
                    showLoader()
                    showTooltip(true)
                }
            }

            // Fills the playback detail panel for the tapped marker. Summary, driver, distance,
            // fuel and speed rows are hidden first, so only the stop details remain. The branch is
            // chosen by the type string, and any other type leaves the panel visible with whatever
            // text it showed before. The number badge uses one drawable, tinted with the idle
            // colour for idle stops and the highlight colour for stoppage and inactive ones.
            setOnPlaybackMarkerClickListener { _, details: PlayBackMarkerDetail<*> ->

                val dr = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_playback_stoppage
                )
                binding.layoutPlaybackDetail.root.visibility = View.VISIBLE
                binding.layoutPlaybackDetail.layoutTripSummary.root.visibility = View.GONE
                binding.layoutPlaybackDetail.layoutDriver.visibility = View.GONE
                binding.layoutPlaybackDetail.layoutDistance.visibility = View.GONE
                binding.layoutPlaybackDetail.layoutFuel.visibility = View.GONE
                binding.layoutPlaybackDetail.layoutSpeed.visibility = View.GONE
                when (details.type) {
                    "typeIdle" -> {
                        var title = getString(R.string.idle) + " - "
                        binding.layoutPlaybackDetail.tvStartTime.text = details.idleItem.startDateTime
                        binding.layoutPlaybackDetail.tvEndTime.text = details.idleItem.endDateTime
                        binding.layoutPlaybackDetail.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.idle))
                        binding.layoutPlaybackDetail.tvTitle.text = title
                        binding.layoutPlaybackDetail.tvDuration.text = details.idleItem.duration
                        binding.layoutPlaybackDetail.tvLocation.text = details.idleItem.location
                        if (dr != null) {
                            dr.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.idle
                                )
                            )
                            binding.layoutPlaybackDetail.tvNumber.background = dr
                        }
                        binding.layoutPlaybackDetail.tvNumber.text = details.idleItem.idleNo
                    }
                    "typeStop" -> {
                        var title = getString(R.string.stoppage) + " - "
                        binding.layoutPlaybackDetail.tvStartTime.text = details.stopItem.arrivalTime
                        binding.layoutPlaybackDetail.tvEndTime.text = details.stopItem.departureTime
                        binding.layoutPlaybackDetail.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_highlight
                            )
                        )
                        binding.layoutPlaybackDetail.tvTitle.text = title
                        binding.layoutPlaybackDetail.tvDuration.text = details.stopItem.totalDuration
                        binding.layoutPlaybackDetail.tvLocation.text = details.stopItem.location
                        if (dr != null) {
                            dr.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_highlight
                                )
                            )
                            binding.layoutPlaybackDetail.tvNumber.background = dr
                        }
                        binding.layoutPlaybackDetail.tvNumber.text = details.stopItem.stopNo
                    }
                    "typeInactive" -> {
                        var title = getString(R.string.inactive) + " - "
                        // For inactive periods the start field shows activeDateTime and the end
                        // field shows inactiveDateTime, as the code assigns them.
                        binding.layoutPlaybackDetail.tvStartTime.text = details.inactiveItem.activeDateTime
                        binding.layoutPlaybackDetail.tvEndTime.text = details.inactiveItem.inactiveDateTime
                        binding.layoutPlaybackDetail.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_highlight
                            )
                        )
                        binding.layoutPlaybackDetail.tvTitle.text = title
                        binding.layoutPlaybackDetail.tvDuration.text = details.inactiveItem.duration
                        binding.layoutPlaybackDetail.tvLocation.text = details.inactiveItem.activeLocation
                        if (dr != null) {
                            dr.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_highlight
                                )
                            )
                            binding.layoutPlaybackDetail.tvNumber.background = dr
                        }
                        binding.layoutPlaybackDetail.tvNumber.text = details.inactiveItem.inactiveNo
                    }
                }
            }
            isMapReady = false
            setZoomControlsEnabled(false)
            binding.layoutMapControls.ivMapOption.setOnClickListener { view -> onMapOptionClick(view) }
            // Only top padding is set, from the multiple_map_scale_top_margin dimension; the other
            // sides stay 0.
            setMapPadding(0, resources.getDimension(R.dimen.multiple_map_scale_top_margin).toInt(), 0, 0)
            // ViewModelProvider(this) scopes the MqttViewModel to this activity. Its vehicle list
            // reaches handleVehicleList only while the activity's lifecycle is at least STARTED.
            val mqqViewModel = ViewModelProvider(this).get(MqttViewModel::class.java)
            mqqViewModel.getVehicleList().observe(this) {
                handleVehicleList(it)
            }

            loadGeofenceData()

            // After the camera settles in playback mode, the playback marker animates on the main
            // dispatcher to the last camera target; this is skipped when either value is null.
            // Outside playback, a user-driven move sets isCameraMovedByUser and swaps the
            // my-location icon.
            setOnCameraIdleListener { latLng ->
                updateCameraTarget(latLng)

                if (isPlaybackMode) {
                    playbackMarker?.let { thisMarker ->
                        lastCameraTarget?.let { vehicleLocation ->
                            CoroutineScope(Dispatchers.Main).launch {
                                animateMarker(thisMarker, vehicleLocation)
                            }
                        }
                    }
                } else if (isMapMovedByUser()) {
                    isCameraMovedByUser = true
                    binding.layoutMapControls.ivMyLocation.setImageResource(R.drawable.ic_single_vehicle_location)
                }
            }

            // A tap on the map hides the tooltip and the playback panel. With OSM it also closes
            // an open info window; for other providers the safe cast yields null and that step is
            // skipped.
            setOnMapClickListener {
                showTooltip(false)
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    val marker = playbackMarker as? OsmMarker
                    if (marker != null && marker.isInfoWindowShown()) marker.closeInfoWindow()
                }
                binding.layoutPlaybackDetail.root.visibility = View.GONE
            }


            mTooltipViewModel.getTooltipData().observe(this) { handleTooltipResponse(it) }
            mTooltipViewModel.getAddressData().observe(this) { handleAddressResponse(it) }
            mTooltipViewModel.getTooltipHistoryData().observe(this) { handleTooltipHistoryResponse(it) }
        }
        // Playback starts on every call where the preference is enabled, even after the guarded
        // setup has already run.
        isPlaybackRunning =
            getPrefs().isTripPlaybackEnabled()
        if (isPlaybackRunning)
            loadTripPlayback()
    }

    /**
     * Stops the update job.
     */
    fun stopUpdates() {
        // Does nothing while disposable is null.
        disposable?.dispose()
    }

    /**
     * Handles positions 1 to 5 from the location option list; any other position is ignored. Every
     * handled option logs the feature first.
     */
    override fun onOptionSelected(position: Int) {
        when (position) {
            1 -> {
                logFeature(featureName = "tooltip_location_option", actionName = "tooltip_find_near_by")
                // Find nearby needs location turned on; otherwise only the location dialog is
                // shown.
                if (isLocationEnabled().not()) {
                    showLocationDialog()
                } else {
                    startActivity(
                        Intent(
                            this, FindNearByActivity::class.java
                        ).putExtra("toolTipModel", selectedTooltip)
                    )
                }
            }

            2 -> {
                logFeature(featureName = "tooltip_location_option", actionName = "tooltip_street_view")
                // Builds a street view URI from the vehicle's lat and lng. It targets Maps Lite
                // when installed and Google Maps otherwise. If neither can handle the intent,
                // startActivity throws, and the catch prints the stack trace. Nothing happens when
                // there is no selected tooltip or vehicle info.
                selectedTooltip?.let { toolTipModel ->
                    toolTipModel.vehicleInfo?.let { liveBean ->
                        try {
                            val urlStreetview =
                                "google.streetview:cbll=" + liveBean.lat + "," + liveBean.lng
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStreetview))
                            intent.setPackage(
                                if (isMapsLiteInstalled()) "com.google.android.apps.mapslite"
                                else "com.google.android.apps.maps"
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            showToast(getString(R.string.google_map_not_found))
                            e.printStackTrace()
                        }
                    }
                }

            }

            3 -> {
                logFeature(featureName = "tooltip_location_option", actionName = "tooltip_add_geofence")
                // isFromTracking marks the geofence screen as opened from tracking, with the
                // selected tooltip as its data.
                startActivity(
                    Intent(
                        this, AddGeofenceActivity::class.java
                    ).putExtra("toolTipModel", selectedTooltip).putExtra("isFromTracking", true)
                )
            }

            4 -> {
                logFeature(featureName = "tooltip_location_option", actionName = "tooltip_add_address")
                // poiDataIU "insert" opens the POI screen for a new entry, filled from the
                // selected tooltip.
                startActivity(
                    Intent(
                        this,
                        AddPOIActivity::class.java
                    ).putExtra("poiDataIU", "insert")
                        .putExtra("toolTipModel", selectedTooltip)
                        .putExtra("isFromTracking", true)
                )
            }

            5 -> {
                logFeature(featureName = "tooltip_location_option", actionName = "tooltip_driver_navigate")
                shareLocation()
            }

        }
    }

    /**
     * categoryId -1 opens the OBD parameter screen with the selected tooltip and a label from
     * Utility.getLabel. -2 opens the TPMS screen with vehicleId and returns early. Every other id
     * opens the widget detail screen.
     */
    override fun onWidgetClicked(widgetData: WidgetTooltipData) {
        var intent: Intent
        if (widgetData.categoryId == -1) {
            logFeature(featureName = "tooltip_detail_widget", actionName = "tooltip_engine_parameter_detail")
            intent = Intent(
                this, OBDParameterActivity::class.java
            )
            intent.putExtra("ObdParameterItem", selectedTooltip)
            intent.putExtra(
                "ObdParameterTitle",
                Utility.getLabel("2032", widgetData.label)
            )
        } else if (widgetData.categoryId == -2) {
            Intent(
                this, TPMSActivity::class.java
            ).apply {
                putExtra("vehicleId", vehicleId)
            }.also {
                startActivity(it)
            }
            logFeature(featureName = "tooltip_detail_widget", actionName = "tooltip_tpms_detail")
            return
        } else {
            // Maps known category ids to analytics action names; for example 72 logs
            // tooltip_network_parameter_detail. Unknown ids log nothing but still open the detail
            // screen.
            val action = when (widgetData.categoryId) {
                103 -> "tooltip_driver_information"
                72 -> "tooltip_network_parameter_detail"
                71 -> "tooltip_gps_device_parameter_detail"
                89 -> "tooltip_gps_information_detail"
                67 -> "tooltip_alert_info_detail"
                66 -> "tooltip_object_information_detail"
                65 -> "tooltip_driving_behaviour_detail"
                69 -> "tooltip_live_job_summary_detail"
                100 -> "tooltip_toll_tax_detail"
                else -> null
            }
            action?.let {
                logFeature(featureName = "tooltip_detail_widget", actionName = it)
            }

            intent = Intent(
                this, TooltipWidgetDetailActivity::class.java
            )

            intent.putExtra("tooltipWidgetData", widgetData)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("vehicle_number", vehicleNumber)

            // The IMEI extra is added only when the selected tooltip has vehicle info.
            selectedTooltip?.vehicleInfo?.let { liveVehicleInfo ->
                intent.putExtra(
                    "imeiNo",
                    liveVehicleInfo.imeiNo
                )
            }
        }
        startActivity(
            intent
        )
    }

    /**
     * Scrolls the tooltip content back to the top when the sheet collapses.
     */
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        /**
         * Only the collapsed state is handled; other states leave the scroll position as it is.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.layoutTooltip.svTooltip.scrollTo(0, 0)
            }
        }
    }

    override fun onLocationPermissionChanged(initializeLocation: Boolean) {
        // Location updates start only when initializeLocation is false and a network is available;
        // a null bottomSheetCallback skips the call.
        if (!initializeLocation && NetworkUtils.isNetworkAvailable(this)) bottomSheetCallback?.startLocationUpdates()
    }

}
