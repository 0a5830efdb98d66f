/*
 * Lists every SinceFilter value as a radio row and keeps one checked value, ALL until selectSince
 * changes it. Tapping a row or its button calls selectSince, which redraws every row so only the
 * new choice stays checked.
 */
package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterRadioBinding
import utils.SinceFilter
import utils.onClick

/** How long a vehicle has been in its status, one chosen at a time; all at first. */
class SinceAdapter(private val context: Context) :
    FilterAdapter<SinceFilter, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
    private var checkedSince = SinceFilter.ALL

    init {
        // Rows follow the order in which SinceFilter declares its values.
        setItems(ArrayList(SinceFilter.values().toList()))
        setItemMapper { context.getString(it.title) }
    }

    fun getCheckedSince(): SinceFilter = checkedSince

    fun selectSince(status: SinceFilter) {
        checkedSince = status
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterRadioBinding, item: SinceFilter, position: Int) = binding.run {
        titleText.text = context.getString(item.title)
        // Detached before the button is set, so binding a row does not itself call selectSince.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item == checkedSince
        radioButton.setOnCheckedChangeListener { _, _ -> selectSince(item) }
        root.onClick { selectSince(item) }
    }
}
