package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterRadioBinding
import utils.onClick

/**
 * The vehicle statuses that a report filters by, one chosen at a time: all, running, idle, stopped
 * or inactive. The selection is the status's name; getStatusIndex is its place in that list.
 */
class StatusListAdapter(context: Context) :
    FilterAdapter<String, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private val statuses = arrayListOf(
        context.getString(R.string.all), context.getString(R.string.running),
        context.getString(R.string.idle), context.getString(R.string.stopped),
        context.getString(R.string.inactive)
    )
    private var selectedStatus = statuses[0]

    init {
        setItems(ArrayList(statuses))
    }

    fun getSelectedStatus(): String = selectedStatus

    fun setSelectedStatus(status: String) {
        selectedStatus = status
        notifyDataSetChanged()
    }

    fun getStatusIndex(): Int = statuses.indexOf(selectedStatus)

    override fun bind(binding: LayFilterRadioBinding, item: String, position: Int) = binding.run {
        titleText.text = item
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item == selectedStatus
        radioButton.setOnCheckedChangeListener { _, _ -> setSelectedStatus(item) }
        root.onClick { setSelectedStatus(item) }
    }
}
