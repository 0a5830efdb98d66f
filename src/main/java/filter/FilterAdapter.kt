/*
 * Binds FilterItem entries to checkbox rows and reports each selection change together with the
 * item's id and row position. In single-select mode selectedId alone marks the checked row. In
 * multi-select mode each item's check flag does, with an "All" row of id 0 mirroring the rest.
 * Callers choose the mode with setSingleSelect, fill the list with submitFilter or addData, and
 * read the choice back through selectedIds, selectedCount or getFirstCheckedIndex.
 */
package filter

import android.content.Context
import android.util.Log
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter as BaseFilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import model.FilterItem
import utils.onClick as setOnClick

class FilterAdapter(private val mContext: Context) :
    BaseFilterAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var childCheckListener: ChildCheckListener? = null
    private var selectedId = 0
    private var singleSelect = true

    override fun bind(binding: LayFilterBinding, item: FilterItem, position: Int) {
        // Detached first, so setting isChecked for a reused row does not fire the toggle handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.titleText.text = item.name
        binding.checkBox.isChecked =
            if (singleSelect) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.check = checked
                setAllChildren(checked, item, getFilteredItems())
                notifyDataSetChanged()
                setAllChildren(checked, item, getAllItems())
            }
            // Without a registered listener, the change is only logged.
            if (childCheckListener != null) childCheckListener?.onChildChecked(
                checked, item.id, position
            ) else Log.e("TAG", "populateItem: onChildCheckChange null")
        }
        binding.root.setOnClick {
            if (singleSelect) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                // The first argument is always true here, since selectedId was just set to this
                // item's id.
                childCheckListener?.onChildChecked(item.id == selectedId, item.id, position)
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    // The item with id 0 is the "All" entry: checking it applies to every item,
    // otherwise it is checked only when every other item is.
    private fun setAllChildren(checked: Boolean, item: FilterItem, list: ArrayList<FilterItem>) {
        if (item.id != 0) {
            // Uses the flags after this item's change: 3 real items plus "All" (size 4), with all
            // 3 checked, give 3 == 4 - 1.
            val allChecked = selectedCount == getAllItems().size - 1
            for (item in list) {
                if (item.id == 0) {
                    item.check = allChecked
                    break
                }
            }
        } else {
            for (item in list) {
                item.check = checked
            }
        }
    }

    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    interface ChildCheckListener {
        fun onChildChecked(checked: Boolean, id: Int, position: Int)
    }

    fun submitFilter(filterItems: ArrayList<FilterItem>) {
        // Items are appended to whatever the adapter already holds, and nothing is cleared first.
        addItems(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val all = mContext.getString(R.string.all)
            // Taken before "All" is inserted, so 3 items all checked in multi-select mode give 3
            // == 3. In single-select mode selectedCount is always 1, so this holds only when the
            // adapter holds a single item.
            val isAllChecked = selectedCount == getAllItems().size
            addItem(
                0,
                FilterItem(all, 0, isAllChecked)
            )
        }
        notifyDataSetChanged()
    }

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    /**
     * Call this before binding, because bind reads the flag to choose between selectedId and the
     * check flags.
     */
    fun setSingleSelect(single: Boolean) {
        singleSelect = single
    }

    val selectedIds: String
        get() {
            val stringBuilder = StringBuilder()
            if (singleSelect) {
                // Single-select returns the one selected id and ignores the check flags.
                return selectedId.toString()
            }
            for (item in getAllItems()) {
                if (item.id != 0) {
                    if (item.check) {
                        stringBuilder.append(if (stringBuilder.isNotEmpty()) "," + item.id else item.id.toString())
                    }
                }
            }
            return stringBuilder.toString()
        }

    /**
     * Rebuilds selectedIds on each read, so every access walks the whole list.
     */
    val selectedCount: Int
        get() = selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().let {
                if (selectedIds.equals("", ignoreCase = true)) 0 else {
                    it.size
                }
            }

    // The geofence filter's names: the selection mode, and its list replaced as it is.
    fun setSingleSelection(single: Boolean) = setSingleSelect(single)
    fun addData(items: ArrayList<FilterItem>) {
        setItems(items)
        notifyDataSetChanged()
    }

    /** Index of the first checked row other than "All" (the picked one in single-select mode), or 0. */
    fun getFirstCheckedIndex(): Int =
        getAllItems().indexOfFirst { if (singleSelect) it.id == selectedId else it.id != 0 && it.check }.coerceAtLeast(0)
}
