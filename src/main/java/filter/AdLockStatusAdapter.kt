package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import model.FilterItem
import ui.binding.LayFilterRadioBinding
import utils.onClick

/**
 * The lock status list of the AD lock filter: one status at a time, shown as radio rows. Until a
 * row is tapped or set, the selected id is 0, which no status has.
 */
class AdLockStatusAdapter(private val mContext: Context) :
    FilterAdapter<FilterItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private var selectedId = 0

    init {
        setItemMapper { it.name }
    }

    override fun bind(binding: LayFilterRadioBinding, item: FilterItem, position: Int) = binding.run {
        textTitle.text = item.name
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item.id == selectedId
        radioButton.setOnCheckedChangeListener { _, _ -> setSelectedId(item.id) }
        root.onClick { setSelectedId(item.id) }
    }

    fun setFilterItems(items: ArrayList<FilterItem>) {
        setItems(items)
        notifyDataSetChanged()
    }

    /** The selected status id, e.g. "4470". */
    fun getSavedIds(): String = selectedId.toString()

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /** Shows every status again after a search. */
    fun resetSelection() = filter.filter("")
}
