/*
 * Hosts the single-vehicle screen, where a tooltip bottom sheet switches between vehicle details
 * and a job detail panel, and the map shows playback trips with stoppage, idle and inactive
 * markers. A five-minute refresh subscription keeps its handle in `disposable`, and
 * `updateTooltipLayout(false)` disposes it again. The marker lists hold the overlay objects that
 * `onPlaybackConfigResult` removes and redraws when playback settings change.
 * `onOverlayPermissionResult` hands the selected tooltip to the filter dialog kept on
 * `VTSApplication`, comparing its vehicle id with this screen's `vehicleId`.
 */
package welratec.trakzee.main

import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.bumptech.glide.Glide
import com.eagleeye.gps.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.binding.SingleVehicleBinding
import app.fleet.ui.ActivityFilterDialog
import e2.j_2
import handler.GeofenceHandler
import handler.MapTouchHandler
import language.Translator
import lb.e_2
import io.reactivex.Observer
import network.NetworkMonitor
import io.reactivex.disposables.Disposable
import timer.TimerViewModel
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import y7.o_2
import y7.q_2

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), ActivityFilterDialog.MapControllerListener, NetworkMonitor.NetworkListener, View.OnClickListener, MapTouchHandler.MapTouchListener,
    GeofenceHandler.GeofenceListener {

    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var tripIndex: Int = 0
    /**
     * Set from the "playbackConfigChange" extra of the settings result; markers are redrawn only
     * when it is true.
     */
    private var isPlaybackConfigChanged: Boolean = false
    private var isTracking: Boolean = false
    /**
     * Compared with the filter dialog's vehicle id to decide whether that dialog may show this
     * tooltip.
     */
    private var vehicleId = 0
    private var isInitialized: Boolean = false
    /**
     * Handle stored by the refresh subscription so the timer can be disposed later.
     */
    private var disposable: Disposable? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private lateinit var mTimerViewModel: TimerViewModel
    private var networkMonitor: NetworkMonitor? = null
    private lateinit var playBackJsonObject: o_2
   private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>
    private var selectedTooltip: TooltipBean? = null
    private var floatCache: Hashtable<Int, Float>? = null
    private var addressCache = Hashtable<Long, String>()
    /**
     * Idle, stoppage and inactive lists keep the map overlay objects themselves, so they can be
     * passed back to `removeOverlay` or `applyToAllOverlays`.
     */
    private var idleMarkers = arrayListOf<Any>()
    private var stoppageItems = arrayListOf<Any>()
    private var currentAddress = ""
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var inactiveMarkers = arrayListOf<Any>()
    /**
     * When empty, the tooltip falls back to the vehicle's `dataReceivedTime`.
     */
    private var lastDataTime = ""
    /**
     * False while the job detail panel is shown and true once the vehicle tooltip returns.
     */
    private var autoPlay = true

    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        /**
         * Scrolling back to the top on collapse means the sheet starts at its first row when it is
         * opened again.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollTooltip.scrollTo(0, 0)
            }
        }
    }

    // Refreshes the tooltip data of the vehicle every five minutes
    private fun startRefreshTimer() {
        try {
            e_2.G(0L, 5L, TimeUnit.MINUTES)
                .U(dc.a_2.b())
                .L(nb.a_2.a())
                .b(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // Each tick asks for fresh tooltip data only while `isAlive()` holds, so a
                    // closing screen does not trigger a reload.
                    override fun onNext(t: Long) {
                        if (isAlive()) {
                            mTooltipViewModel.refreshTooltip(vehicleId)
                        }
                    }

                    // Errors and completion are ignored, and the exception from building the chain
                    // is only printed, so a failed subscription leaves the tooltip without
                    // refreshes.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTooltipLayout(isParent: Boolean) {
        val slideLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left)
        val slideRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right)
        // True switches the sheet to the job detail panel; false returns to the vehicle tooltip.
        if (isParent) {
            bsTooltip.J0(BottomSheetBehavior.STATE_COLLAPSED)
            // Converts 13 dp to pixels, so at a density of 2.0 the handle becomes 26 px tall;
            // `toInt()` truncates any fraction and -1 is `MATCH_PARENT` for the width.
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                13.0f,
                resources.displayMetrics
            )
            binding.panelCustomizeTooltip.viewHandle.layoutParams = ConstraintLayout.LayoutParams(-1, height.toInt())
            // The panel swap waits 250 ms. The tooltip becomes INVISIBLE, so it keeps its space,
            // and the job detail slides in from the right with a translated title and an empty
            // time.
            binding.panelCustomizeTooltip.panelTooltip.postDelayed({
                binding.panelCustomizeTooltip.panelTooltip.clearAnimation()
                binding.panelCustomizeTooltip.panelTooltip.visibility = View.INVISIBLE
                binding.panelCustomizeTooltip.layoutJobDetail.root.startAnimation(slideRight)
                binding.panelCustomizeTooltip.layoutJobDetail.root.visibility = View.VISIBLE
                binding.panelCustomizeTooltip.panelTooltipActions.visibility = View.GONE
                setVehicleName(Translator.translate(getString(R.string.job_detail)))
                setLastDataTime("")
            }, 250)
            autoPlay = false
        } else {
            // Leaving the job detail view also stops the refresh subscription held in
            // `disposable`.
            disposeTimer()
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24.0f,
                resources.displayMetrics
            )

            binding.panelCustomizeTooltip.viewHandle.layoutParams = ConstraintLayout.LayoutParams(-1, height.toInt())
            binding.panelCustomizeTooltip.layoutJobDetail.root.clearAnimation()
            binding.panelCustomizeTooltip.layoutJobDetail.root.visibility = View.GONE
            binding.panelCustomizeTooltip.panelTooltip.startAnimation(slideLeft)
            binding.panelCustomizeTooltip.panelTooltip.visibility = View.VISIBLE
            binding.panelCustomizeTooltip.panelTooltipActions.visibility = View.VISIBLE

            // Restores the vehicle name and time from the selected tooltip; the `!!` throws if
            // `vehicleInfo` has no name.
            selectedTooltip?.let {
                it.vehicleInfo?.let { vehicleInfo ->
                    setVehicleName(vehicleInfo.vehicleName!!)
                    setLastDataTime(if (lastDataTime.isNullOrEmpty()) vehicleInfo.dataReceivedTime else lastDataTime)
                }
            }
            autoPlay = true
        }
        // Asks the framework to rebuild the options menu so it matches the panel just shown.
        invalidateOptionsMenu()
    }

    private fun initViewModels() {
        // A non-null timer value runs the network monitor's pending action; the safe calls skip it
        // when no monitor or action is set.
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        mTimerViewModel.timerData.g(this) {
            if (it != null) {
                networkMonitor?.action?.invoke()
            }
        }
        // `mTimerViewModel` is assigned above before the timer is started.
        mTimerViewModel.startTimer(0L, 10000L)
    }

    private fun loadTooltipImage(imageUrl: String) {
        // Falls back to the camera placeholder drawable given in the chain when no image is
        // available.
        Glide.with(this)
            .load(imageUrl)
            .k()
            .j(j_2.a)
            .m(R.drawable.ic_tooltip_camera_placeholder)
            .f()
            .into(binding.panelCamera.ivCameraImage)
    }

    private fun showTooltipShimmer() {
        binding.panelCustomizeTooltip.layoutTooltipDetail.root.visibility = View.GONE
        binding.panelCustomizeTooltip.panelShimmer.visibility = View.VISIBLE
        // Posting defers `postTooltipLayout` until the shimmer panel has been laid out, so it
        // works with measured sizes and the current configuration.
        binding.panelCustomizeTooltip.panelShimmer.post {
            val config = resources.configuration
            postTooltipLayout(config, binding.panelCustomizeTooltip.panelShimmer)
        }
    }

    // Redraws inactive, stoppage and idle markers after the playback settings were changed
    private fun onPlaybackConfigResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                isPlaybackConfigChanged = intent.getBooleanExtra("playbackConfigChange", false)
                if (isPlaybackConfigChanged) {
                    // Re-reads the saved playback settings JSON; the inactive markers are changed
                    // only when the "show_inactive" key is present.
                    playBackJsonObject = q_2.c(helper.playBackSettingJson).l()
                    if (playBackJsonObject.V("show_inactive")) {
                        if (playBackJsonObject.Q("show_inactive").a()) {
                            applyToAllOverlays(inactiveMarkers, true)
                        } else {
                            applyToAllOverlays(inactiveMarkers, false)
                        }
                    }
                    // Old overlays are removed before new ones are added so markers do not stack
                    // up on the map.
                    stoppageItems.forEach { removeOverlay(it) }
                    stoppageItems.clear()
                    // Stoppages are numbered from 1 across the whole playback, so the third
                    // stoppage gets stopNo "3".
                    playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                        stoppage.stopNo = (index + 1).toString()
                        addStoppageMarker(stoppage, index + 1)
                    }
                    idleMarkers.forEach { removeOverlay(it) }
                    idleMarkers.clear()
                    // Idle numbering starts again in each trip: a trip with two idles gets "1" and
                    // "2", and the next trip starts at "1" again.
                    playbackItem?.trips?.forEach { trip ->
                        trip.idle.forEachIndexed { index, idle ->
                            idle.idleNo = (index + 1).toString()
                            addIdleMarker(idle, index + 1)
                        }
                    }
                }
            }
        }
    }

    // Shows the floating tooltip once the overlay permission is granted
    private fun onOverlayPermissionResult(result: ActivityResult) {
        // Below API 23 nothing happens, since there is no overlay permission to check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                // If no filter dialog exists, `null == 0` is false and `null != vehicleId` is
                // true, so the code takes the unfollow branch.
                val isNoVehicleShown = VTSApplication.instance.activityFilterDialog?.vehicleId == 0
                val filterDialog = VTSApplication.instance.activityFilterDialog
                if (isNoVehicleShown) {
                    filterDialog?.showTooltip(selectedTooltip, alTooltipData)
                    resetTrackingState()
                } else if (filterDialog?.vehicleId != vehicleId) {
                    // A dialog already following another vehicle asks for confirmation before
                    // switching; one showing this same vehicle is left unchanged.
                    confirmUnfollow()
                }
            } else {
                // If the permission is still denied, the request is made again.
                requestOverlayPermission()
            }
        }
    }

    companion object {
        /**
         * Reading `instance` before it has been assigned throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var instance: SingleVehicleActivity
    }
}
