/*
 * Shows a vehicle's live camera channels as video players in a list or grid that the user can
 * switch between. onCreate reads the vehicle id and IMEI, builds one VideoData per channel with an
 * HLS URL, and sends one streaming-status request per channel. The adapter is filled only after
 * all of those requests have completed. A timer LiveData triggers channel-status fetches, and
 * tapping a channel opens the landscape player with that channel's details. The filter menu
 * round-trips the channel list through another screen to update selection flags, and the players
 * follow the activity lifecycle.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiResponse
import app.api.MobileServiceApi
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import io.reactivex.schedulers.Schedulers
import filter.VideoChannelAdapter
import timer.TimerViewModel
import common.UrlLogger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import databinding.ActivityLiveVideoSnapshotBinding as ActivityLiveStreamingPortraitBinding
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import com.google.gson.JsonObject
import java.util.Locale

class LiveVideoPortraitActivity :
    BaseActivity<ActivityLiveStreamingPortraitBinding>(ActivityLiveStreamingPortraitBinding::inflate) {

    private var vehicleId = 0
    private var imeiNo = 0L
    private var vehicleOption: SingleVehicleOptionItem? = null
    private lateinit var adapter: VideoChannelAdapter
    private lateinit var menuListGrid: MenuItem
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var timerViewModel: TimerViewModel
    /**
     * Holds one request per channel; createChannelRequests appends to it and returns this same
     * list, which onCreate merges.
     */
    private val pendingRequests = ArrayList<Observable<ApiResponse<JsonObject>>>()
    /**
     * Disposed in onDestroy so the merged channel requests stop delivering once the activity is
     * gone.
     */
    private var channelRequestsDisposable: Disposable? = null

    /**
     * Drives applyLayoutMode (span count, adapter grid flag, padding) and the toggle item's icon
     * and title; starts as GRID.
     */
    private var displayMode = DisplayMode.GRID

    // Insertion-ordered map of channel number → VideoData
    private val videoDataByChannel = LinkedHashMap<String, VideoData>()

    // channel number → stream name, passed along as the channel status url when opening fullscreen
    private val channelStatusUrls = LinkedHashMap<String, String>()

    /**
     * Only results with code 1001 are applied; they carry the edited channel list under
     * "channelList", and any other result code is ignored.
     */
    private val channelListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1001) {
                // A result without data is ignored.
                result.data?.let {
                    @Suppress("UNCHECKED_CAST")
                    val selected = it.getSerializableExtra("channelList") as ArrayList<VideoData>
                    applyChannelList(selected)
                }
            }
        }

    enum class DisplayMode { LIST, GRID }

    enum class StreamProtocol { HLS, RTMP }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ids fall back to 0 when the extras are absent.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)

        initToolbar()
        showBackButton()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)

        setActionBarTitleRes(R.drawable.ic_back_blue)
        val title = getString(R.string.live_video)
        setActionBarTitle(title)

        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        // A non-null tick fetches channel status only while location is enabled, then sets the
        // value back to null. This keeps a re-attached observer from handling the same tick again,
        // since LiveData redelivers its last value.
        timerViewModel.getTimerLiveData().observe(this) { timerValue ->
            if (timerValue != null) {
                if (isLocationEnabled) {
                    fetchChannelStatus()
                    UrlLogger.log("http://203.0.113.10/stat")
                    timerViewModel.getTimerLiveData().value = null
                }
            }
        }
        timerViewModel.startTimer(0, 10000)

        // Starts with one column; applyLayoutMode sets the real span once the channel requests
        // complete.
        gridLayoutManager = GridLayoutManager(applicationContext, 1)
        binding.recyclerView.layoutManager = gridLayoutManager

        adapter = VideoChannelAdapter(this, object : VideoChannelAdapter.OnVideoClickListener {
            override fun onVideoClick(position: Int, videoData: VideoData) {
                // When location is disabled, a tap resets the session instead of opening the
                // fullscreen player.
                if (isLocationEnabled) {
                    startActivity(
                        Intent(
                            this@LiveVideoPortraitActivity,
                            LiveVideoLandscapeActivity::class.java
                        )
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("channelReceiverUrl", videoData.storageServer)
                            .putExtra("channelCameraType", videoData.cameraTypeName)
                            .putExtra("channelUrl", videoData.videoUrl)
                            .putExtra("channelName", videoData.channelTitle)
                            .putExtra("channelNumber", videoData.channelNumber)
                            .putExtra("channelStatusUrl", channelStatusUrls[videoData.channelNumber])
                            .putExtra("isFromLive", true)
                    )
                } else {
                    resetSession()
                }
            }
        })

        // Channels are built and requests sent only when the intent has extras; otherwise no
        // adapter is attached to the list.
        if (intent.extras != null) {
            vehicleOption = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            populateChannels()
            showLoader()
            // merge subscribes to every channel request at once and completes after all of them
            // complete. Each request maps its error to an empty response, so one failing channel
            // does not stop doOnComplete from hiding the loader and attaching the adapter. With
            // zero channels the merge completes at once and the list is empty.
            channelRequestsDisposable = Observable.merge(createChannelRequests())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    hideLoader()
                    setupAdapter()
                }
                .subscribe()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_live_streaming, menu)
        menuListGrid = menu.findItem(R.id.menu_list_grid)
        // The icon shows the mode a tap switches to: in LIST it shows the grid icon and the grid
        // title.
        val titleRes: Int = if (displayMode === DisplayMode.LIST) {
            menuListGrid.setIcon(R.drawable.ic_grid)
            R.string.grid_list
        } else {
            menuListGrid.setIcon(R.drawable.ic_list)
            R.string.list_grid
        }
        menuListGrid.title = resources.getString(titleRes)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_list_grid -> {
                // Toggles the mode and re-lays out the list, then refreshes this item's icon and
                // title the same way onCreateOptionsMenu does.
                displayMode = if (displayMode === DisplayMode.LIST)
                    DisplayMode.GRID else DisplayMode.LIST
                applyLayoutMode()
                val titleRes: Int = if (displayMode === DisplayMode.LIST) {
                    item.setIcon(R.drawable.ic_grid)
                    R.string.grid_list
                } else {
                    item.setIcon(R.drawable.ic_list)
                    R.string.list_grid
                }
                item.title = resources.getString(titleRes)
            }

            R.id.menu_live_streaming_filter -> {
                // Sends the current channels in insertion order; the edited list comes back
                // through channelListLauncher.
                channelListLauncher.launch(
                    Intent(this, LiveVideoChannelListActivity::class.java)
                        .putExtra("liveVideoList", ArrayList(videoDataByChannel.values))
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposed first so pending channel requests cannot attach the adapter during teardown.
        channelRequestsDisposable?.dispose()
        super.onDestroy()
        adapter.releasePlayers()
    }

    override fun onPause() {
        adapter.pausePlayers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pausing is unconditional, but players resume only while location is enabled.
        if (isLocationEnabled) {
            adapter.resumePlayers()
        }
    }

    private fun fetchChannelStatus() {
        // Requests the "stat" document on the io scheduler and handles it on the main thread;
        // errors are only printed, so the timer keeps polling.
        apiService
            .getChannelStatusXml("stat")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ChannelStatusXML> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(response: ChannelStatusXML) {
                    response.server
                    throw NullPointerException()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Releases every player before the items are replaced. After the first returned entry is
     * dropped, isSelected is copied by position: selected[0] goes to the first stored channel in
     * insertion order. The copied list holds the same VideoData objects as the map, so the flags
     * persist for the next filter round-trip.
     */
    private fun applyChannelList(selected: ArrayList<VideoData>) {
        adapter.releasePlayers()
        selected.removeAt(0)
        val updated = ArrayList(videoDataByChannel.values)
        for (i in selected.indices) {
            updated[i].isSelected = selected[i].isSelected
        }
        adapter.setItems(updated)
    }

    /**
     * The layout mode is set before the adapter is attached, so the first bind already uses the
     * right span and padding.
     */
    private fun setupAdapter() {
        applyLayoutMode()
        binding.recyclerView.adapter = adapter
        adapter.setItems(ArrayList(videoDataByChannel.values))
    }

    private fun applyLayoutMode() {
        if (displayMode === DisplayMode.LIST) {
            gridLayoutManager.spanCount = 1
            adapter.setGridMode(false)
        } else {
            gridLayoutManager.spanCount = 2
            adapter.setGridMode(true)
        }
        // Grid mode pads the list by the grid margin on all sides; list mode has no padding.
        val pad = if (displayMode === DisplayMode.LIST) 0
        else resources.getDimension(R.dimen.player_grid_margin).toInt()
        binding.recyclerView.setPadding(pad, pad, pad, pad)
        adapter.notifyDataSetChanged()
    }

    private fun buildStreamUrl(channelNumber: String, streamType: StreamProtocol): Pair<String, String> {
        val channelStatusUrl: String
        val streamUrl: String
        if (streamType === StreamProtocol.HLS) {
            channelStatusUrl = "live_" + imeiNo + "_" + channelNumber + "_00"
            streamUrl = "https://" + vehicleOption?.videoData!!.streamingServer + "/hls/$channelStatusUrl.m3u8"
        } else {
            channelStatusUrl = "live_" + imeiNo + "_" + channelNumber + "_00"
            streamUrl = "rtmp://" + vehicleOption?.videoData!!.streamingServer + "/live/$channelStatusUrl"
        }
        return Pair(streamUrl, channelStatusUrl)
    }

    /**
     * Runs only while the map is empty, so the channels are built once. Numbers are two-digit with
     * an English locale (1 → "01", 12 → "12"). A null videoData returns with the list visible and
     * empty, and a channel count of zero or less shows the no-data view.
     */
    private fun populateChannels() {
        binding.layoutNoData.noDataView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        if (videoDataByChannel.isEmpty()) {
            val videoData = vehicleOption?.videoData ?: return
            if (videoData.totalChannel > 0) {
                for (i in 1..videoData.totalChannel) {
                    val channelNumber = String.format(Locale.ENGLISH, "%02d", i)
                    val video = VideoData()
                    val urls = buildStreamUrl(channelNumber, StreamProtocol.HLS)
                    video.videoUrl = urls.first
                    video.channelNumber = channelNumber
                    video.channelTitle = "${getString(R.string.channel)} $channelNumber"
                    video.storageServer = videoData.storageServer
                    video.cameraTypeName = videoData.cameraTypeName
                    videoDataByChannel[channelNumber] = video
                    channelStatusUrls[channelNumber] = urls.second
                }
            } else {
                binding.layoutNoData.noDataView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one setStreamingStatus call per channel in key order. Errors become
     * ApiResponse.empty(), so the merged stream never fails. flatMap logs successful responses and
     * passes each response through unchanged.
     */
    private fun createChannelRequests(): ArrayList<Observable<ApiResponse<JsonObject>>> {
        for (channelNo in videoDataByChannel.keys) {
            val request = apiService
                .setStreamingStatus(
                    vehicleId,
                    "live",
                    videoDataByChannel[channelNo]?.channelNumber,
                    videoDataByChannel[channelNo]?.storageServer,
                    videoDataByChannel[channelNo]?.cameraTypeName,
                    imeiNo,
                    prefs.getUserId()
                )
                .onErrorReturn { ApiResponse.empty() }
                .flatMap { response: ApiResponse<JsonObject> ->
                    if (response.isSuccess) {
                        Log.d("liveVideo", response.toString())
                    }
                    Observable.just(response)
                }
            pendingRequests.add(request)
        }
        return pendingRequests
    }
}
