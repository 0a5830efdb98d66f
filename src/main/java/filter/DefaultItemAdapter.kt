package filter

import android.content.Context
import android.util.Log
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import utils.onClick

/**
 * Adapter for displaying and filtering a list of [DefaultItem] using a checkbox UI.
 *
 * Works in single-selection mode and reports check changes to a listener;
 * the multi-selection branch keeps the "All" entry (id 0) in sync with the other items.
 *
 * @param mContext Context used to load the "All" label
 */
class DefaultItemAdapter(mContext: Context) :
    FilterAdapter<DefaultItem, LayFilterBinding>(LayFilterBinding::inflate) {

    interface OnChildCheckChangeListener {
        fun onChildCheckChanged(isChecked: Boolean, position: Int, parentId: Int)
    }

    private val context: Context = mContext
    private var selectAll = true
    private var selectedId = 0
    private var listener: OnChildCheckChangeListener? = null
    private var items = arrayListOf<DefaultItem>()

    /**
     * Clears the adapter, sorts the items by name and adds an "All" item when the first item is not one.
     */
    override fun setItems(filterItems: ArrayList<DefaultItem>) {
        clearItems()
        if (filterItems.size > 1) {
            // Sorting is skipped for zero or one item.
            filterItems.sortWith(DefaultItemNameComparator())
        }
        replaceItems(filterItems)
        // "All" is inserted after sorting so it always lands at index 0. An empty list gets no
        // "All" entry.
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            val selectAllText = context.getString(R.string.all)
            insertItem(0, DefaultItem(0, selectAllText))
        }
        notifyDataSetChanged()
        // Keeps a reference to the list passed in, which now includes the inserted "All" entry.
        this.items = filterItems
    }

    /**
     * Resets the adapter with an "All" entry only.
     */
    fun resetWithAll() {
        clearItems()
        val selectAllText = context.getString(R.string.all)
        insertItem(0, DefaultItem(0, selectAllText))
        notifyDataSetChanged()
    }

    /**
     * Clears selected item.
     */
    fun clearSelection() {
        // Returns single-selection mode to the "All" entry (id 0).
        selectedId = 0
    }

    /**
     * Returns the selected ID in single-selection mode, otherwise the comma-separated checked IDs.
     */
    fun getSelectedIds(): String {
        val list = StringBuilder()
        if (selectAll) {
            // selectAll is never changed in this class, so this branch always runs and returns a
            // single id, e.g. "0" for "All".
            return selectedId.toString()
        } else {
            currentItems.forEach {
                if (it.id != 0 && it.isCheck) {
                    // Ids are joined without a trailing comma, e.g. ids 3 and 7 give "3,7".
                    list.append(if (list.isNotEmpty()) ",${it.id}" else it.id.toString())
                }
            }
        }
        return list.toString()
    }

    /**
     * Returns count of selected items (excluding placeholder items with id 0).
     */
    val selectedCount: Int
        get() {
            val items =
                getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // Splitting "" yields one empty element, so the empty string is counted as 0. "3,7"
            // gives 2, and the single-selection result "0" gives 1.
            return if (!getSelectedIds().equals("", ignoreCase = true))
                items.size
            else 0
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
     * Binds [DefaultItem] to check-box UI and handles check/select-all logic.
     */
    override fun bind(binding: LayFilterBinding, item: DefaultItem, position: Int) = binding.run {
        // Detach the old listener first: setting isChecked on a recycled view would otherwise fire
        // the listener bound for another item.
        checkBox.setOnCheckedChangeListener(null)
        titleText.text = item.name
        // In single-selection mode the check state comes only from selectedId, so exactly one row,
        // "All" by default (id 0), shows as checked.
        checkBox.isChecked = if (selectAll) item.id == selectedId else item.isCheck

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (selectAll) {
                // A single-selection tap only moves selectedId; the full refresh unchecks the
                // previously selected row.
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.isCheck = isChecked
                // originalItems are updated before the refresh and currentItems after it, so both
                // lists agree on the "All" entry.
                propagateCheck(isChecked, item, originalItems)
                notifyDataSetChanged()
                propagateCheck(isChecked, item, currentItems)
            }
            listener?.onChildCheckChanged(isChecked, position, item.id)
        }

        root.onClick {
            if (selectAll) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildCheckChanged(item.id == selectedId, position, item.id)
            } else {
                // Toggling the checkbox fires its listener, which does the state update and the
                // callback.
                checkBox.isChecked = !item.isCheck
            }
        }
    }

    /**
     * Resets filter back to unfiltered list.
     */
    fun resetFilter() = filter.filter("")

    /** Sets listener for check changes. */
    fun setListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.listener = onChildCheckChange
    }

    /** Checks or unchecks every item for the "All" entry, otherwise keeps the "All" entry in sync. */
    private fun propagateCheck(isChecked: Boolean, item: DefaultItem, list: ArrayList<DefaultItem>) {
        if (item.id != 0) {
            // currentItems includes the "All" entry, hence the minus one, e.g. 4 rows with 3
            // checked means all are selected.
            val allSelected = selectedCount == currentItems.size - 1
            list.firstOrNull { it.id == 0 }?.isCheck = allSelected
        } else {
            // Checking or unchecking "All" applies that state to every item in the list, including
            // "All" itself.
            list.forEach { it.isCheck = isChecked }
        }
    }

    override fun getItemCount(): Int {
        // The count follows the filtered currentItems.
        return currentItems.size
    }

    // The expense filter's names for the listener and the first checked row.
    fun setChildCheckListener(listener: OnChildCheckChangeListener) = setListener(listener)
    fun getFirstCheckedIndex(): Int = findFirstCheckedIndex()
}
