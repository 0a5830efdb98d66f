package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import utils.onClick as setRowClick
import welratec.trakzee.models.FilterItems

/**
 * The companies of a filter dialog, ticked by their company flag, with an "All" row (id 0) on top
 * whose tick drives every row and follows them.
 */
class CompanyAdapter(private val context: Context) :
    FilterAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    interface SelectionListener {
        fun onSelectionChanged(isSelected: Boolean)
    }

    private var selectionListener: SelectionListener? = null

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    override fun bind(binding: LayFilterBinding, item: FilterItems, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.tvName.text = item.companyName
        binding.checkBox.isChecked = item.isCompany
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isCompany = isChecked
            if (item.companyId == 0) items.forEach { it.isCompany = isChecked }
            else items.firstOrNull { it.companyId == 0 }?.isCompany = getSelectedCount() == items.size - 1
            notifyDataSetChanged()
            selectionListener?.onSelectionChanged(isChecked)
        }
        binding.root.setRowClick { binding.checkBox.isChecked = !item.isCompany }
    }

    /** Keeps the list and puts the "All" row at its head when it has none. */
    override fun setItems(items: ArrayList<FilterItems>) {
        super.setItems(items)
        if (items.isNotEmpty() && items[0].companyId != 0)
            items.add(0, FilterItems(context.getString(R.string.all), 0, getSelectedCount() == items.size, ArrayList()))
        notifyDataSetChanged()
    }

    /** The ids of the ticked companies, comma-joined, without the "All" row. */
    fun getSelectedIds(): String =
        items.filter { it.companyId != 0 && it.isCompany }.joinToString(",") { it.companyId.toString() }

    fun getSelectedCount(): Int = items.count { it.companyId != 0 && it.isCompany }

    /** The place of the first ticked company in the rows shown. */
    fun getSelectedPosition(): Int =
        filteredItems.indexOfFirst { it.companyId != 0 && it.isCompany }.coerceAtLeast(0)

    /** Shows every row again, whatever was searched. */
    fun resetSelection() = filter.filter("")

    fun clear() {
        clearItems()
        notifyDataSetChanged()
    }

    // The names the fleet's vehicle model filter calls these by.
    fun clearFilter() = resetSelection()
    fun selectedCount(): Int = getSelectedCount()
    fun firstSelectedIndex(): Int = getSelectedPosition()
}
