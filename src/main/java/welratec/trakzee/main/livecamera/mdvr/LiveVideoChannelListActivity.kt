package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivityLiveVideoSnapshotBinding
import filter.CheckItemAdapter
import model.FilterItem
import welratec.trakzee.models.VideoData

/**
 * Not in the first commit: the shortest screen that the live video filter opens. It lists the
 * channels it is handed ("liveVideoList") under an "All" row, ticked as they are shown; Apply hands
 * back result 1001 with "channelList": the "All" row first, then each channel in the order given,
 * with its tick.
 */
class LiveVideoChannelListActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate) {
    private lateinit var adapter: CheckItemAdapter
    private lateinit var channels: ArrayList<VideoData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        setActionBarTitle(getString(R.string.filter))
        binding.root.setBackgroundColor(Color.WHITE)
        @Suppress("UNCHECKED_CAST")
        channels = intent.getSerializableExtra("liveVideoList") as ArrayList<VideoData>
        adapter = CheckItemAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(ArrayList(channels.mapIndexed { i, c -> FilterItem(c.channelTitle, i + 1, c.isSelected) }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_apply, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_apply) {
            val ticks = adapter.getAllItems().associate { it.id to it.isCheck }
            val all = VideoData()
            all.isSelected = ticks[0] == true
            val result = arrayListOf(all)
            channels.forEachIndexed { i, c ->
                c.isSelected = ticks[i + 1] == true
                result.add(c)
            }
            setResult(1001, Intent().putExtra("channelList", result))
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
