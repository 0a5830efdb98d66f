/*
 * Draws the route a vehicle took during one ignition period. onCreate reads the ignition item,
 * vehicle id and vehicle number from the intent and sets the start and end calendars from the
 * item's start and reach millis. When the network is available, setupMap calls fetchPathData,
 * which formats that time range, requests the path data, decodes the encoded polyline into alPath
 * and fills the bottom sheet. drawPath then adds the blue route, start and end markers, and fits
 * the camera to the route. It keeps the returned handles so that a later fetch can remove them
 * first.
 */
package welratec.trakzee.reports.ignition

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import ui.binding.ActivityFuelUsageDetailMapBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import util.AlertIconResolver
import utils.DateFilterHelper
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.PathDataModel
import api.ApiCallback
import xf.BaseActivity
import app.api.ApiResponse

class IgnitionDetailMapActivity : BaseActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    override fun getMapContainerId(): Int = R.id.mapContainer

    /**
     * Defaults to 0 when the intent has no "vehicleId" extra, and is passed unchanged to the path
     * request.
     */
    private var vehicleId: Int = 0
    private lateinit var ignitionDetail: IgnitionDetailItem
    private var vehicleNo: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>
    private var sheetHeight: Int = 0
    private lateinit var alPath: ArrayList<LatLng>
    private var markerFactory: AlertIconResolver? = null
    /**
     * These hold the handles returned by addMarker and addPolyline. fetchPathData uses them to
     * remove the previous route before it draws a new one.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var routePolyline: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        initViews()
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        // The sheet starts collapsed, can be hidden, and has no state callback.
        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        bsTrip.isHideable = true
        bsTrip.setBottomSheetCallback(null)
        alPath = ArrayList()
        markerFactory = AlertIconResolver(this)
        if (intent != null) {
            ignitionDetail = intent.getSerializableExtra("ignitionDetailData") as IgnitionDetailItem
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo")
            startCalendar.timeInMillis = (ignitionDetail.startMillis)
            endCalendar.timeInMillis = (ignitionDetail.reachMillis)
        }
        // The !! throws if the intent carried no "vehicleNo" extra.
        setTitleText(vehicleNo!!)
    }

    @SuppressLint("SetTextI18n")
    override fun setupMap() {
        binding.panelBottomSheet.root.post { sheetHeight = binding.panelBottomSheet.layoutTripInfo.height }
        if (isNetworkAvailable()) {
            fetchPathData()
        }
    }

    private fun fetchPathData() {
        // Both ends of the range use the same "yyyy-MM-dd HH:mm:ss" pattern, and they come from
        // the calendars set in onCreate.
        val fromDate = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", startCalendar.time)
        val toDate = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", endCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate\n toDate$toDate")

        // The old markers and polyline are cleared before the request, so repeated fetches do not
        // stack duplicates.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        routePolyline?.let { removePolyline(it) }

        showLoading(true)
        apiService.getPathData(prefs.getUserId(), vehicleId, fromDate, toDate)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<PathDataModel>>(this) {
                @SuppressLint("SetTextI18n")
                override fun onResponse(response: ApiResponse<PathDataModel>) {
                    // On failure, the server message is shown and the map stays without a route,
                    // because the old route was already removed.
                    if (!response.isSuccess) {
                        showServerError(response.message)
                        return
                    }
                    // A null path becomes an empty string, which decodes to an empty list, and
                    // drawPath ignores an empty list.
                    alPath = com.google.maps.android.PolyUtil.decode(response.data?.pathData.orEmpty()) as ArrayList<LatLng>
                    binding.panelBottomSheet.tvStartInfo.text = "${response.data?.startInfo?.departTime} ${response.data?.startInfo?.location}"
                    binding.panelBottomSheet.tvEndInfo.text = "${response.data?.endInfo?.reachedTime} ${response.data?.endInfo?.location}"
                    drawPath()
                    // This runs after layout, so the header height is measured and the collapsed
                    // sheet shows exactly the header.
                    binding.panelBottomSheet.layoutTripInfo.post {
                        bsTrip.peekHeight = binding.panelBottomSheet.layoutTripHeader.height
                        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    private fun drawPath() {
        // With an empty path, nothing is drawn and the camera stays where it is.
        if (alPath.size <= 0) return
        routePolyline = addPolyline(Color.BLUE, 6, alPath)
        try {
            // The start marker goes on the first point and the end marker on the last. If the icon
            // expression is null, the !! throws after the polyline is already added, and the catch
            // below only prints the error.
            startMarker = addMarker(
                alPath[0],
                markerFactory?.getNamedIcon("start")!!,
                0.0f, 1.0f, 0.0f
            )
            endMarker = addMarker(
                alPath[alPath.size - 1],
                markerFactory?.getNamedIcon("end")!!,
                0.0f, 1.0f, 0.0f
            )
            zoomToRoute(150, alPath, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
    }
}
