/*
 * Shows one job on a map, with a bottom sheet of job details and a swipeable pager of checkpoints.
 * A repeating timer triggers job detail loads through TooltipViewModel, with at most one load
 * outstanding at a time. Each result binds the toolbar and panel, then draws checkpoint markers
 * and the path polyline. The screen switches between a detail mode (toolbar and sheet) and a
 * checkpoint mode (back button and pager). Checkpoint mode is entered from the list, a marker tap
 * or the pager, and left with back; map padding and camera follow whichever panel is visible.
 */
package welratec.trakzee.main

import adapter.JobCheckpointListAdapter
import adapter.JobCheckpointListViewpagerAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import base.MapUtils
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityJobWasteDetailBinding
import errors.ErrorDialogHelper
import extensions.beVisibleIf
import result.ResultState
import timer.TimerViewModel
import tooltip.TooltipViewModel
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobTrackingModel
import util.AlertIconResolver
import utils.AppUtils
import utils.DateFilterHelper

/**
 * Implements the list adapter's click callback so that tapping a checkpoint row opens checkpoint
 * mode; the view binding comes from BindingInflater.
 */
class JobDetailWasteActivity : BaseActivity<ActivityJobWasteDetailBinding>(BindingInflater),
    JobCheckpointListAdapter.OnCheckpointClickListener {

    companion object {
    }

    private lateinit var checkpointListAdapter: JobCheckpointListAdapter
    private lateinit var checkpointPagerAdapter: JobCheckpointListViewpagerAdapter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var tooltipViewModel: TooltipViewModel
    private lateinit var timerViewModel: TimerViewModel

    /**
     * Last job stored by setJobDetail; it stays null until a success delivers non-null data, and
     * whether it is set decides if a later success does a first bind or a redraw.
     */
    private var jobItem: JobDetailItem? = null
    /**
     * True while checkpoint mode is shown, so back returns to detail mode instead of closing the
     * activity.
     */
    private var isReturningToTooltip = false
    /**
     * Read from the launching intent in onCreate; stays 0 if there is no intent.
     */
    private var jobId: Int = 0
    /**
     * Handles returned by addPolyline and MapUtils.addMarker, kept so handleTooltipEvent can
     * remove them before it redraws.
     */
    private var pathPolyline: Any? = null
    private var checkpointMarkers: ArrayList<Any>? = null
    private var needsTooltipUpdate = true   // true while no job detail request is pending

    override fun getMapContainerId(): Int = R.id.map_container

    /**
     * Starts the timer before observing it, begins in detail mode and routes marker taps to
     * onCheckpointTapped; both observers are bound to this activity's lifecycle.
     */
    override fun initMapAndObservers() {
        timerViewModel.startTimer(0L, 30000L)
        setDetailMode(true)
        setMarkerClickListener { value1: Any, value2: Any -> onCheckpointTapped(value1, value2) }

        tooltipViewModel.getJobDetailLiveData().observe(this) { handleTooltipEvent(it) }
        timerViewModel.getTimerLiveData().observe(this) { handleTimerTick(it) }
    }

    /**
     * The scroll is posted so it runs after setDetailMode(false) has made the pager visible.
     */
    override fun onCheckpointSelected(index: Int, checkpoint: JobDetailItem.Checkpoint) {
        isReturningToTooltip = true
        setSheetState(0)
        setDetailMode(false)
        binding.viewpagerCheckpoints.post {
            scrollToCheckpoint(index)
        }
    }

    /**
     * The first back press in checkpoint mode restores the sheet with the content panel height and
     * returns to detail mode; the activity closes only when the flag is false.
     */
    override fun onBackPressed() {
        if (isReturningToTooltip) {
            setSheetState(binding.panelJobDetails.panelJobDetailContent.height)
            setDetailMode(true)
            // Fit the camera to the whole job path again
            jobItem?.let { job ->
                val points = job.path.map { com.google.android.gms.maps.model.LatLng(it.lat, it.lng) }
                fitCameraToPoints(150, points, true)
            }
            isReturningToTooltip = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // jobId is set here, before any timer tick passes it to loadJobDetail.
        if (intent != null) {
            val obj: JobTrackingModel =
                intent.getSerializableExtra("openTooltipModel") as JobTrackingModel
            jobId = obj.jobId
        }
        // Both adapters are created once and later fed the same checkpoint list by bindJobDetail;
        // the list adapter gets this activity as its click listener.
        checkpointListAdapter = JobCheckpointListAdapter(this, this)
        checkpointPagerAdapter = JobCheckpointListViewpagerAdapter(this)
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        binding.panelJobDetails.rvCheckpoints.adapter = checkpointListAdapter
        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelJobDetails.panelJobDetailTooltip)
        bottomSheetBehavior.addBottomSheetCallback(SheetStateListener())
        // The shimmer loader stays up until the first result, and its posted callback sizes the
        // sheet to the loader's height.
        showTooltipLoader()
        binding.panelVehicleToolbar.ivClose.setOnClickListener { onDetailCloseClick(it) }
        binding.btnBackDetail.setOnClickListener { onBackButtonClick(it) }
        // The override moves the camera to the checkpoint at the given position. Nothing happens
        // before a job is stored, and the empty check stops checkpoints[position] from being read
        // on an empty list.
        binding.viewpagerCheckpoints.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                jobItem?.let { item ->
                    if (item.checkpoints.isNotEmpty()) {
                        val checkpoint = item.checkpoints[position]
                        moveCameraTo(LatLng(checkpoint.lat, checkpoint.lon))
                    }
                }
            }
        })
    }

    /**
     * Starts a fresh marker list and adds one marker per checkpoint, with an icon chosen by
     * status. Each checkpoint is passed as the marker tag, which onCheckpointTapped checks for.
     * Old markers are not removed here, so handleTooltipEvent clears them first.
     */
    private fun addCheckpointMarkers(checkpoints: ArrayList<JobDetailItem.Checkpoint>) {
        checkpointMarkers = ArrayList()
        checkpoints.forEach { checkpoint ->
            checkpointMarkers?.add(
                MapUtils.addMarker(
                    this, LatLng(
                        checkpoint.lat, checkpoint.lon
                    ),
                    AlertIconResolver.getMarkerIcon(
                        this, getCheckpointIcon(checkpoint.status)
                    ), tag = checkpoint
                )
            )
        }
    }

    /**
     * Draws nothing itself: it maps the path to LatLng and fits the camera, passing 150 and false;
     * the line is added by addPathPolyline.
     */
    private fun drawPathLine(path: ArrayList<JobDetailItem.Path>) {
        val points = path.map { LatLng(it.lat, it.lng) }
        fitCameraToPoints(150, points, false)
    }

    /**
     * Keeps the returned handle in pathPolyline so the next refresh can remove it.
     */
    private fun addPathPolyline(path: ArrayList<JobDetailItem.Path>) {
        val points = path.map { LatLng(it.lat, it.lng) }
        pathPolyline = addPolyline(
            ContextCompat.getColor(this, R.color.colorJobPath),
            20,
            points
        )
    }

    /**
     * Status 0, 1 and 2 pick the missed, visited and upcoming icons; any other value, such as 5 or
     * -1, gets the generic checkpoint icon.
     */
    private fun getCheckpointIcon(status: Int): Int {
        return when (status) {
            0 -> R.drawable.ic_job_checkpoint_missed
            1 -> R.drawable.ic_job_checkpoint_visited
            2 -> R.drawable.ic_job_checkpoint_upcoming
            else -> R.drawable.ic_job_checkpoints
        }
    }

    /**
     * Uses the same status codes as getStatusColor but gives the shades applied to the sub-detail
     * strip; unknown codes fall back to the upcoming colour.
     */
    private fun getDarkStatusColor(status: Int): Int {
        return when (status) {
            0 -> R.color.colorDarkJobFailed
            1 -> R.color.colorDarkJobCompleted
            2 -> R.color.colorDarkJobInProgress
            else -> R.color.colorDarkJobUpcoming
        }
    }

    private fun getStatusColor(status: Int): Int {
        return when (status) {
            0 -> R.color.colorJobFailed
            1 -> R.color.colorJobCompleted
            2 -> R.color.colorJobInProgress
            else -> R.color.colorJobUpcoming
        }
    }

    /**
     * Ignores taps made before a job is stored and taps whose second value is not a Checkpoint.
     * indexOf compares by equality, so it yields -1 when the checkpoint is not in the current
     * list.
     */
    private fun onCheckpointTapped(k: Any, v: Any) {
        jobItem?.let { item ->
            if (v is JobDetailItem.Checkpoint) {
                val index = item.checkpoints.indexOf(v)
                isReturningToTooltip = true
                setSheetState(0)
                setDetailMode(false)
                binding.viewpagerCheckpoints.post {
                    scrollToCheckpointStatic(this@JobDetailWasteActivity, index)
                }
            }
        }
    }

    private fun scrollToCheckpoint(index: Int) {
        binding.viewpagerCheckpoints.setCurrentItem(index, true)
    }

    /**
     * Does the same as scrollToCheckpoint, but through an explicit activity reference.
     */
    private fun scrollToCheckpointStatic(activity: JobDetailWasteActivity, index: Int) {
        activity.binding.viewpagerCheckpoints.setCurrentItem(index, true)
    }

    /**
     * The first success, with no stored job, swaps the loader for the content panel, then stores
     * and draws event.data. Later successes store their non-null data and redraw from it after
     * removing the old markers and polyline.
     */
    private fun handleTooltipEvent(event: ResultState<JobDetailItem?>?){
        // Set for every event type, so a failed load is requested again on the next tick.
        needsTooltipUpdate = true
        when (event) {
            is ResultState.Success -> {
                val job = if (jobItem != null) event.data ?: jobItem else null
                if (job != null) {
                    jobItem = job
                    // clear existing path and markers before redrawing
                    pathPolyline?.let { removePolyline(it) }
                    checkpointMarkers?.forEach { removeMarker(it) }

                    bindJobDetail(job)

                    addCheckpointMarkers(job.checkpoints)
                    addPathPolyline(job.path)
                } else {
                    showTooltipEmpty()
                    setJobDetail(event.data)
                }
            }

            is ResultState.Error -> {
                // The stored job and its drawings stay unchanged on error.
                ErrorDialogHelper.handleError(event, this)
            }

            else -> {}
        }
    }

    /**
     * Example: a tick arrives with the flag true, so loadJobDetail(jobId) runs and the flag drops
     * to false. A tick that comes before the reply is only cleared. Once handleTooltipEvent runs,
     * the flag is true again and the next tick loads.
     */
    private fun handleTimerTick(tick: Long?) {
        // Request job detail only while in foreground and no request is pending
        if (tick != null && isInForeground()) {
            if (needsTooltipUpdate) {
                tooltipViewModel.loadJobDetail(jobId)
                needsTooltipUpdate = false
            }
            // Clear the tick so it is handled only once
            timerViewModel.getTimerLiveData().value = null
        }
    }

    /**
     * Clearing the flag first makes onBackPressed close the activity even from checkpoint mode;
     * the back button keeps the flag, so it only returns to detail mode.
     */
    private fun onDetailCloseClick(view: View) {
        isReturningToTooltip = false
        onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Called from posted callbacks after the loader or content panel is laid out, because a view's
     * height is 0 before layout. The playback button's bottom margin is the dimension plus the peek height:
     * with a 16 px margin and a peek height of 300, it becomes 316. The map's top padding is the toolbar
     * height.
     */
    private fun applySheetPeekHeight(peekHeight: Int) {
        bottomSheetBehavior.setPeekHeight(peekHeight)
        val layoutParams = binding.btnPlayback.layoutParams as ConstraintLayout.LayoutParams
        val playbackButtonMargin = resources.getDimension(R.dimen.tooltip_playback_button_margin).toInt()
        layoutParams.setMargins(
            0,
            0,
            playbackButtonMargin,
            playbackButtonMargin + bottomSheetBehavior.peekHeight
        )
        binding.btnPlayback.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val tooltipHeight = binding.panelVehicleToolbar.root.height
        setMapPadding(0, tooltipHeight, 0, bottomSheetBehavior.peekHeight)
    }

    /**
     * Passes state and true to setPeekHeight, then collapses the sheet. Callers pass 0 when entering
     * checkpoint mode and the content panel height when leaving it.
     */
    private fun setSheetState(state: Int) {
        bottomSheetBehavior.setPeekHeight(state, true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Null data leaves jobItem null and draws nothing, so the next success takes this path again.
     * For a job, the pager is set to show neighbouring pages, with clipping off and three
     * off-screen pages kept on each side. Markers, polyline and the camera fit follow.
     */
    private fun setJobDetail(jobItem: JobDetailItem?) {
        this.jobItem = jobItem
        jobItem?.let { item ->
            bindJobDetail(item)
            binding.viewpagerCheckpoints.adapter = checkpointPagerAdapter
            binding.viewpagerCheckpoints.setClipToPadding(false)
            binding.viewpagerCheckpoints.setClipChildren(false)
            binding.viewpagerCheckpoints.offscreenPageLimit = 3
            addCheckpointMarkers(item.checkpoints)
            addPathPolyline(item.path)
            drawPathLine(item.path)
        }
    }

    /**
     * true is detail mode: the toolbar is shown, and the back button and pager are hidden. false
     * is checkpoint mode, where the map's bottom padding comes from the pager height. Each mode
     * has its own scale-view top margin.
     */
    private fun setDetailMode(isEnable: Boolean) {
        beVisibleIf(binding.panelVehicleToolbar.root, isEnable)
        beVisibleIf(binding.btnBackDetail, !isEnable)
        beVisibleIf(binding.viewpagerCheckpoints, !isEnable)
        val scaleTopMargin: Int
        if (isEnable) {
            val tooltipHeight = binding.panelVehicleToolbar.root.height
            setMapPadding(0, tooltipHeight, 0, bottomSheetBehavior.peekHeight)
            scaleTopMargin = R.dimen.multiple_map_scale_top_margin
        } else {
            // Wait for the checkpoint pager to be laid out before using its height
            binding.viewpagerCheckpoints.post {
                applyMapPaddingBottom()
            }
            scaleTopMargin = R.dimen.job_detail_map_scale_top_margin
        }
        setScaleViewMargin(0, resources.getDimensionPixelSize(scaleTopMargin), 0, 0)
    }

    /**
     * Sets top padding to 0, so in checkpoint mode the map reserves space only for the pager.
     */
    private fun applyMapPaddingBottom() {
        setMapPadding(0, 0, 0, binding.viewpagerCheckpoints.height)
    }

    /**
     * Posting onLoaderLaidOut delays sheet sizing until the shimmer has a measured height.
     */
    private fun showTooltipLoader() {
        binding.panelJobDetails.shimmerJobDetail.setVisibility(View.VISIBLE)
        binding.panelJobDetails.panelJobDetailContent.setVisibility(View.GONE)
        binding.panelJobDetails.shimmerJobDetail.post { onLoaderLaidOut() }
        binding.panelJobDetails.shimmerJobDetail.startShimmer()
    }

    private fun onLoaderLaidOut() {
        applySheetPeekHeight(binding.panelJobDetails.shimmerJobDetail.height)
    }

    /**
     * Shows the content panel in place of the loader. It runs on the first successful load and
     * sizes the sheet to the content height once that panel is laid out.
     */
    private fun showTooltipEmpty() {
        binding.panelJobDetails.shimmerJobDetail.setVisibility(View.GONE)
        binding.panelJobDetails.panelJobDetailContent.setVisibility(View.VISIBLE)
        binding.panelJobDetails.panelJobDetailContent.post { onEmptyLaidOut() }
        binding.panelJobDetails.shimmerJobDetail.stopShimmer()
    }

    private fun onEmptyLaidOut() {
        applySheetPeekHeight(binding.panelJobDetails.panelJobDetailContent.height)
    }

    /**
     * If jobDetail is null, the toolbar and panel text stay as they were, but both adapters still
     * receive the checkpoint list.
     */
    private fun bindJobDetail(jobItem: JobDetailItem) {
        jobItem.jobDetail?.let { jobDetail ->
            binding.panelVehicleToolbar.tvJobName.text = jobDetail.name
            binding.panelVehicleToolbar.tvJobStatus.text = jobDetail.statusLabel

            // Only status 2 uses the non-round background with the sub-detail strip shown beneath
            // it; other statuses get the rounded background and hide the strip.
            binding.panelVehicleToolbar.panelJobDetail.setBackgroundResource(
                if (jobDetail.status == 2)
                    R.drawable.bg_job_detail_toolbar
                else
                    R.drawable.bg_job_detail_toolbar_round
            )
            binding.panelVehicleToolbar.panelJobSubDetail.setBackgroundResource(R.drawable.bg_job_toolbar_sub_detail)
            beVisibleIf(
                binding.panelVehicleToolbar.panelJobSubDetail,
                jobDetail.status == 2
            )
            // The tint follows setBackgroundResource because it applies to whichever drawable is
            // current; tinting first would tint a drawable that is then replaced.
            val color = ContextCompat.getColor(
                this, getStatusColor(jobDetail.status)
            )
            binding.panelVehicleToolbar.panelJobDetail.background.setTint(color)
            val darkColor = ContextCompat.getColor(
                this, getDarkStatusColor(jobDetail.status)
            )
            binding.panelVehicleToolbar.panelJobSubDetail.background.setTint(darkColor)
            binding.panelVehicleToolbar.tvCheckpointVisitedPercentage.text = jobDetail.checkpointVisitedPercentage

            // The pattern joins the session's date format and the configured time pattern with one
            // space; start and end times use the same pattern.
            binding.panelJobDetails.tvStartTime.text = DateFilterHelper.formatDate(
                getSessionHelper().getDateFormat() + " " + AppUtils.getTimePattern(AppUtils.getTimeFormatType()),
                jobDetail.startTime
            )
            binding.panelJobDetails.tvEndTime.text = DateFilterHelper.formatDate(
                getSessionHelper().getDateFormat() + " " + AppUtils.getTimePattern(AppUtils.getTimeFormatType()),
                jobDetail.endTime
            )
            binding.panelJobDetails.tvCheckpointsLabel.text = jobDetail.checkpointsLabel
            binding.panelJobDetails.tvCheckpoints.text = jobDetail.checkpoints.toString()
            binding.panelJobDetails.tvVisitedLabel.text = jobDetail.visitedLabel
            binding.panelJobDetails.tvVisited.text = jobDetail.visited.toString()
            binding.panelJobDetails.tvUpcomingLabel.text = jobDetail.upcomingLabel
            binding.panelJobDetails.tvUpcoming.text = jobDetail.upcoming.toString()
            binding.panelJobDetails.tvMissedLabel.text = jobDetail.missedLabel
            binding.panelJobDetails.tvMissed.text = jobDetail.missed.toString()
            binding.panelJobDetails.tvZoneLabel.text = jobDetail.zoneLabel
            binding.panelJobDetails.tvZone.text = jobDetail.zone
            binding.panelJobDetails.tvWardLabel.text = jobDetail.wardLabel
            binding.panelJobDetails.tvWard.text = jobDetail.ward
        }
        checkpointListAdapter.updateList(jobItem.checkpoints)
        checkpointPagerAdapter.updateList(jobItem.checkpoints)
    }

    /**
     * Scrolls the details back to the top whenever the sheet collapses, so expanding it again
     * starts at the top; slide offsets are ignored.
     */
    inner class SheetStateListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelJobDetails.scrollJobDetail.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
