/*
 * Shows one row per camera channel with its title. setItems replaces the rows, and tapping a row
 * calls the listener given at construction with that row's channel and the channel's own number.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.VideoData

/** The camera channels a snapshot can be taken from; a tap hands the channel and its number to the listener. */
class SnapshotAdapter(
    private val context: Context,
    private val listener: OnSnapshotClickListener
) : RecyclerView.Adapter<SnapshotAdapter.ViewHolder>() {
    private val items = ArrayList<VideoData>()

    interface OnSnapshotClickListener {
        fun onSnapshotClick(liveVideoItem: VideoData, channelNum: String)
    }

    /**
     * Copies the entries into the adapter's list, so changes to the caller's list do not reach the
     * rows until setItems is called again.
     */
    fun setItems(list: ArrayList<VideoData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_snapshot_channel, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.channelTitle
        // The channel is captured when the row is bound; rebinding after setItems sets a new
        // listener with the new channel.
        holder.itemView.setOnClickListener { listener.onSnapshotClick(item, item.channelNumber) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_channel_title)
    }
}
