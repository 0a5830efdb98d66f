/*
 * Lists state-of-charge readings. updateData replaces the adapter's own list and rebinds every
 * row. Rows use the item_soc layout with label and value views, like TooltipWidgetDetailAdapter,
 * and take no taps.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.TooltipBean

/** Rows of a vehicle's state-of-charge readings: a label and its value. */
class SocAdapter(private val context: Context) : RecyclerView.Adapter<SocAdapter.ViewHolder>() {
    private val items = ArrayList<TooltipBean.SocData>()

    /**
     * Clears first, so an empty list leaves no rows.
     */
    fun updateData(data: List<TooltipBean.SocData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_soc, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = items[position].label
        // Shows the value exactly as given, with no unit added.
        holder.value.text = items[position].value
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_label)
        val value: TextView = view.findViewById(R.id.tv_value)
    }
}
