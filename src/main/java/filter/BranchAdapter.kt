package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import utils.onClick as setRowClick
import welratec.trakzee.models.BranchItem

/**
 * The branches of the ticked companies in a filter dialog, with an "All" row (id "0") on top whose
 * tick drives every row and follows them.
 */
class BranchAdapter(private val context: Context) :
    FilterAdapter<BranchItem, LayFilterBinding>(LayFilterBinding::inflate) {

    interface BranchSelectionListener {
        fun onBranchSelectionChanged()
    }

    private var selectionListener: BranchSelectionListener? = null

    fun setSelectionListener(listener: BranchSelectionListener) {
        selectionListener = listener
    }

    override fun bind(binding: LayFilterBinding, item: BranchItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.tvName.text = item.branchName
        binding.checkBox.isChecked = item.isBranch
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isBranch = isChecked
            if (item.branchId == ALL) items.forEach { it.isBranch = isChecked }
            else items.firstOrNull { it.branchId == ALL }?.isBranch = getSelectedCount() == items.size - 1
            notifyDataSetChanged()
            selectionListener?.onBranchSelectionChanged()
        }
        binding.root.setRowClick { binding.checkBox.isChecked = !item.isBranch }
    }

    /** Keeps the list and puts the "All" row at its head when it has none. */
    override fun setItems(items: ArrayList<BranchItem>) {
        super.setItems(items)
        if (items.isNotEmpty() && items[0].branchId != ALL)
            items.add(0, BranchItem(ALL, context.getString(R.string.all), getSelectedCount() == items.size))
        notifyDataSetChanged()
    }

    /** The ids of the ticked branches, comma-joined, without the "All" row. */
    fun getSelectedIds(): String =
        items.filter { it.branchId != ALL && it.isBranch }.joinToString(",") { it.branchId }

    fun getSelectedCount(): Int = items.count { it.branchId != ALL && it.isBranch }

    /** The place of the first ticked branch in the rows shown. */
    fun getSelectedPosition(): Int =
        filteredItems.indexOfFirst { it.branchId != ALL && it.isBranch }.coerceAtLeast(0)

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

    private companion object {
        const val ALL = "0"
    }
}
