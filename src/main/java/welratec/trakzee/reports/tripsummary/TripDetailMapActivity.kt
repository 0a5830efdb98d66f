/*
 * Shows one trip from a trip summary on a map, with its figures in a bottom sheet. onCreate reads
 * the trip and vehicle extras from the launching Intent, copies the trip's start and end millis
 * into fromCalendar and toCalendar, fills the sheet and sets the toolbar title. When the base
 * class calls setupMap, loadTripPath requests the path for that window, parses each PATH
 * element into pathPoints and draws a polyline with start and end markers. The sheet's collapse
 * and expand callbacks re-pad the map by the sheet height and refit the camera to the same
 * pathPoints. The driver's phone numbers lead through choice dialogs to a dial or SMS intent, and
 * the menu opens playback for the same time range.
 */
package welratec.trakzee.reports.tripsummary

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import util.AlertIconResolver
import utils.AppUtils
import utils.DateFilterHelper
import dialog.PermissionDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.TripResponse
import ui.binding.ActivityTripDetailMapBinding
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripListItem
import base.BaseActivity

class TripDetailMapActivity : BaseActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    override fun getMapContainerId(): Int = R.id.mapContainer

    /**
     * Set only in onCreate from the "tripDetailData" extra, and the cast there throws if the extra
     * is absent, so every later method relies on the launching Intent carrying a
     * TripListItem.TripData.
     */
    private lateinit var tripData: TripListItem.TripData
    private var vehicleId: Int = 0
    private var vehicleNo: String = ""
    /**
     * Appended after the average and max speeds, while speedUnitFirst is appended after the travel
     * distance.
     */
    private var speedUnit: String? = null
    private var speedUnitFirst: String? = null
    private var vehicleType: String? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Cleared and refilled by each trip-detail response and read by the sheet callback to refit
     * bounds, so it stays empty until a path with more than one point has arrived.
     */
    val pathPoints = ArrayList<LatLng>()
    /**
     * Stays 0 until drawTripPath measures the sheet container, so adjustMapPadding and the
     * expanded-state padding use a zero bottom inset before any path is drawn.
     */
    private var sheetHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback())

        intent?.apply {
            tripData = getSerializableExtra("tripDetailData") as TripListItem.TripData
            vehicleId = getIntExtra("vehicleId", 0)
            vehicleNo = getStringExtra("vehicleNo") ?: ""
            speedUnit = getStringExtra("speedUnit")
            speedUnitFirst = getStringExtra("speedUnitFirst")
            vehicleType = getStringExtra("vehicleType")
            // Both calendars take the trip's own start and end, so the toolbar title and the later
            // path request cover exactly this trip's window.
            fromCalendar.timeInMillis = tripData.startMillis
            toCalendar.timeInMillis = tripData.endMillis
            populateTripDetails()
        }

        val dateFormat = "dd-MM-yyyy ${AppUtils.getTimePattern(AppUtils.getTimeFormat())}"
        val formattedDateRange =
            "${DateFilterHelper.formatDate(dateFormat, fromCalendar.time)} - ${DateFilterHelper.formatDate(dateFormat, toCalendar.time)}"
        setToolbarTitle(vehicleNo, formattedDateRange)

        binding.panelBottomSheet.bottomSheetContainer.setOnClickListener {
            toggleBottomSheet()
        }
        binding.panelBottomSheet.btnCall.setOnClickListener {
            onCallClicked()
        }
    }

    override fun setupMap() {
        // Posted so it runs after the sheet's next layout pass, but it pads with sheetHeight,
        // which is still 0 at that point unless drawTripPath has already run.
        binding.panelBottomSheet.root.post { adjustMapPadding() }
        // The path is requested only when isLocationEnabled returns true; otherwise the map stays
        // without a path.
        if (isLocationEnabled()) loadTripPath()
    }

    private fun adjustMapPadding() {
        setMapPadding(30, 30, 30, sheetHeight)
    }

    /**
     * Any state other than expanded, such as collapsed, dragging or settling, is sent to expanded.
     */
    private fun toggleBottomSheet() {
        bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Collects no1 and no2 from every driver entry and drops empty strings, keeping duplicates;
     * for example drivers ("111","") and ("222","333") give three choices. Exactly one number goes
     * straight to showContactOptions; none left after filtering shows the not-available message;
     * any larger count goes through the chooser dialog.
     */
    private fun onCallClicked() {
        if (tripData.driverInfo.size > 0) {
            val numbers = mutableListOf<String>()
            tripData.driverInfo.forEach {
                numbers.add(it.no1)
                numbers.add(it.no2)
            }
            val finalNumber = numbers.filter { it != "" }
            when {
                finalNumber.isEmpty() -> showLongToast(getString(R.string.mobile_number_not_available))
                finalNumber.size == 1 -> showContactOptions(finalNumber.first())
                else -> {
                    PermissionDialog.showChoiceDialog(
                        activity = this,
                        message = getString(R.string.select_phone_number),
                        okButton = getString(R.string.ok),
                        cancelButton = getString(R.string.cancel),
                        choices = finalNumber.toTypedArray(),
                        canCancelDialog = false,
                        choiceListener = object : PermissionDialog.ChoiceListener {
                            override fun onCancel() {
                            }

                            override fun onItemSelected(choiceIndex: Int) {
                                // choiceIndex indexes the same finalNumber list that was passed as
                                // the choices array, so the order must stay in step.
                                showContactOptions(finalNumber[choiceIndex])
                            }
                        }
                    )
                }
            }
        } else {
            showLongToast(getString(R.string.mobile_number_not_available))
        }
    }

    /**
     * Offers call and SMS for one number: index 0 of the actions array dials, any other index
     * opens SMS, so the array order decides which action runs.
     */
    private fun showContactOptions(mobileNo: String) {
        val actions = arrayOf(getString(R.string.call), getString(R.string.sms))
        PermissionDialog.showChoiceDialog(
            activity = this,
            message = mobileNo,
            okButton = getString(R.string.ok),
            cancelButton = getString(R.string.cancel),
            choices = actions,
            canCancelDialog = false,
            choiceListener = object : PermissionDialog.ChoiceListener {
                override fun onCancel() {
                }

                override fun onItemSelected(choiceIndex: Int) {
                    when (choiceIndex) {
                        0 -> {
                            // Call
                            if (!mobileNo.equals("NONUMBER", ignoreCase = true)) {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // does not place the call, so no call permission is needed.
                                val intent = Intent(Intent.ACTION_DIAL).apply {
                                    data = Uri.parse("tel:$mobileNo")
                                }
                                startActivity(intent)
                            } else {
                                showLongToast(getString(R.string.mobile_number_not_available))
                            }
                        }

                        else -> {
                            // SMS
                            if (!mobileNo.equals("NONUMBER", ignoreCase = true)) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$mobileNo"))
                                startActivity(intent)
                            } else {
                                showLongToast(getString(R.string.mobile_number_not_available))
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The whole body sits in one try, so an exception while setting any field stops filling the
     * fields after it but does not abort onCreate.
     */
    private fun populateTripDetails() {
        try {
            binding.panelBottomSheet.tvTravelDistance.text = "${tripData.travelDistance} $speedUnitFirst"
            binding.panelBottomSheet.tvRunningTime.text = tripData.runningTime
            binding.panelBottomSheet.tvIdleTime.text = tripData.idleTime
            binding.panelBottomSheet.tvTravelDuration.text = tripData.travelDuration
            binding.panelBottomSheet.tvAvgSpeed.text = "${tripData.avrageSpeed} $speedUnit"
            binding.panelBottomSheet.tvMaxSpeed.text = "${tripData.maxSpeed} $speedUnit"
            binding.panelBottomSheet.tvAlerts.text = tripData.alerts
            binding.panelBottomSheet.tvDriverName.text = tripData.driverName
            setLocationText(
                binding.panelBottomSheet.tvStartLocation, tripData.startTime, tripData.startLocation
            )
            setLocationText(
                binding.panelBottomSheet.tvEndLocation, tripData.endTime, tripData.endLocation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLocationText(
        textView: AppCompatTextView,
        time: String,
        location: String,
    ) {
        // The time and location are joined by a single space, and the span covers indices 0 until
        // time.length, so only the time is coloured; with time "10:15" and location "Main St"
        // characters 0 to 4 take color_dark.
        val fullText = "$time $location"
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark)),
            0, time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun loadTripPath() {
        // Unlike the title pattern, the request format carries hours, minutes and seconds, so the
        // request is bounded by the trip's exact start and end.
        val apiDateFormat = "dd-MM-yyyy HH:mm:ss"
        val fromDate = DateFilterHelper.formatDate(apiDateFormat, fromCalendar.time)
        val toDate = DateFilterHelper.formatDate(apiDateFormat, toCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :" + fromDate + "\n toDate" + toDate)
        // Both onResponse and onFailure hide the loader; onResponse does so before parsing, so a
        // later exception still leaves it hidden.
        setLoader(true)
        apiService.getTripDetail(prefs.getUserId(), vehicleId, fromDate, toDate)
            .enqueue(object : Callback<TripResponse> {
                override fun onResponse(
                    call: Call<TripResponse>,
                    response: Response<TripResponse>,
                ) {
                    try {
                        // Cleared before parsing so a repeated response replaces the earlier
                        // points rather than appending to them.
                        pathPoints.clear()
                        setLoader(false)
                        response.body()?.let {
                            if (it.isSuccess) {
                                it.data?.let { trips ->
                                    when (trips.size > 0) {
                                        true -> {
                                            val data = trips[0]
                                            val arrayPath = data.getAsJsonArray("PATH")
                                            // A path needs at least two points; a single point is
                                            // treated the same as no data and nothing is drawn.
                                            when (arrayPath.size() > 1) {
                                                true -> {
                                                    for (i in 0 until arrayPath.size()) {
                                                        // Each PATH element is serialized back to a string
                                                        // and parsed as a PlayPathItem, keeping only its
                                                        // position.
                                                        val p = Gson().fromJson(
                                                            arrayPath.get(i).toString(),
                                                            PlayPathItem::class.java
                                                        )
                                                        pathPoints.add(p.position)
                                                    }
                                                    drawTripPath(pathPoints)
                                                }

                                                else -> showToast(getString(R.string.no_data))
                                            }

                                        }

                                        else -> {
                                            showToast(getString(R.string.no_data))
                                        }
                                    }
                                } ?: showDefaultError()
                            } else {
                                showDefaultError()
                            }
                        } ?: showDefaultError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("error")
                    }
                }

                override fun onFailure(call: Call<TripResponse>, t: Throwable) {
                    setLoader(false)
                    showToast(getString(R.string.oops_something_wrong_server) + "onFailure")
                }
            })
    }

    /**
     * Draws the polyline, marks the first point as start and the last as end with the icon
     * anchored at 20% of its width on its bottom edge, then fits the camera to the whole path.
     */
    private fun drawTripPath(pathPoints: ArrayList<LatLng>) {
        if (pathPoints.size > 0) {
            drawPolyline(width = 6, path = pathPoints)

            val start = pathPoints.first()
            addMarker(
                position = start,
                icon = AlertIconResolver(this).getIcon("start"),
                anchorU = 0.2f,
                anchorV = 1.0f,
            )

            val destination = pathPoints.last()
            addMarker(
                position = destination,
                icon = AlertIconResolver(this).getIcon("end"),
                anchorU = 0.2f,
                anchorV = 1.0f,
            )

            if (pathPoints.size > 0) {
                fitBounds(pathPoints = pathPoints, zoomToBounds = true)
            }

            // The peek height is set after the next layout, while sheetHeight below is read
            // immediately, so it holds the container height from the last completed layout.
            binding.panelBottomSheet.bottomSheetContainer.post {
                restoreSheetPeek()
            }
            sheetHeight = binding.panelBottomSheet.bottomSheetContainer.height
            updateMapPadding(0, 0, 0, sheetHeight)
        }
    }

    private fun restoreSheetPeek() {
        bottomSheetBehavior.setPeekHeight(binding.panelBottomSheet.bottomSheetContainer.height)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        // The window item from the shared menu is hidden, leaving playback as the action here.
        menu.findItem(R.id.menu_window).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_playback -> {
                if (isLocationEnabled()) {
                    // Playback receives the same from and to millis used for this trip, with
                    // fromTripDetail set, so it replays exactly this trip's window.
                    Intent(applicationContext, PlaybackActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("speedUnit", speedUnit)
                        putExtra("vehicleType", vehicleType)
                        putExtra("fromTripDetail", true)
                        putExtra("from", fromCalendar.timeInMillis)
                        putExtra("to", toCalendar.timeInMillis)
                    }.also {
                        startActivity(it)
                    }
                } else {
                    // With location disabled, playback is not opened and resetSession runs
                    // instead.
                    resetSession()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps the map's bottom padding and camera in step with the sheet: each settled collapse or
     * expand re-pads the map and refits to pathPoints when it has any.
     */
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // On collapse the peek height is restored after layout, and the map is padded by
                // the container's current height before refitting the bounds.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Restore the peek height once the sheet has collapsed
                    binding.panelBottomSheet.bottomSheetContainer.post {
                        restoreHeight()
                    }
                    setMapPadding(
                        30, 30, 30,
                        binding.panelBottomSheet.bottomSheetContainer.height
                    )
                    if (pathPoints.size > 0) fitBounds(pathPoints = pathPoints, zoomToBounds = true)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Expanded padding uses sheetHeight as measured when the path was drawn, not
                    // the sheet's height now.
                    setMapPadding(30, 30, 30, sheetHeight)
                    if (pathPoints.size > 0) fitBounds(pathPoints = pathPoints, zoomToBounds = true)
                }
            }
        }

        /**
         * Only settled states matter here; intermediate slide offsets are ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        private fun restoreHeight() {
            bottomSheetBehavior.setPeekHeight(binding.panelBottomSheet.bottomSheetContainer.height)
        }
    }

    companion object
}
