/*
 * Lays out the tyre sheet's wheels as cards. setItems replaces the held wheels and redraws every
 * card. Pressure and temperature are formatted together through one string resource, so their
 * wording and units come from that resource.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eagleeye.gps.R
import welratec.trakzee.models.TPMSItem

/** The cards of the tyre sheet: one a wheel with its pressure, temperature and status. */
class TpmsBsCardAdapter(private val context: Context) : RecyclerView.Adapter<TpmsBsCardAdapter.ViewHolder>() {
    private val items = ArrayList<TPMSItem.TPMSWheel>()

    /**
     * An empty list leaves no cards.
     */
    fun setItems(list: List<TPMSItem.TPMSWheel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tpms_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wheel = items[position]
        holder.name.text = wheel.wheelName
        // Fills the tpms_card_readings pattern with pressure first, then temperature. The
        // pattern's placeholders must take these two values in this order.
        holder.readings.text = context.getString(R.string.tpms_card_readings, wheel.pressure, wheel.temperature)
        holder.status.text = wheel.status
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_wheel_name)
        val readings: TextView = view.findViewById(R.id.tv_readings)
        val status: TextView = view.findViewById(R.id.tv_status)
    }
}
