/*
 * Shows a job's checkpoints in a RecyclerView. updateList replaces the adapter's own list and
 * redraws every row. Each bound row shows its name and status and sends a tap to the listener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.JobDetailItem

/** A job's checkpoints as rows of name and status; a tapped row is handed to the listener. */
class JobCheckpointListAdapter(
    private val context: Context,
    private val listener: OnCheckpointClickListener
) : RecyclerView.Adapter<JobCheckpointListAdapter.ViewHolder>() {
    private val items = ArrayList<JobDetailItem.Checkpoint>()

    /** Told which checkpoint row was tapped, with its position. */
    interface OnCheckpointClickListener {
        fun onCheckpointSelected(index: Int, checkpoint: JobDetailItem.Checkpoint)
    }

    /**
     * Clears before adding, so an empty list leaves no rows. Later changes to the caller's list
     * reach the rows only through another call.
     */
    fun updateList(list: List<JobDetailItem.Checkpoint>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_checkpoint, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.status.text = item.statusLabel
        // adapterPosition is read at tap time, so a row that has moved since binding reports where
        // it sits now. It can be NO_POSITION (-1) if the row was removed before the tap.
        holder.itemView.setOnClickListener { listener.onCheckpointSelected(holder.adapterPosition, item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCheckpointName)
        val status: TextView = view.findViewById(R.id.tvCheckpointStatus)
    }
}
