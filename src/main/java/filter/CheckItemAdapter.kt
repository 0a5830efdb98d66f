package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import model.FilterItem
import utils.onClick

/**
 * Adapter for checkbox-based filter list UI, used for generic [FilterItem]s.
 *
 * Supports single or multiple selection modes, optional "All" entry,
 * and callback for user interaction.
 *
 * @param mContext Context used to load the "All" label
 */
open class CheckItemAdapter(mContext: Context) :
    FilterAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private val context: Context = mContext
    private var selectAll = false
    private var selectedId = 0
    private var listener: CheckItemChangeListener? = null

    /**
     * Sorts the items alphabetically and adds an "All" entry when the first item is not one.
     */
    override fun setItems(alData: ArrayList<FilterItem>) = with(alData) {
        if (size > 1) {
            // Sorting is skipped for zero or one item and changes the caller's list in place.
            alData.sortWith(CheckItemNameComparator())
        }
        replaceItems(this)
        // The "All" entry is added only when the sorted first item is not already id 0, which
        // avoids a duplicate.
        if (alData.isNotEmpty() && alData[0].id != 0)
            insertItem(
                0,
                FilterItem(
                    context.getString(R.string.all),
                    0,
                    selectedCount == currentItems.size
                )
            )
        notifyDataSetChanged()
    }

    /**
     * Returns comma-separated string of selected IDs.
     * In single-selection mode, returns only the selected ID.
     */
    fun getSelectedIds(): String {
        val selectedNames = StringBuilder()

        if (selectAll) {
            // In single-selection mode only selectedId is reported, whatever isCheck flags the
            // items hold.
            return selectedId.toString()
        } else
            currentItems.forEach {
                if (it.id != 0 && it.isCheck)
                    selectedNames.apply { if (isNotEmpty()) append("," + it.id) else append(it.id) }
            }
        return selectedNames.toString()
    }

    /**
     * Number of currently checked items (excluding "All" placeholder if any).
     */
    val selectedCount: Int
        get() {
            val items =
                getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // Empty output means nothing is selected; otherwise the count is the number of
            // comma-separated ids.
            return if (!getSelectedIds().equals("", ignoreCase = true)) items.size else 0
        }

    /**
     * Index of the first checked item other than "All", or 0 when there is none.
     */
    fun findFirstCheckedIndex(): Int {
        for (i in currentItems.indices) {
            if (currentItems[i].id != 0 && currentItems[i].isCheck) {
                return i
            }
        }
        return 0
    }

    /**
     * Binds item to view and handles check logic including "All" behavior.
     */
    override fun bind(binding: LayFilterBinding, item: FilterItem, position: Int) =
        binding.run {
            checkBox.setOnCheckedChangeListener(null)
            titleText.text = item.name
            // After setSelectAll(true), checkbox state comes only from selectedId.
            checkBox.isChecked = if (selectAll) item.id == selectedId else item.isCheck

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (selectAll) {
                    selectedId = item.id
                    notifyDataSetChanged()
                } else {
                    item.isCheck = isChecked
                    propagateCheck(isChecked, item, originalItems)
                    notifyDataSetChanged()
                    // currentItems are updated after the refresh; originalItems before it.
                    propagateCheck(isChecked, item, currentItems)
                }
                listener?.onCheckItemChanged()
            }

            root.onClick {
                if (selectAll) {
                    selectedId = item.id
                    notifyDataSetChanged()
                    listener?.onCheckItemChanged()
                } else {
                    checkBox.isChecked = !item.isCheck
                }
            }
        }

    /**
     * Resets to full unfiltered data.
     */
    fun resetFilter() = filter.filter("")

    /**
     * Interface to notify when a check item is changed.
     */
    interface CheckItemChangeListener {
        fun onCheckItemChanged()
    }

    /**
     * Attach external listener.
     */
    fun setListener(onChildCheckChange: CheckItemChangeListener) { this.listener = onChildCheckChange }

    /**
     * Applies the "All" entry's state to every item, or updates the "All" entry after a single change.
     */
    private fun propagateCheck(
        isChecked: Boolean,
        item: FilterItem,
        list: ArrayList<FilterItem>
    ) {
        if (item.id != 0) {
            // currentItems includes the "All" row, hence the minus one.
            val allSelected = selectedCount == currentItems.size - 1
            list.firstOrNull { it.id == 0 }?.isCheck = allSelected
        } else {
            // "All" pushes its state to every item in the list.
            list.forEach { it.isCheck = isChecked }
        }
    }

    /**
     * Switches between single-selection and multi-selection mode.
     */
    fun setSelectAll(selectAll: Boolean) {
        // Call notifyDataSetChanged afterwards to rebind rows in the new mode.
        this.selectAll = selectAll
    }

    // The checked row of single-selection mode, and other names the dialogs use for the members above.
    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }
    fun setMultiSelect(multiSelect: Boolean) = setSelectAll(!multiSelect)
    fun setChangeNotifierListener(listener: CheckItemChangeListener) = setListener(listener)
    fun getSelectedName(): String = getSelectedIds()
    fun getCount(): Int = selectedCount
    fun getSelectedPosition(): Int = findFirstCheckedIndex()
    override fun reset() = resetFilter()
    fun addListener(listener: CheckItemChangeListener) = setListener(listener)
    fun setSingleMode(single: Boolean) = setSelectAll(single)
    fun getSelectedId(): String = getSelectedIds()
    fun setChangeListener(listener: CheckItemChangeListener) = setListener(listener)
    fun getFirstItemIndex(): Int = findFirstCheckedIndex()
    fun loadItems() = resetFilter()

    /** The rows whose ids getSelectedIds reports. */
    fun getSelectedItems(): List<FilterItem> =
        getSelectedIds().split(",").let { ids -> originalItems.filter { it.id.toString() in ids } }
    // Other names the filter dialogs use: the checked ids, the first checked row, the search reset.
    fun getSavedIds() = getSelectedIds()
    fun getCheckedIds() = getSelectedIds()
    fun clearFilter() = resetFilter()
    fun resetSelection() = resetFilter()
    fun setSingleChoice(single: Boolean) = setSelectAll(single)
    fun setSelectedIdAndNotify(id: Int) {
        setSelectedId(id)
        notifyDataSetChanged()
    }

    /** Tells the driver filter of a change after the listener set before (the dialog's lists) has run. */
    fun setOnCompanyChangeListener(changed: SelectableAdapter.SelectableAdapterListener) =
        chain { changed.onCompanyChanged(false) }

    fun setOnBranchChangeListener(changed: SelectableAdapter.SelectableAdapterListener) =
        chain { changed.onBranchChanged(false) }

    fun loadCompanies() = resetFilter()
    fun loadBranches() = resetFilter()

    private fun chain(then: () -> Unit) {
        val before = listener
        setListener(object : CheckItemChangeListener {
            override fun onCheckItemChanged() {
                before?.onCheckItemChanged()
                then()
            }
        })
    }

    // The tire filters' name for the ticked ids.
    fun getSelectedBranchIds() = getSelectedIds()

    // ... and the over-speed filter's names.
    fun getSelectedKey() = getSelectedIds()
    fun getSelectionCount(): Int = selectedCount
    fun getSelectedIndex(): Int = findFirstCheckedIndex()

    // ... and the geofence filter's.
    fun getSelection() = getSelectedIds()

    // ... and the names of the alert filters.
    fun getSelectedCompanyId() = getSelectedIds()
    fun getSelectedBranchId() = getSelectedIds()
    fun getSelectedCompanyIds() = getSelectedIds()
    fun getSelectedObjectIds() = getSelectedIds()
    fun getCheckedCompanyCount(): Int = selectedCount
    fun getCheckedBranchCount(): Int = selectedCount
    fun getSelectedCompanyCount(): Int = selectedCount
    fun getSelectedBranchCount(): Int = selectedCount
    fun getSelectedObjectCount(): Int = selectedCount
    fun getCheckedCompanyPosition(): Int = findFirstCheckedIndex()
    fun getSelectedCompanyPosition(): Int = findFirstCheckedIndex()
    fun getSelectedObjectPosition(): Int = findFirstCheckedIndex()
    fun resetCompanyFilter() = resetFilter()
    fun resetBranchFilter() = resetFilter()
    fun resetObjectFilter() = resetFilter()

    // ... and the live tracking filters' name for showing the rows again.
    fun refreshList() = refresh()

    // ... and the expense filter's name for the first checked row.
    fun getFirstCheckedIndex(): Int = findFirstCheckedIndex()
    fun reload() = resetFilter()
}
