package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterRadioBinding
import utils.onClick
import welratec.trakzee.models.TireBrandFilterItem

/** The tire brands of the tire filters, one picked at a time; the checked item is the pick. */
class TireBrandAdapter(private val context: Context) :
    FilterAdapter<TireBrandFilterItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    init {
        setItemMapper { it.tireBrandName }
    }

    /** The id of the picked brand, 0 when none is picked. */
    fun getSelectedId(): Int = items.firstOrNull { it.isChecked }?.tireBrandId ?: 0

    fun setSelectedId(id: Int) {
        items.forEach { it.isChecked = it.tireBrandId == id }
        notifyDataSetChanged()
    }

    fun clear() = clearItems()

    override fun bind(binding: LayFilterRadioBinding, item: TireBrandFilterItem, position: Int) = binding.run {
        titleText.text = item.tireBrandName
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item.isChecked
        radioButton.setOnCheckedChangeListener { _, _ -> setSelectedId(item.tireBrandId) }
        root.onClick { setSelectedId(item.tireBrandId) }
    }

    // The tire filter's names: the picked brand's place in the list (-1 when none), and showing
    // every brand again after a search.
    fun getSelectedIndex(): Int = items.indexOfFirst { it.isChecked }

    fun setSelectedIndex(index: Int) {
        items.forEachIndexed { i, item -> item.isChecked = i == index }
        notifyDataSetChanged()
    }

    fun resetFilter() = filter.filter("")
}
