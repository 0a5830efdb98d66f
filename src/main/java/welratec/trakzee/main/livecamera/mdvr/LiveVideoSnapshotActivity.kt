/*
 * Lists a vehicle's camera channels for taking snapshots, one row per channel built from the
 * vehicle option's channel count. onCreate reads the vehicle id, IMEI and option, then fills the
 * list once. Tapping a row opens LiveImageActivity with the option, the ids, the tapped item and
 * its channel number.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import filter.SnapshotAdapter
import databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale

class LiveVideoSnapshotActivity : BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate), SnapshotAdapter.OnSnapshotClickListener {

    private lateinit var adapter: SnapshotAdapter
    private var vehicleOption: SingleVehicleOptionItem? = null
    private var vehicleId = 0
    private var imeiNo = 0L

    /**
     * Filled once by buildChannelList; setupRecycler also reads it to decide whether to show the
     * no-data view.
     */
    private val channelItems = ArrayList<VideoData>()

    override fun onSnapshotClick(liveVideoItem: VideoData, channelNum: String) {
        startActivity(
            Intent(this, LiveImageActivity::class.java)
                .putExtra("toolTipModel", vehicleOption)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imeiNo)
                .putExtra("videoData", liveVideoItem)
                .putExtra("channelNumber", channelNum
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        showBackButton()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)

        setActionBarTitleRes(R.drawable.ic_back_blue)
        val title = getString(R.string.snapshot)
        setActionBarTitle(title)

        // Without extras nothing is set up, and the lateinit adapter stays uninitialized.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            vehicleOption = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            setupRecycler()
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SnapshotAdapter(this, this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(buildChannelList())
        binding.layoutNoData.noDataView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The list is empty when the option has no videoData or its channel count is below 1.
        if (channelItems.isEmpty()) {
            binding.layoutNoData.noDataView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    private fun buildChannelList(): ArrayList<VideoData> {
        // Builds only on the first call; a channel count of 0 gives an empty range. Numbers are
        // two-digit (3 → "03"), and unlike the live screen no stream URL is set.
        if (channelItems.isEmpty()) {
            val videoData = vehicleOption?.videoData ?: return channelItems
            for (i in 1..videoData.totalChannel) {
                val channelNumber = String.format(Locale.ENGLISH, "%02d", i)
                val video = VideoData()
                video.channelNumber = channelNumber
                video.channelTitle = "${getString(R.string.channel)} $channelNumber"
                video.storageServer = videoData.storageServer
                video.cameraTypeName = videoData.cameraTypeName
                channelItems.add(video)
            }
        }
        return channelItems
    }
}
