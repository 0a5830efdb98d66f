/*
 * Shows one vehicle's live tooltip and wires each tooltip action widget to the screen that acts on
 * that vehicle. init reads the vehicle from the launching intent into fields, creates the empty
 * marker and tooltip stores, and registers with the shared filter. It then installs one handler
 * per widget on customizeTooltip. Most handlers take the selected tooltip's vehicle info, check
 * isLocationEnabled, and then either start a target activity with vehicle extras or call
 * resetSession. Both binding and the lateinit customizeTooltip must be ready before init runs,
 * because reading an unassigned lateinit throws.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import ui.binding.SingleVehicleBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eg.AlertIconResolver
import eg.AppSettings
import gg.PointStatusFragment
import gl.FragmentUtils
import gl.NetworkMonitor
import app.fleet.ui.ActivityFilterDialog
import app.fleet.ui.TooltipCustomizer
import ug.TooltipViewModel
import java.util.Hashtable
import java.util.Locale
import wf.GeofenceHandler
import wf.MapTouchHandler
import xf.BaseActivity
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(),
    ActivityFilterDialog.MapControllerListener, NetworkMonitor.NetworkListener, View.OnClickListener,
    MapTouchHandler.MapTouchListener, GeofenceHandler.GeofenceListener {

    companion object {
        /**
         * Static, lateinit reference to an activity; reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Created in init; the camera handler reads its tooltipModel.videoData, and the switch-off
     * handler sends its status change request through it.
     */
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var playbackItem: TripWisePlaybackItem? = null
    private var itemCount = 0
    private var vehicleId = 0
    private lateinit var customizeTooltip: TooltipCustomizer
    /**
     * Set from the intent model's isExpire flag; it stays false when no model is passed.
     */
    private var isInitialized = false
    /**
     * Falls back to false when the intent or the extra is absent.
     */
    private var openFromWindow = false
    private var hasPrevPosition = false
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    /**
     * Stays 0.0 unless the intent carries a LiveTrackingModel; the copy-location handler reads
     * these fields, so without a model the copied link uses 0.0,0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Default used when no model arrives; init recomputes it only inside the model branch.
     */
    private var autoFollow = true
    private var imageHelper: AlertIconResolver? = null
    /**
     * Null until init runs; keyed by Int, and as a Hashtable it throws on null keys or values.
     */
    private var markerPositions: Hashtable<Int, LatLng>? = null
    private var markerBearings: Hashtable<Int, Float>? = null
    private var tooltipList: ArrayList<TooltipBean>? = null
    private var latLngList: ArrayList<LatLng>? = null

    private fun init() {
        mTooltipViewModel = ViewModelProvider(this)[TooltipViewModel::class.java]
        showTooltipViewPager(true)
        // The safe call plus elvis yields false for a null intent as well as a missing extra.
        openFromWindow = intent?.getBooleanExtra("openFromWindow", false) ?: false
        (intent?.getSerializableExtra("openTooltipModel") as? LiveTrackingModel)?.let { item ->
            setActionBarTitleText(item.vehicleNumber)
            applyStatusTint(item.vehicleStatus)
            isInitialized = item.isExpire
            vehicleId = item.vehicleId
            title = item.vehicleNumber
            vehicleType = item.vehicleType
            vehicleNumber = item.vehicleNumber
            prefs.reset()
            hasPrevPosition = true
            latitude = item.lat
            longitude = item.lon

            // Follow the vehicle unless it is the one already selected in the filter
            autoFollow = if (vehicleId != 0) {
                // Example: vehicleId 42 with filter selection 42 gives false, and selection 7
                // gives true. No filter or no selection gives true. A vehicleId of 0 always gives
                // false.
                VTSApplication.activities.ragScoreFilter?.getSelectedVehicleId()?.let { session ->
                    vehicleId != session
                } ?: true
            } else {
                false
            }
        }

        imageHelper = AlertIconResolver(this)
        markerPositions = Hashtable()
        markerBearings = Hashtable()
        tooltipList = ArrayList()
        latLngList = ArrayList()
        // Skipped when no filter exists, in which case this activity gets no filter callbacks.
        VTSApplication.activities.ragScoreFilter?.registerListener(this)

        binding.btnDateRange.setOnClickListener { v -> openDateRangePicker(this, v) }

        customizeTooltip.setOnImmobilizeStatusChanged {
            // Lowercasing with a fixed locale keeps "ON" and "Off" matching on any device locale;
            // any other value, including an empty one, hides the immobilize row.
            when (it.value.lowercase(Locale.ENGLISH)) {
                "on" -> {
                    binding.layoutTooltip.layoutImmobilize.visibility = View.VISIBLE
                    binding.layoutTooltip.ivImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_on)
                }

                "off" -> {
                    binding.layoutTooltip.layoutImmobilize.visibility = View.VISIBLE
                    binding.layoutTooltip.ivImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_off)
                }

                else -> {
                    binding.layoutTooltip.layoutImmobilize.visibility = View.GONE
                }
            }
        }

        // The link is built from the activity's stored coordinates, not from the currently
        // selected tooltip.
        customizeTooltip.setOnCopyLocationClick { _ ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(
                "Map",
                "http://maps.google.com/maps?q=${latitude},${longitude}"
            )
            // A null ClipboardManager means nothing is copied, but the toast below still shows.
            clipboard?.setPrimaryClip(clip)
            showToast(getString(R.string.copied))
        }

        // Sends the activity's vehicleId and the IMEI as a String, while the door handler sends
        // the tooltip vehicle's own id and raw IMEI.
        customizeTooltip.setOnImmobilizeClick { _ ->
            logFeature("tooltip_detail_widget", "tooltip_immobilize_widget")
            getSelectedTooltip()?.let { tooltip ->
                tooltip.vehicleInfo?.let { vehicle ->
                    if (isLocationEnabled()) {
                        Intent(this, ImmobilizeActivity::class.java).apply {
                            putExtra("vehicleId", this@SingleVehicleActivity.vehicleId)
                            putExtra("imeiNo", vehicle.imeiNo.toString())
                            putExtra("vehicleNumber", vehicle.vehicleName)
                            putExtra("isImmobilize", true)
                            putExtra("isSecurity", false)
                        }.let { intent ->
                            startActivity(intent)
                        }
                    } else {
                        // With location disabled, no activity is started and resetSession runs
                        // instead.
                        resetSession()
                    }
                }
            }
        }

        customizeTooltip.setOnDoorClick { _ ->
            logFeature("tooltip_detail_widget", "tooltip_door_widget")
            getSelectedTooltip()?.let { tooltip ->
                tooltip.vehicleInfo?.let { vehicle ->
                    if (isLocationEnabled()) {
                        // The id comes from the selected tooltip's vehicle info, not from the
                        // activity field.
                        Intent(this, DoorActivity::class.java).apply {
                            putExtra("vehicleId", vehicle.vehicleId)
                            putExtra("imeiNo", vehicle.imeiNo)
                            putExtra("vehicleNumber", vehicle.vehicleName)
                        }.let { intent ->
                            startActivity(intent)
                        }
                    } else {
                        resetSession()
                    }
                }
            }
        }

        customizeTooltip.setOnBootClick { _ ->
            logFeature("tooltip_detail_widget", "tooltip_boot_widget")
            getSelectedTooltip()?.let { tooltip ->
                tooltip.vehicleInfo?.let { vehicle ->
                    if (isLocationEnabled()) {
                        // Same flow as immobilize, but with the isBoot flag set and the target
                        // being BootActivity.
                        Intent(this, BootActivity::class.java).apply {
                            putExtra("vehicleId", this@SingleVehicleActivity.vehicleId)
                            putExtra("imeiNo", vehicle.imeiNo.toString())
                            putExtra("vehicleNumber", vehicle.vehicleName)
                            putExtra("isBoot", true)
                        }.let { intent ->
                            startActivity(intent)
                        }
                    } else {
                        resetSession()
                    }
                }
            }
        }

        customizeTooltip.setOnBuzzerClick { _ ->
            logFeature("tooltip_detail_widget", "tooltip_buzzer_widget")
            getSelectedTooltip()?.let { tooltip ->
                tooltip.vehicleInfo?.let { vehicle ->
                    if (isLocationEnabled()) {
                        // The extras match the boot handler, including the isBoot key.
                        Intent(this, BuzzerActivity::class.java).apply {
                            putExtra("vehicleId", this@SingleVehicleActivity.vehicleId)
                            putExtra("imeiNo", vehicle.imeiNo.toString())
                            putExtra("vehicleNumber", vehicle.vehicleName)
                            putExtra("isBoot", true)
                        }.let { intent ->
                            startActivity(intent)
                        }
                    } else {
                        resetSession()
                    }
                }
            }
        }

        customizeTooltip.setOnCameraWidgetClick { widgetType ->
            val data = mTooltipViewModel.tooltipModel.videoData
            // Without video data the click does nothing, not even the location check.
            if (data == null) return@setOnCameraWidgetClick

            if (isLocationEnabled()) {
                // Splits the comma list and parses each entry, so "12,13" gives [12, 13]; any
                // non-numeric entry is skipped, and a missing list gives null.
                val cameraChannels = data.cameraFeatureIds?.split(",")
                    ?.mapNotNull { it.toIntOrNull() }
                var cameraType = data.cameraTypeName
                cameraType = cameraType.replace(" ", "")

                // Camera types other than the MDVR and DASHCAM labels fall through silently, with
                // no activity and no resetSession.
                if (cameraType == AppSettings.CameraType.MDVR.label || cameraType == AppSettings.CameraType.DASHCAM.label) {
                    getSelectedTooltip()?.let { tooltip ->
                        tooltip.vehicleInfo?.let { vehicle ->
                            val targetActivity = when (widgetType) {
                                // The widget type picks the screen: 4109 and 4112 open live video,
                                // and 4110 and 4113 open a snapshot, each in its MDVR or dashcam
                                // form. 4111 opens recording only for a dashcam, so MDVR with
                                // 4111, like any unknown type, just returns.
                                4109,
                                4112 -> {
                                    when (cameraType) {
                                        AppSettings.CameraType.MDVR.label -> LiveVideoPortraitActivity::class.java
                                        AppSettings.CameraType.DASHCAM.label -> DashCamVideoActivity::class.java
                                        else -> return@setOnCameraWidgetClick
                                    }
                                }

                                4110,
                                4113 -> {
                                    when (cameraType) {
                                        AppSettings.CameraType.MDVR.label -> LiveVideoSnapshotActivity::class.java
                                        AppSettings.CameraType.DASHCAM.label -> DashCamSnapshotActivity::class.java
                                        else -> return@setOnCameraWidgetClick
                                    }
                                }

                                4111 -> {
                                    when (cameraType) {
                                        AppSettings.CameraType.DASHCAM.label -> DashCamRecordActivity::class.java
                                        else -> return@setOnCameraWidgetClick
                                    }
                                }

                                else -> return@setOnCameraWidgetClick
                            }

                            // The whole tooltip model is passed along with the vehicle id and
                            // IMEI.
                            Intent(this, targetActivity).apply {
                                putExtra("toolTipModel", mTooltipViewModel.tooltipModel)
                                putExtra("vehicleId", vehicle.vehicleId)
                                putExtra("imeiNo", vehicle.imeiNo)
                            }.let { intent ->
                                startActivity(intent)
                            }
                        }
                    }
                }
            } else {
                resetSession()
            }
        }

        // Uses the tooltip handed in by the callback rather than getSelectedTooltip, and skips the
        // location check.
        customizeTooltip.setOnSwitchOffClick { tooltip ->
            tooltip.vehicleInfo?.let { info ->
                mTooltipViewModel.changeWidgetStatus(
                    info.vehicleId,
                    info.imeiNo,
                    "Off"
                )
                // The loader is shown after the request is issued; nothing in this handler hides
                // it.
                showLoader()
            }
        }

        // No location check here; the IMEI extra is added only when the selected tooltip has
        // vehicle info.
        customizeTooltip.setOnWidgetDetailClick { item ->
            Intent(this, TooltipWidgetDetailActivity::class.java).apply {
                putExtra("tooltipWidgetData", item)
                putExtra("vehicle_id", vehicleId)
                putExtra("vehicle_number", vehicleNumber)
                getSelectedTooltip()?.vehicleInfo?.let { putExtra("imeiNo", it.imeiNo) }
            }.let { startActivity(it) }
        }

        // Same extras as the widget detail handler, but starting BatteryUsageActivity.
        customizeTooltip.setOnBatteryUsageClick { item ->
            Intent(this, BatteryUsageActivity::class.java).apply {
                putExtra("tooltipWidgetData", item)
                putExtra("vehicle_id", vehicleId)
                putExtra("vehicle_number", vehicleNumber)
                getSelectedTooltip()?.vehicleInfo?.let { putExtra("imeiNo", it.imeiNo) }
            }.let { startActivity(it) }
        }
    }

    /**
     * Opens PointStatusFragment in R.id.container with status as its pointStatus argument, but
     * only when the view shows a count: text "3" opens it, while null, empty or "0" does nothing.
     */
    private fun j6(status: Int, tag: String, view: AppCompatTextView) {
        val text = view.text
        if (!text.isNullOrEmpty() && text != "0") {
            val fragment = PointStatusFragment()
            val bundle = Bundle().also { it.putInt("pointStatus", status) }
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(supportFragmentManager, fragment, R.id.container, tag, true)
        }
    }

    /**
     * Bottom sheet listener that reacts only to the collapsed state.
     */
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Resetting the scroll on collapse makes the sheet start at its top the next
                    // time it expands.
                    binding.layoutBottomSheet.scrollView.scrollTo(0, 0)
                }
            }
        }

        /**
         * Slide progress is ignored; only the state change above matters.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
