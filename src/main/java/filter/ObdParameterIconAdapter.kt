/*
 * Shows one tile per OBD reading with only its value as text; setIcons replaces the whole set and
 * redraws every tile.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.ObdData

/** The grid of a vehicle's OBD parameter icons: a tile with each parameter's value. */
class ObdParameterIconAdapter(private val context: Context) : RecyclerView.Adapter<ObdParameterIconAdapter.ViewHolder>() {
    private val icons = ArrayList<ObdData>()

    /**
     * Copies the given readings into the adapter's own list, so later changes to the caller's list
     * show only after another setIcons call.
     */
    fun setIcons(list: List<ObdData>) {
        icons.clear()
        icons.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obd_icon, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the value is shown; the reading's name and unit are not used by the tile.
        holder.value.text = icons[position].value
    }

    override fun getItemCount(): Int = icons.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.tv_icon_value)
    }
}
