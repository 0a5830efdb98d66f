/*
 * Shows a vehicle's OBD readings as rows, each with a check box and a drag handle. setItems
 * replaces the rows and keeps the ticked set in step with them. Ticking a row adds or removes that
 * reading in the ticked set, then hands a copy of the whole set to the callback given to
 * setOnCodeFilterChanged. Pressing a handle calls onStartDrag on the touch listener, and
 * onItemMove swaps entries as a row is dragged.
 */
package filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import touch.ItemTouchCallback
import touch.ItemTouchListener
import welratec.trakzee.models.ObdData
import java.util.Collections

/**
 * A vehicle's OBD parameters as rows of name and value. Ticking rows picks the parameters the
 * screen filters by (the listener gets the ticked ones); a row's handle drags it to another place.
 */
class ObdParameterAdapter(
    private val context: Context,
    private val touchListener: ItemTouchListener
) : RecyclerView.Adapter<ObdParameterAdapter.ViewHolder>(), ItemTouchCallback.ItemMoveAdapter {
    private val items = ArrayList<ObdData?>()
    private val selected = ArrayList<ObdData>()
    private var onCodeFilterChanged: ((ArrayList<ObdData>) -> Unit)? = null

    fun setItems(list: ArrayList<ObdData?>) {
        items.clear()
        items.addAll(list)
        // Keeps ticks only for readings still listed. For example, ticked A and B with a new list
        // of B and C leaves only B ticked, and the callback is not told of the change.
        selected.retainAll(list.filterNotNull().toSet())
        notifyDataSetChanged()
    }

    fun setOnCodeFilterChanged(listener: (ArrayList<ObdData>) -> Unit) {
        onCodeFilterChanged = listener
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Exchanges the two entries; for neighbouring positions this is the same as moving one
        // into the other's place.
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obd_parameter, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] ?: run {
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = false
            holder.name.text = ""
            holder.value.text = ""
            return
        }
        holder.name.text = item.name
        holder.value.text = if (item.unit.isEmpty()) item.value else "${item.value} ${item.unit}"
        // Detach the listener left over from the row's previous reading first; otherwise setting
        // the box here would tick or untick that reading.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = selected.contains(item)
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selected.add(item) else selected.remove(item)
            // Passes a copy, so the callback cannot change the adapter's ticked set.
            onCodeFilterChanged?.invoke(ArrayList(selected))
        }
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touchListener.onStartDrag(holder)
            // Returning false leaves the touch unconsumed.
            false
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cb_obd_parameter)
        val name: TextView = view.findViewById(R.id.tv_label)
        val value: TextView = view.findViewById(R.id.tv_value)
        val handle: View = view.findViewById(R.id.iv_drag_handle)
    }
}
