/*
 * Lists tire models as radio rows, with the pick kept in each item's isCheck flag rather than in
 * the adapter. A tap ticks that item and unticks every other one by its place in the list.
 */
package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import model.FilterItem
import ui.binding.LayFilterRadioBinding
import utils.onClick

/** The tire models of the tire filter (getTireModelData), one picked at a time. */
class TireModelAdapter(private val context: Context) :
    FilterAdapter<FilterItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    init {
        setItemMapper { it.name }
    }

    /** The picked model's place in the list, -1 when none is picked. */
    fun getSelectedIndex(): Int = items.indexOfFirst { it.isCheck }

    fun setSelectedIndex(index: Int) {
        // An index outside the list, such as -1, unticks every item.
        items.forEachIndexed { i, item -> item.isCheck = i == index }
        notifyDataSetChanged()
    }

    override fun setData(items: ArrayList<FilterItem>) {
        super.setData(items)
        notifyDataSetChanged()
    }

    fun clearData() {
        clearItems()
        notifyDataSetChanged()
    }

    fun resetFilter() = filter.filter("")

    override fun bind(binding: LayFilterRadioBinding, item: FilterItem, position: Int) = binding.run {
        titleText.text = item.name
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item.isCheck
        // The place is looked up at tap time, so it is the item's place in items when tapped, not
        // when the row was bound.
        radioButton.setOnCheckedChangeListener { _, _ -> setSelectedIndex(items.indexOf(item)) }
        root.onClick { setSelectedIndex(items.indexOf(item)) }
    }
}
