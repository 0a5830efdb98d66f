package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import model.FilterItem
import ui.binding.LayFilterRadioBinding
import utils.onClick

/** The speed limit types of the over-speed filter (custom, as per alert), one picked at a time. */
open class SpeedSummaryAdapter(private val context: Context) :
    FilterAdapter<FilterItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
    private var selectedId: Int? = null

    init {
        setItemMapper { it.name }
    }

    fun addItem(item: FilterItem) = insertItem(items.size, item)

    fun setDefaultSelection(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /** The picked item's id as text, "" while none is picked. */
    fun getSelectedValue(): String = selectedId?.toString() ?: ""

    override fun bind(binding: LayFilterRadioBinding, item: FilterItem, position: Int) = binding.run {
        titleText.text = item.name
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item.id == selectedId
        radioButton.setOnCheckedChangeListener { _, _ -> setDefaultSelection(item.id) }
        root.onClick { setDefaultSelection(item.id) }
    }
}
