/*
 * Shows one fuel trip on a map, with its figures in a bottom sheet. onCreate reads the trip and
 * vehicle extras from the launching Intent and sets the inherited from/to calendars to the trip's
 * start and end. It then fills the sheet and wires the header and call-driver taps. setupMap
 * requests the path for that same window, converts each PATH entry into a LatLng in pathPoints,
 * and draws a polyline with start and end markers. pathPoints and bottomSheetHeight are shared
 * with SheetCallback, which re-pads and re-zooms the map when the sheet settles, and the playback
 * menu reuses the same vehicle and time window.
 */
package welratec.trakzee.reports.fueltripcostsummary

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
import app.api.TripResponse
import base.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.PermissionDialog
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.binding.ActivityTripDetailMapBinding
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.TripListItem as FuelTripListItem
import welratec.trakzee.models.PlayPathItem
import util.AlertIconResolver
import utils.AppUtils
import utils.DateFilterHelper

class FuelTripDetailMapActivity :
        BaseActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    companion object {}

    /**
     * Assigned in onCreate from the "fuelTripDetailData" extra; bindTripDetails and the
     * call-driver listener both read it.
     */
    private lateinit var tripData: FuelTripListItem.TripData
    private var vehicleId: Int = 0
    private var vehicleNo: String = ""
    /**
     * speedUnit is appended to the average and maximum speed and forwarded to playback;
     * speedUnitFirst is appended only to the distance.
     */
    private var speedUnit: String? = null
    private var speedUnitFirst: String? = null
    private var vehicleType: String? = null
    private lateinit var tripBehavior: BottomSheetBehavior<*>
    /**
     * Header height captured in drawTripPath; it stays 0 until a path has been drawn, so any
     * padding computed from it before then has no bottom inset.
     */
    private var bottomSheetHeight: Int = 0

    /**
     * Filled by loadTripPath and read by SheetCallback, which zooms to whatever points it holds at
     * the moment the sheet state changes.
     */
    val pathPoints: ArrayList<LatLng> = arrayListOf()

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun setupMap() {
        // Posted to the sheet root so the padding is applied after the current layout pass, using
        // bottomSheetHeight as it stands when the runnable runs.
        getBinding().panelBottomSheet.getRoot().post { setBoundsPadding(30, 30, 30, bottomSheetHeight) }
        // The path request is made only when isLocationEnabled returns true; otherwise the map
        // stays empty.
        if (isLocationEnabled()) {
            loadTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()

        // BottomSheetBehavior.from throws IllegalArgumentException unless the layout gives this
        // root view a bottom-sheet behavior.
        tripBehavior = BottomSheetBehavior.from(getBinding().panelBottomSheet.getRoot())
        tripBehavior.addBottomSheetCallback(SheetCallback())

        if (intent != null) {
            tripData = intent.getSerializableExtra("fuelTripDetailData") as FuelTripListItem.TripData
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicleType")
            // Pointing the shared calendars at the trip bounds makes the toolbar title, the path
            // request and the playback extras all use the same window.
            getFromCalendar().timeInMillis = tripData.startMillis
            getToCalendar().timeInMillis = tripData.endMillis
            bindTripDetails()
        }

        // Both ends use "dd-MM-yyyy" followed by the time pattern for the app's configured time
        // format, joined with " - ".
        val title = DateFilterHelper.formatDate(
            "dd-MM-yyyy ${AppUtils.getTimePattern(AppUtils.getTimeFormat())}",
            getFromCalendar().time
        ) + " - " + DateFilterHelper.formatDate(
            "dd-MM-yyyy ${AppUtils.getTimePattern(AppUtils.getTimeFormat())}",
            getToCalendar().time
        )

        setToolbarTitle(vehicleNo, title)

        // Tapping the sheet header toggles between expanded and collapsed
        getBinding().panelBottomSheet.tripHeader.setOnClickListener {
            if (tripBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                tripBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                tripBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        getBinding().panelBottomSheet.ivCallDriver.setOnClickListener {
            // Gathers no1 and no2 from every driver entry and drops empty strings. For example,
            // drivers ("a", "") and ("b", "c") yield three numbers and therefore open the picker.
            if (tripData.driverInfo.size > 0) {
                val tempList: MutableList<String> = mutableListOf()
                for (driverInfo in tripData.driverInfo) {
                    tempList.add(driverInfo.no1)
                    tempList.add(driverInfo.no2)
                }

                val temp: MutableList<String> = mutableListOf()
                for (temp1 in tempList) {
                    if (temp1 != "") {
                        temp.add(temp1)
                    }
                }

                // A single usable number skips the picker and goes straight to the call/SMS
                // choice; the picker's index maps back into temp.
                if (temp.isEmpty()) {
                    showLongToast(getString(R.string.mobile_number_not_available))
                } else if (temp.size == 1) {
                    showContactOptions(temp.first())
                } else {
                    PermissionDialog.showSingleChoiceDialog(
                        this@FuelTripDetailMapActivity,
                        getString(R.string.select_phone_number),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        temp.toTypedArray(),
                        false,
                        object : PermissionDialog.ChoiceListener {
                            override fun onCancel() {}
                            override fun onItemSelected(which: Int) {
                                showContactOptions(temp[which])
                            }
                        })
                }
            } else {
                showLongToast(getString(R.string.mobile_number_not_available))
            }
        }
    }

    /**
     * The number becomes the dialog title. The option order, Call first and SMS second, must match
     * the indices handled by ContactOptionListener.
     */
    private fun showContactOptions(s: String?) {
        val options = arrayOf(getString(R.string.call), getString(R.string.sms))
        PermissionDialog.showSingleChoiceDialog(
            this@FuelTripDetailMapActivity,
            s!!,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            ContactOptionListener(s, this@FuelTripDetailMapActivity)
        )
    }

    private fun loadTripPath() {
        // The request uses a fixed 24-hour pattern with seconds, independent of the display
        // pattern used in the title.
        val fromDate1 = DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().time)
        val toDate1 = DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().time)

        Log.e("DATE", " Trip Detail Map fromDate :$fromDate1\n toDate$toDate1")

        // The loader is shown before enqueueing and is hidden in both onFailure and onResponse.
        setLoader(true)
        getApiService().getTripPath(getPrefs().getUserId(), vehicleId, fromDate1, toDate1).enqueue(object : Callback<TripResponse> {
            override fun onFailure(call: Call<TripResponse>, t: Throwable) {
                setLoader(false)
                showToast(getString(R.string.oops_something_wrong_server) + "onFailure")
            }

            override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
                try {
                    // Cleared on every response so that a repeated load replaces the points
                    // instead of appending to them.
                    pathPoints.clear()
                    setLoader(false)
                    response.body()?.let { body ->
                        if (body.isSuccess()) {
                            body.getData()?.let {
                                if (it.size > 0) {
                                    // Only the first element of the data list is used; its "PATH"
                                    // array holds the points.
                                    val vehicleDataModel = it[0]

                                    val array = vehicleDataModel.getAsJsonArray("PATH")

                                    // A path needs at least two points. A PATH array with a single
                                    // entry is reported as no data, the same as an empty one.
                                    if (array.size() > 1) {
                                        for (i in 0 until array.size()) {
                                            // Each JSON element is turned back into a string and
                                            // parsed as a PlayPathItem; only its position is kept.
                                            val item = Gson().fromJson(
                                                array.get(i).toString(),
                                                PlayPathItem::class.java
                                            )
                                            pathPoints.add(item.position)
                                        }
                                        drawTripPath(pathPoints)
                                    } else {
                                        showToast(getString(R.string.no_data))
                                    }
                                } else {
                                    showToast(getString(R.string.no_data))
                                }
                            } ?: showDefaultError()
                        } else {
                            showDefaultError()
                        }
                    } ?: showDefaultError()
                } catch (e: Exception) {
                    // A parsing exception can leave pathPoints partly filled, and in that case
                    // nothing is drawn.
                    e.printStackTrace()
                    showToast("error")
                }
            }
        })
    }


    /**
     * The first point gets the "start" icon and the last point gets the "end" icon; the polyline
     * is drawn before the markers and the zoom.
     */
    private fun drawTripPath(pathPoints: ArrayList<LatLng>) {
        if (pathPoints.size > 0) {
            drawPolyline(width = 6, path = pathPoints)

            addMarker(
                pathPoints[0],
                AlertIconResolver(this@FuelTripDetailMapActivity).getIcon("start"),
                0.2f,
                1.0f
            )

            addMarker(
                pathPoints[pathPoints.size - 1],
                AlertIconResolver(this@FuelTripDetailMapActivity).getIcon("end"),
                0.2f,
                1.0f
            )

            zoomToPath(path = pathPoints, isAutoZoom = true)

            // The posted runnable reads the header height after layout. bottomSheetHeight, on the
            // next line, takes the height as measured right now.
            getBinding().panelBottomSheet.tripHeader.post {
                tripBehavior.setPeekHeight(getBinding().panelBottomSheet.tripHeader.height)
            }
            bottomSheetHeight = getBinding().panelBottomSheet.tripHeader.height

            // The bottom map padding equals the header height, so the map area stays clear of the
            // collapsed sheet.
            setMapPadding(0, 0, 0, bottomSheetHeight)

        }
    }


    /**
     * Reacts only to settled states. EXPANDED pads with the stored bottomSheetHeight, while
     * COLLAPSED re-reads the live header height; dragging, settling and other states return before
     * any zoom.
     */
    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Only expanded and collapsed states re-pad and re-zoom the map
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setBoundsPadding(30, 30, 30, bottomSheetHeight)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    getBinding().panelBottomSheet.tripHeader.post { tripBehavior.setPeekHeight(getBinding().panelBottomSheet.tripHeader.height) }
                    setBoundsPadding(30, 30, 30, getBinding().panelBottomSheet.tripHeader.height)
                }
                else -> return
            }
            // Re-zooms after the padding changes so that the whole path fits the area the sheet
            // leaves visible.
            zoomToPath(path = pathPoints, isAutoZoom = true)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private fun bindTripDetails() {
        // Everything shares one try block, so an exception stops the fields that follow from being
        // filled while the earlier ones keep their text.
        try {
            getBinding().panelBottomSheet.tvDistance.text = tripData.travelDistance + " " + speedUnitFirst
            getBinding().panelBottomSheet.tvRunningTime.text = tripData.runningTime
            getBinding().panelBottomSheet.tvIdleTime.text = tripData.idleTime
            getBinding().panelBottomSheet.tvDuration.text = tripData.travelDuration
            getBinding().panelBottomSheet.tvAvgSpeed.text = tripData.avrageSpeed + " " + speedUnit
            getBinding().panelBottomSheet.tvMaxSpeed.text = tripData.maxSpeed + " " + speedUnit
            getBinding().panelBottomSheet.tvAlerts.text = tripData.alerts
            getBinding().panelBottomSheet.tvDriverName.text = tripData.driverName
            setLocationText(getBinding().panelBottomSheet.tvStartLocation, tripData.startTime, tripData.startLocation)
            setLocationText(getBinding().panelBottomSheet.tvEndLocation, tripData.endTime, tripData.endLocation)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows "time location" with the time part in the dark color
    private fun setLocationText(textView: AppCompatTextView, startTime: String, startLocation: String?) {
        val startTimeString = startTime
        // For example, time "10:15" and location "Depot" give "10:15 Depot", with the span
        // covering indices 0 to 5, which is the time only.
        val endToEndTime = "$startTimeString $startLocation"
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(endToEndTime)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@FuelTripDetailMapActivity,
                    R.color.color_dark
                )
            ),
            0,
            startTimeString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Index 0 of the option dialog dials the number and any other index opens SMS. The "NONUMBER"
     * value, in any case, shows the not-available toast instead.
     */
    class ContactOptionListener(
        private val phone: String,
        private val activity: FuelTripDetailMapActivity
    ) :
        PermissionDialog.ChoiceListener {
        override fun onCancel() {
        }

        override fun onItemSelected(which: Int) {
            when (which) {
                0 -> {
                    if (!phone.equals("NONUMBER", ignoreCase = true)) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$phone")
                        activity.startActivity(intent)
                    } else {
                        activity.showLongToast(activity.getString(R.string.mobile_number_not_available))
                    }
                }
                else -> {
                    if (!phone.equals("NONUMBER", ignoreCase = true)) {
                        val uri = "sms:$phone"
                        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        activity.startActivity(smsIntent)
                    } else {
                        activity.showLongToast(activity.getString(R.string.mobile_number_not_available))
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        // The shared menu also has a window item, which is hidden on this screen; only playback is
        // offered.
        menu.findItem(R.id.menu_window).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_playback -> {
                // Playback receives the same vehicle and trip window, flagged as coming from trip
                // detail; when location is disabled, resetSession runs instead.
                if (isLocationEnabled()) {
                    val intent = Intent(applicationContext, PlaybackActivity::class.java)
                    intent.putExtra("vehicleId", vehicleId)
                    intent.putExtra("speedUnit", speedUnit)
                    intent.putExtra("vehicleType", vehicleType)
                    intent.putExtra("fromTripDetail", true)
                    intent.putExtra("from", getFromCalendar().timeInMillis)
                    intent.putExtra("to", getToCalendar().timeInMillis)
                    startActivity(intent)
                } else {
                    resetSession()
                }
            }
        }
        // The superclass result is returned for every item, including after playback has been
        // handled here.
        return super.onOptionsItemSelected(item)
    }

}
