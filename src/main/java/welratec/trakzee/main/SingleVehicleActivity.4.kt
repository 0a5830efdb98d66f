/*
 * Animates one vehicle's marker across the map along its tooltip records and opens a playback
 * screen for a chosen date range. startAnimation2 walks alDummyLatLng, the points between two
 * consecutive records of alTooltipData. For each point it draws a blue segment, moves the marker
 * and may move the camera. When the points run out it builds the next pair's points and calls
 * itself again with a new step interval, until the last record is reached. disposeTimer ends the
 * subscription stored in disposable2. onDateFilterResult reads a date range and may launch the
 * playback screen through gpsSettingsLauncher, whose result returns to the same method.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import ui.binding.SingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import eg.AppUtils
import eg.DateFilterHelper
import fg.TimerViewModel
import gl.NetworkMonitor
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.fleet.ui.ActivityFilterDialog
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import ug.TooltipViewModel
import wf.GeofenceHandler
import wf.MapTouchHandler
import xf.BaseActivity

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), ActivityFilterDialog.MapControllerListener,
    NetworkMonitor.NetworkListener, View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    /**
     * Default unit sent with the playback intent whenever no other value has been assigned.
     */
    private var speedUnit: String = "Km/h"
    private var currentAddress: String = ""

    private var dummyLatLngList2 = ArrayList<Any>()
    private var circles = ArrayList<Any>()
    private var hasSmoothedPosition = false
    private var bottomSheetCallback: NetworkMonitor? = null
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var lastKnownLatLng: LatLng? = null
    private var disposable2: io.reactivex.disposables.Disposable? = null
    private var isLoading = false
    private var currentTooltip: TooltipBean? = null
    private var isAnimating = false
    /**
     * Holds the record whose vehicle type picks the marker icon and whose imeiNo goes into the
     * playback intent. While it is null, no playback screen is launched.
     */
    private var tripWisePlaybackItem: TripWisePlaybackItem? = null
    private var timerViewModel: TimerViewModel? = null
    private var selectedTooltip: TooltipBean? = null

    /**
     * Every result from the launched screen, including one from PlaybackActivity itself, goes
     * through onDateFilterResult.
     */
    private val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }

    /**
     * Reacts only to the collapsed state. Sliding is ignored.
     */
    private inner class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // Resets the inner scroll on collapse, so the next expand shows the content from
                // the top and not where the user left it.
                binding.layBottomSheet.nestedScrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    // Moves the vehicle marker one interpolated point per tick and continues with the next
    // tooltip record once all points of the current segment are used.
    private fun startAnimation2(velocity: Long) {
        lb.e_2.G(0, velocity, TimeUnit.MILLISECONDS)
            .U(dc.a_2.b())
            .L(nb.a_2.a())
            .b(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    // Kept so disposeTimer can end this subscription. Each recursive call to
                    // startAnimation2 overwrites it with the newest one.
                    disposable2 = disposable
                }

                override fun onNext(t: Long) {
                    try {

                        // countSmooth indexes the next point to draw. Once it reaches the list
                        // size, or the list is cleared, later ticks do nothing.
                        if (alDummyLatLng.size > 0 && countSmooth < alDummyLatLng.size) {
                            // With no pendingTripData the tick does nothing and countSmooth is not
                            // advanced, so the same point is tried again on the next tick.
                            if (pendingTripData != null) {
                                previousLatLng = currentLatLng
                                currentLatLng = alDummyLatLng[countSmooth]
                                if (currentLatLng != null && previousLatLng != null) {
                                    // The pending direction marker is removed on the first drawn
                                    // step, and then set to null so it is removed only once.
                                    pendingDirectionMarker?.let {
                                        removeMapItem(it)
                                        resetOverlays()
                                        pendingDirectionMarker = null
                                    }

                                    // Clears the drawn overlays once more than 50 segments exist,
                                    // so the trail never holds more than about 51 polylines.
                                    if (markers.size > 50) {
                                        resetOverlays()
                                    }
                                    markers.add(
                                        addPolyline(
                                            previousLatLng!!,
                                            currentLatLng!!,
                                            Color.BLUE,
                                            8
                                        )
                                    )
                                    positions.add(alDummyLatLng[countSmooth])
                                    savedLocation = currentLatLng
                                    // lastDistance changes only when the point moves. A repeated
                                    // point keeps the previous value, and a static vehicle always
                                    // gets 0.
                                    if (previousLatLng != currentLatLng) {
                                        lastDistance =
                                            if (AppUtils.isStaticVehicle(vehicleNumber)) 0.0 else SphericalUtil.computeHeading(
                                                previousLatLng,
                                                currentLatLng
                                            )
                                    }
                                }

                                if (isFollowEnabled()) {
                                    animateCamera(
                                        alDummyLatLng[countSmooth],
                                        lastDistance.toFloat(),
                                        getZoomLevel(15.6f)
                                    )
                                }

                                // The marker icon is always the running icon for selectedTooltip's
                                // vehicle type, and the rotation value is 0 for static vehicle
                                // types.
                                pendingTripData?.let {
                                    animateMarker(
                                        it,
                                        alDummyLatLng[countSmooth],
                                        imageHelper.getVehicleIcon(
                                            selectedTooltip?.vehicleInfo?.vehicleType,
                                            "RUNNING"
                                        ),
                                        if (AppUtils.isStaticVehicle(selectedTooltip?.vehicleInfo?.vehicleType)) 0f else lastDistance.toFloat()
                                    )
                                }

                                countSmooth = countSmooth + 1

                                // positions gets one add per drawn step, and this removes the
                                // oldest entry, so it stays at about 3000 entries.
                                if (positions.size > 3000) {
                                    positions.removeAt(0)
                                }

                                // Example: with 20 points, the ticks draw indices 0 to 19. After
                                // the twentieth, countSmooth is 20 and the segment is finished.
                                if (countSmooth == alDummyLatLng.size) {
                                    if (!isMapReady()) addEndMarker(
                                        alDummyLatLng[alDummyLatLng.size - 1]
                                    )
                                    // Clearing the list makes any further ticks of this
                                    // subscription fail the size check until a new list is
                                    // assigned.
                                    alDummyLatLng.clear()

                                    // Example: with 5 records and nextIndex 3, 5 > 4, so the next
                                    // segment runs from record 3 to 4. With nextIndex 4 the else
                                    // branch shows the last record.
                                    if (alTooltipData.size > nextIndex + 1) {
                                        dismissTooltip()
                                        tripIndex = nextIndex
                                        nextIndex = nextIndex + 1
                                        val currentInfo = alTooltipData[tripIndex].vehicleInfo
                                        if (currentInfo != null) {
                                            val nextInfo = alTooltipData[nextIndex].vehicleInfo
                                            if (nextInfo != null) {
                                                alDummyLatLng = getAppHelper().getIntermediatePoints(
                                                    currentInfo.position,
                                                    nextInfo.position
                                                )
                                                setTooltipBean(alTooltipData[nextIndex])
                                                // The subtitle stays blank while the details panel
                                                // is shown, because the time is then visible there.
                                                setSubtitle(if (binding.layBottomSheet.layDetails.root.isVisible) "" else nextInfo.dataReceivedTime)
                                                lastReceivedTime = nextInfo.dataReceivedTime
                                                countSmooth = 0
                                                val delay =
                                                    nextInfo.dataReceivedMillisUtc - currentInfo.dataReceivedMillisUtc
                                                // Spreads the real time between the two records
                                                // evenly over the points. Example: 10000 ms over 20
                                                // points gives 500 ms per step. An empty point list
                                                // makes this integer division throw, and the catch
                                                // below only prints it.
                                                val avgSpeed = delay / alDummyLatLng.size
                                                if (isFollowEnabled()) animateCamera(
                                                    alTooltipData[tripIndex].vehicleInfo?.position ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[tripIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                                // Starts a new subscription for the next segment
                                                // with the derived interval, after ending the
                                                // current one.
                                                disposeTimer()
                                                startAnimation2(avgSpeed)
                                            }
                                        }
                                    } else {
                                        // After the last record, follow mode is switched on and
                                        // the indices move past the end, so the size check in the
                                        // if branch stays false from then on.
                                        autoFollow = true
                                        tripIndex = nextIndex
                                        nextIndex = nextIndex + 1
                                        setTooltipBean(alTooltipData[alTooltipData.size - 1])
                                        setSubtitle(if (binding.layBottomSheet.layDetails.root.isVisible) "" else alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime)
                                        lastReceivedTime = alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime
                                        dismissTooltip()
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    private var pendingCount: Int = 0

    /**
     * The safe call skips disposing when no subscription has started yet.
     */
    private fun disposeTimer() {
        disposable2?.dispose()
    }

    /**
     * -1 means no date option is chosen. It is set from the result and reset after each handled
     * result.
     */
    private var datePosition = -1
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var currentLatLng: LatLng? = null

    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data

            intent?.let {
                // A missing from or to extra falls back to the current time, so that bound becomes
                // now.
                fromCalendar.timeInMillis =
                    it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar.timeInMillis = it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = it.getIntExtra("datePosition", 1)

                // The feature is logged only when the position is below the filter list size.
                if (datePosition < DateFilterHelper.getDateFilterList(this).size)
                    logFeature("playback_date_filter", DateFilterHelper.getDateFilterList(this)[datePosition].title)

                // When location is not enabled, resetSession runs and no playback screen is
                // launched.
                if (isLocationEnabled()) {
                    selectedTooltip?.vehicleInfo?.let { item ->
                        gpsSettingsLauncher.launch(
                            Intent(
                                applicationContext, PlaybackActivity::class.java
                            ).putExtra("toolTipModel", mTooltipViewModel.toolTipModel)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("imeiNo", item.imeiNo)
                                .putExtra("speedUnit", speedUnit)
                                .putExtra("vehicleType", vehicleType)
                                .putExtra("from", fromCalendar.timeInMillis)
                                .putExtra("to", toCalendar.timeInMillis)
                                .putExtra("datePosition", datePosition)
                        )
                    }
                } else {
                    resetSession()
                }
                datePosition = -1
            }
        }
    }

    companion object {
        /**
         * Static reference to the activity. Reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }
}
