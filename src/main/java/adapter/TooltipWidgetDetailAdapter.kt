/*
 * Lists one widget's readings. addData appends to what is already held, and each row shows a label
 * and a value with its unit when one is set. Taps go to the listener from setOnItemClickListener,
 * if there is one.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.Widgets

/** The readings of one tooltip widget as rows of label and value with its unit. */
class TooltipWidgetDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<TooltipWidgetDetailAdapter.ViewHolder>() {
    private val items = ArrayList<Widgets>()
    /**
     * Null until setOnItemClickListener is called.
     */
    private var listener: OnItemClickListener? = null

    /** Told which reading was tapped. */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Widgets)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Appends rather than replaces, so the same readings given twice show twice, and nothing here
     * clears the list.
     */
    fun addData(list: List<Widgets>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_soc, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.label
        // With value "80" and unit "%", this shows "80 %". With an empty unit it shows just "80".
        holder.value.text = if (item.unit.isEmpty()) item.value else "${item.value} ${item.unit}"
        // The listener is read at tap time, so one set after binding still hears taps; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_label)
        val value: TextView = view.findViewById(R.id.tv_value)
    }
}
