package welratec.trakzee.reports.workhoursummary

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import api.ApiCallback
import base.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.api.ApiResponse
import ui.binding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.WorkHourDetailItem
import util.AlertIconResolver
import utils.DateFilterHelper

/**
 * Shows one work-hour entry's route on a map, with a bottom sheet giving the start and end
 * details. The vehicle and time range come from the launching intent.
 */
class WorkHourDetailMapActivity :
    BaseActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {
    private lateinit var tripBottomSheet: BottomSheetBehavior<*>
    private lateinit var workHourDetailItem: WorkHourDetailItem
    private var vehicleNo: String? = null
    private var vehicleId: Int = 0

    private var iconResolver: AlertIconResolver? = null
    private lateinit var pathPoints: ArrayList<LatLng>
    private var bottomSheetHeight: Int = 0
    /**
     * The markers and polyline are kept so that each new load can remove the previous drawing
     * before it requests the path again.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    override fun getMapContainerId(): Int = R.id.mapContainer

    // --- Data Fetching ---

    private fun loadTripPath() {
        // The calendars were set in onCreate from the item's startMillis and endMillis, so the
        // request covers exactly that entry's time window.
        val startStr = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", getFromCalendar().time)
        val endStr = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", getToCalendar().time)
        Log.e("DATE", " Trip Detail Map fromDate :$startStr\n toDate$endStr")
        // Old overlays are cleared before the request, so a failed response leaves the map empty
        // rather than showing a stale route.
        startMarker?.let { removeMapMarker(it) }
        endMarker?.let { removeMapMarker(it) }
        pathPolyline?.let { removeMapObject(it) }
        showLoading(true)

        getApiService().getWorkHourPath(getSessionHelper().getUserId(), vehicleId, startStr, endStr)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<PathDataModel>>(this) {
                override fun onResponse(response: ApiResponse<PathDataModel>) {
                    val pathData = response.data
                    // On failure the error is shown and nothing else changes: the path points, the
                    // text and the bottom sheet keep their earlier state.
                    if (!response.isSuccess) {
                        showServerError(response.message)
                        return
                    }

                    // The path arrives as an encoded polyline string. A null pathData decodes from
                    // an empty string to an empty list, so drawPathOnMap then draws nothing.
                    pathPoints = com.google.maps.android.PolyUtil.decode(pathData?.pathData.orEmpty()) as ArrayList<LatLng>

                    binding.panelBottomSheet.tvStartInfo.text =
                        "${pathData?.startInfo?.departTime} ${pathData?.startInfo?.location}"
                    binding.panelBottomSheet.tvEndInfo.text =
                        "${pathData?.endInfo?.reachedTime} ${pathData?.endInfo?.location}"

                    drawPathOnMap()
                    // Posting waits for layout, so the header height read in setupBottomSheet is
                    // measured rather than zero.
                    binding.panelBottomSheet.layoutContent.post { setupBottomSheet() }
                }
            })
    }

    private fun drawPathOnMap() {
        // An empty path skips all drawing, so no markers are placed and the camera does not move.
        if (pathPoints.isNotEmpty()) {
            // Draw polyline
            pathPolyline = drawPolyline(Color.BLUE, 6, pathPoints)
            // Any exception from the marker or zoom steps, including a null icon hitting the `!!`,
            // is caught and printed. The polyline drawn above then stays on the map.
            try {
                // Add start marker
                val startLatLng = pathPoints[0]
                startMarker = addMarker(
                    startLatLng,
                    iconResolver?.getMarkerIcon("start")!!,
                    0.0f,
                    1.0f,
                    0.0f
                )

                // Add end marker
                val endLatLng = pathPoints[pathPoints.size - 1]
                endMarker = addMarker(
                    endLatLng,
                    iconResolver?.getMarkerIcon("end")!!,
                    0.0f,
                    1.0f,
                    0.0f
                )

                zoomToBounds(150, pathPoints, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // --- Bottom Sheet Management ---

    private fun setupBottomSheet() {
        tripBottomSheet.apply {
            // Using the header height as the peek height means that, when collapsed, only the
            // header row shows above the map.
            setPeekHeight(binding.panelBottomSheet.layoutHeader.height)
            setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun updateBottomSheetHeight() {
        bottomSheetHeight = binding.panelBottomSheet.layoutContent.height
    }

    override fun setupMap() {
        binding.panelBottomSheet.root.post { updateBottomSheetHeight() }

        // Without a connection no request is made and the map stays blank.
        if (isInternetAvailable()) {
            loadTripPath()
        }
    }

    // --- Activity Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        initMap()

        // This must be assigned here, before any response arrives, because setupBottomSheet uses
        // it without a check.
        tripBottomSheet = BottomSheetBehavior.from(binding.panelBottomSheet.root).apply {
            setState(BottomSheetBehavior.STATE_COLLAPSED)
            setHideable(true)
            setBottomSheetCallback(null)
        }

        pathPoints = arrayListOf()
        iconResolver = AlertIconResolver(this)

        intent?.let { intent ->
            workHourDetailItem = intent.getSerializableExtra("workHourDetailData") as WorkHourDetailItem
            getFromCalendar().timeInMillis = workHourDetailItem.startMillis
            getToCalendar().timeInMillis = workHourDetailItem.endMillis
            // A missing vehicleId falls back to 0, and that value is still sent to
            // getWorkHourPath.
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo")
        }
        // This throws if the launching intent did not include vehicleNo.
        setToolbarTitle(vehicleNo!!)
    }

    companion object
}
