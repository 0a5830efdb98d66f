package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.y_2
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import app.api.ApiResponse
import base.ApiCallback
import base.BaseActivity
import base.Resource
import ui.binding.SingleVehicleBinding
import filter.OptionMenuAdapter
import handler.GeofenceHandler
import handler.MapTouchHandler
import network.NetworkMonitor
import timer.TimerViewModel
import app.fleet.ui.ActivityFilterDialog
import ui.TooltipCustomizer
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import utils.AppUtility
import utils.DateUtility
import viewmodel.TooltipViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Hashtable

/**
 * Registers itself as the listener for the filter dialog's map controls, network changes, view
 * clicks, map touches and geofence events, so each of those components calls back into this
 * activity.
 */
class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), ActivityFilterDialog.MapControllerListener,
    NetworkMonitor.NetworkListener, View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {
    companion object {
        /**
         * Holds a static reference to the activity, hence the lint suppression. Because it is
         * lateinit, reading it before it is assigned throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Identifies the vehicle in both the trip playback request and the option menu fetch.
     */
    private var vehicleId: Int = 0
    private var isDateRangeSet: Boolean = false
    /**
     * Starts at -1 and is sent unchanged as the "datePosition" extra when the date range picker
     * opens.
     */
    private var datePosition: Int = -1

    /**
     * Kept as a field so that both the Cancel button and a successful startTrip response can
     * dismiss the trip start dialog.
     */
    private var infoDialog: AlertDialog? = null

    private var endLatLng: LatLng? = null

    // Vehicle Tooltip
    private lateinit var tooltipViewModel: TooltipViewModel
    private lateinit var tooltipBottomSheet: BottomSheetBehavior<ViewGroup>

    private var selectedTooltip: TooltipBean? = null

    private var playbackItem: TripWisePlaybackItem? = null

    /**
     * Holds the path points of every trip in the latest playback response, flattened into one
     * list. It is cleared on each non-null response, so repeated loads never pile up old points.
     */
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    /**
     * Opens ReportDateDialogFilter from openDateRangePicker.
     */
    private val dateRangeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Zeroes the seconds of the calendar from getToCalendar, shows loading, and requests trip
     * playback for vehicleId between DateUtility's from and to dates. The callback rebuilds the
     * trip, stoppage, idle and inactive data and then refreshes the playback.
     */
    private fun tripPlaybackLoad() {
        getToCalendar().set(Calendar.SECOND, 0)

        showLoading()
        mobileApi().getTripWisePlayback(
            session.getCompanyId(),
            vehicleId,
            session.getDistance(),
            DateUtility.getFromDate().timeInMillis,
            DateUtility.getToDate().timeInMillis,
            "NO"
        )
            .U(dc.a_2.c())
            .L(nb.a_2.a())
            .b(object : ApiCallback<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onResponse(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // A null payload leaves the previous playbackItem and tripPaths as they
                        // were.
                        if (response.data != null) {
                            playbackItem = response.data
                            tripPaths.clear()

                            // Trips with 3 and 2 path points give five entries in tripPaths, in
                            // trip order.
                            playbackItem?.trips?.forEach { trip ->
                                trip.path.forEach { path ->
                                    tripPaths.add(path)
                                }
                            }

                            // Drops the first and last stoppage when there are at least two. For
                            // [A,B,C,D], removeAt(0) leaves [B,C,D], and removeAt(size - 1) then
                            // reads size 3 and removes D, leaving [B,C]. Exactly two stoppages
                            // leave an empty list, and a single stoppage is kept.
                            playbackItem?.stoppages?.apply {
                                if (size > 1) {
                                    removeAt(0)
                                    removeAt(size - 1)
                                }
                            }
                            // The stoppages have already been trimmed, but no markers are handled
                            // and no refresh happens unless at least one path point arrived.
                            if (tripPaths.size > 0) {
                                // The index is taken per trip, so idle numbering restarts at 1 for
                                // every trip.
                                playbackItem?.trips?.forEach { trip ->
                                    trip.idle.forEachIndexed { index, idle ->
                                        handleIdleItem(this@SingleVehicleActivity, idle, index + 1)
                                    }
                                }

                                // Numbers the stoppages from 1 after trimming, so in the [B,C]
                                // example B becomes stop "1".
                                playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                                    stoppage.stopNo = (index + 1).toString()
                                    handleStoppageItem(
                                        this@SingleVehicleActivity,
                                        stoppage,
                                        index + 1
                                    )
                                }

                                playbackItem?.inactive?.forEachIndexed { index, it ->
                                    it.inactiveNo = (index + 1).toString()
                                    handleInactiveItem(this@SingleVehicleActivity, it, index + 1)
                                }
                                // Sorts trips by startMillis in ascending order only after the
                                // markers are handled. The !! holds because playbackItem was just
                                // set from non-null data.
                                playbackItem!!.trips.sortWith { o1, o2 ->
                                    compareValues(
                                        o1.startMillis,
                                        o2.startMillis
                                    )
                                }

                                refreshPlayback(this@SingleVehicleActivity)
                            }

                        }
                    } catch (e: Exception) {
                        // Any exception in the handler is printed and swallowed, so whatever was
                        // added before the failure stays in place.
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Builds a non-cancelable dialog for starting a classified trip. The radio group maps personal
     * to 0 and business to 1, and any other id keeps the current selectedTab. A trimmed, non-blank
     * name is required before startTrip runs.
     */
    private fun showTripStartDialog(bean: TooltipBean?) {
        val builder: AlertDialog.Builder = za.a_2(this)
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

        // The start location appears only when both the bean and its vehicleInfo are non-null.
        bean?.vehicleInfo?.let { tvStartLocation.text = it.location }

        btnCancel.setOnClickListener {
            infoDialog?.dismiss()
        }

        // If the bean or its vehicleInfo is null, the name is still stored in tripName but no
        // request is sent.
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

    /**
     * The dialog is local and cannot be cancelled, so only its Close button dismisses it.
     */
    private fun showTripDetail(item: TripClasiificationDetailItem) {
        val builder: AlertDialog.Builder = za.a_2(this)
        val view = View.inflate(this, R.layout.lay_trip_classification_detail, null)
        builder.setView(view)
        builder.setCancelable(false)
        val detailDialog = builder.create()

        val tvTripName: AppCompatTextView = view.findViewById(R.id.tvTripName)
        val tvDistance: AppCompatTextView = view.findViewById(R.id.tvDistance)
        val tvStartTime: AppCompatTextView = view.findViewById(R.id.tvStartTime)
        val tvEndTime: AppCompatTextView = view.findViewById(R.id.tvEndTime)
        val tvTripType: AppCompatTextView = view.findViewById(R.id.tvTripType)
        val tvStartLocation: AppCompatTextView = view.findViewById(R.id.tvStartLocation)
        val tvEndLocation: AppCompatTextView = view.findViewById(R.id.tvEndLocation)
        val btnClose: AppCompatButton = view.findViewById(R.id.btnCloseTripDetail)

        tvTripName.text = item.tripName
        // Shows the distance as its raw toString form, with no unit attached.
        tvDistance.text = item.distance.toString()
        tvStartTime.text = item.tripStartTime
        tvEndTime.text = item.tripEndTime
        tvTripType.text = item.tripStatus
        tvStartLocation.text = item.tripStartLocation
        tvEndLocation.text = item.tripEndLocation

        btnClose.setOnClickListener {
            detailDialog.dismiss()
        }

        detailDialog.show()
    }

    /**
     * Logs the tooltip playback event and opens the date filter. It passes the current from and to
     * calendars as epoch milliseconds, plus flags that show time, hide the interval and mark the
     * call as a single-vehicle playback.
     */
    private fun openDateRangePicker(view: View) {
        logEvent("tooltip", "tooltip_playback")
        dateRangeLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", false)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Sends the trip start request only when the internet is available, and shows the no-internet
     * dialog otherwise. The request carries the IMEI, selectedTab as the trip type, the location,
     * tripName, the company id and the current time.
     */
    private fun startTrip(info: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            mobileApi().startTripClassification(
                info.imeiNo,
                selectedTab,
                info.location,
                tripName,
                session.getCompanyId(),
                AppUtility.getCurrentTime()
            )
                .U(dc.a_2.b())
                .L(nb.a_2.a())
                .b(object : ApiCallback<ApiResponse<y7.o_2>>(this) {
                    override fun onResponse(response: ApiResponse<y7.o_2>) {
                        if (response.isSuccess) {
                            // Resets the type to 0, the value the radio listener uses for
                            // personal, before dismissing the start dialog.
                            selectedTab = 0
                            infoDialog?.dismiss()
                            response.data?.let {
                                // Stores the "trip_id" field of the response payload in tripId.
                                tripId = it.Q("trip_id").h()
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

    /**
     * Checks whether the package is present by asking the package manager. A NameNotFoundException
     * leaves installed at false.
     */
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

    /**
     * Scrolls the tooltip content back to the top whenever the sheet collapses, so the next
     * expansion starts at the first row.
     */
    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.svTooltip.scrollTo(0, 0)
            }
        }

        /**
         * No work is done while the sheet slides. The override exists only because the callback
         * requires it.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Created in setupTooltipPanel, and must not be read before that runs.
     */
    private lateinit var mapHelper: TooltipCustomizer

    private var tooltipBean: TooltipBean? = null

    private var networkMonitor: NetworkMonitor? = null
    private var timerViewModel: TimerViewModel? = null
    private var itemCount: Int = 0
    private var circles: ArrayList<Any> = ArrayList()
    private var pendingCount: Int = 0
    private var vehicleMarker: Any? = null

    private var isTracking: Boolean = false
    private var isTooltipLoaded: Boolean = false
    private var selectedTab: Int = 0

    private var distanceUnit: String = ""
    private var tripName: String = ""

    private var tripIndex: Int = 0

    private var previousLatLng: LatLng? = null
    /**
     * Maps Long keys to text. buildCategoryIds reads it by divisibility, and being a Hashtable it
     * rejects null keys and values.
     */
    private var addressCache = Hashtable<Long, String>()
    /**
     * On Success, passes the data to the tooltip view model and its options to the menu adapter.
     * On Error, shows the message. Any other Resource state is ignored.
     */
    private fun handleTooltipResult(activity: SingleVehicleActivity, adMoreMenu: OptionMenuAdapter, result: Resource<SingleVehicleOptionItem>) {
        if (result is Resource.Success) {
            activity.tooltipViewModel.setOptionItem(result.data)

            adMoreMenu.setItems(result.data.options)
        } else if (result is Resource.Error) {
            activity.showToast(result.message)
        }
    }
    /**
     * The adapter and the lifecycle-bound observer are set up before fetchOptionItems runs, so the
     * fetched result always reaches the menu.
     */
    private fun setupOptionMenu() {
        val adMoreMenuAdapter = OptionMenuAdapter(this)
        binding.layMoreMenu.rvMoreMenu.adapter = adMoreMenuAdapter
        adMoreMenuAdapter.setOnItemClickListener { _, item ->
            handleOptionMenuItem(this,item)
        }
        tooltipViewModel.getOptionItems().observe(this) {
            handleTooltipResult(this,adMoreMenuAdapter,it)
        }

        tooltipViewModel.fetchOptionItems(vehicleId)
    }

    /**
     * Reads the rights flags and casts them to Boolean, builds mapHelper, attaches the collapse
     * callback to the tooltip bottom sheet, and shows the shimmer placeholder until tooltip data
     * arrives.
     */
    private fun setupTooltipPanel() {
        val showBottomSheet = getRightsStatus("3194").value as Boolean
        val showAddress = getRightsStatus("3194").value as Boolean

        mapHelper = TooltipCustomizer(this, binding.panelCustomizeTooltip, showBottomSheet, showAddress)

        tooltipBottomSheet = BottomSheetBehavior.from(binding.panelCustomizeTooltip.panelTrackingTooltip)
        tooltipBottomSheet.W(TooltipSheetCallback())

        showTooltipShimmer()

        y_2.F0(binding.panelCustomizeTooltip.layTooltipDetail.rvTooltipDetail, false)
        y_2.F0(binding.panelCustomizeTooltip.layTooltipDetail.rvTooltipExtra, false)
    }

    /**
     * Multiplies l by 1000 and joins, with commas, the values of every addressCache key that
     * divides that product evenly. For l = 3 and keys 1000→"A", 7→"B", 1500→"C", the product is
     * 3000, which matches A and C and gives "A,C". The order follows Hashtable iteration, not
     * insertion, and l = 0 returns "".
     */
    private fun buildCategoryIds(l: Long): String {
        val stringBuilder = StringBuilder()
        var str = ""
        if (l != 0L) {
            for ((key, value) in addressCache) {
                if ((l * 1000) % key == 0L) {
                    stringBuilder.append(str)
                    stringBuilder.append(value)
                    // The separator starts empty, so the first value gets no leading comma.
                    str = ","
                }
            }
        }

        return stringBuilder.toString()
    }
}
