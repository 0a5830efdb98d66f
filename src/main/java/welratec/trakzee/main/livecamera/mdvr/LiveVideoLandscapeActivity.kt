package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.fleet.ui.BaseActivity
import databinding.ActivityLiveVideoSnapshotBinding
import filter.VideoChannelAdapter
import welratec.trakzee.models.VideoData

/**
 * Not in the first commit: the shortest screen that a live channel's tap opens. It plays the one
 * channel it is handed (its stream URL and name) across the screen.
 */
class LiveVideoLandscapeActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate) {
    private lateinit var adapter: VideoChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        setActionBarTitle(intent.getStringExtra("channelName"))
        val channel = VideoData()
        channel.channelNumber = intent.getStringExtra("channelNumber")
        channel.channelTitle = intent.getStringExtra("channelName")
        channel.videoUrl = intent.getStringExtra("channelUrl")
        adapter = VideoChannelAdapter(this, object : VideoChannelAdapter.OnVideoClickListener {
            override fun onVideoClick(position: Int, videoData: VideoData) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(arrayListOf(channel))
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releasePlayers()
    }
}
