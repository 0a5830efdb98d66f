/*
 * Shows one row per wheel with its name, pressure and temperature as given, with no formatting.
 * setWheels, or setData under the other name, replaces the rows. A tap calls the listener with the
 * row's current position and its wheel.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.TPMSItem

/** The wheels of a vehicle as rows of name, pressure and temperature; a tap hands the wheel to the listener. */
class TpmsWheelAdapter(
    private val context: Context,
    private val listener: OnWheelClickListener
) : RecyclerView.Adapter<TpmsWheelAdapter.ViewHolder>() {
    private val wheels = ArrayList<TPMSItem.TPMSWheel>()

    interface OnWheelClickListener {
        fun onWheelClick(position: Int, wheelData: TPMSItem.Wheels)
    }

    /**
     * Copies the entries, so later changes to the caller's list are not shown until the next call.
     */
    fun setWheels(list: ArrayList<TPMSItem.TPMSWheel>) {
        wheels.clear()
        wheels.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tpms_wheel, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wheel = wheels[position]
        holder.name.text = wheel.wheelName
        holder.pressure.text = wheel.pressure
        holder.temperature.text = wheel.temperature
        // The position is read when the row is tapped, while the wheel is the one captured at bind
        // time.
        holder.itemView.setOnClickListener { listener.onWheelClick(holder.adapterPosition, wheel) }
    }

    override fun getItemCount(): Int = wheels.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_wheel_name)
        val pressure: TextView = view.findViewById(R.id.tv_pressure)
        val temperature: TextView = view.findViewById(R.id.tv_temperature)
    }

    /** The name the report cards fill the wheels under. */
    fun setData(list: ArrayList<TPMSItem.TPMSWheel>) = setWheels(list)
}
