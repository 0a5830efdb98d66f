/*
 * Shows only the channels marked selected, each with a title and a VideoView that starts its
 * stream as soon as the row is bound. Each bound player is kept in a set, so the screen can pause,
 * resume or stop all of them through the three player methods; releasePlayers also empties the
 * set. setGridMode only changes the player height used at the next bind.
 */
package filter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.VideoData

/**
 * The live camera channels that are ticked, each playing its stream; a tap hands the channel to the
 * listener. Grid mode shows smaller players. The screen pauses, resumes and releases the players
 * with its own lifecycle.
 */
class VideoChannelAdapter(
    private val context: Context,
    private val listener: OnVideoClickListener
) : RecyclerView.Adapter<VideoChannelAdapter.ViewHolder>() {
    private val items = ArrayList<VideoData>()
    /**
     * A linked set, so a player reused by a recycled row is kept once and players are handled in
     * the order they were first bound.
     */
    private val players = LinkedHashSet<VideoView>()
    private var gridMode = false

    interface OnVideoClickListener {
        fun onVideoClick(position: Int, videoData: VideoData)
    }

    fun setItems(list: ArrayList<VideoData>) {
        items.clear()
        // Channels not marked selected are dropped here, so positions count only the channels
        // shown.
        items.addAll(list.filter { it.isSelected })
        notifyDataSetChanged()
    }

    fun setGridMode(grid: Boolean) {
        gridMode = grid
    }

    fun pausePlayers() = players.forEach { it.pause() }

    fun resumePlayers() = players.forEach { it.start() }

    fun releasePlayers() {
        players.forEach { it.stopPlayback() }
        players.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_channel, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.channelTitle
        val density = context.resources.displayMetrics.density
        // Height in dp converted to pixels: at density 2, grid mode gives 240 px and normal mode
        // gives 400 px.
        holder.player.layoutParams.height = ((if (gridMode) 120 else 200) * density).toInt()
        holder.player.setVideoURI(Uri.parse(item.videoUrl))
        holder.player.start()
        players.add(holder.player)
        holder.itemView.setOnClickListener { listener.onVideoClick(holder.bindingAdapterPosition, item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_channel_title)
        val player: VideoView = view.findViewById(R.id.video_view)
    }
}
