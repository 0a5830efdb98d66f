/*
 * Drives a check-box list of device models in which the row with id 0 acts as an "All" row. It has
 * a multi-select mode that keeps state in each item's isCheck and a single-select mode that keeps
 * one selectedId. The listeners set in bind lead to onItemChecked, which updates the item, keeps
 * the "All" row in step through updateChildCheck, redraws and tells the ChildCheckListener.
 * getSavedIds turns the choice into comma-separated ids, which getSelectedCount and getSelectedId
 * build on.
 */
package filter

import android.content.Context
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import utils.onClick as clicks
import welratec.trakzee.models.DeviceTypeItem

class DeviceTypeFilterAdapter(private val mContext: Context) :
    FilterAdapter<DeviceTypeItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: ChildCheckListener? = null
    private var singleMode = false
    private var selectedId: Int = 0

    override fun bind(binding: LayFilterBinding, item: DeviceTypeItem, position: Int) {
        // The old listener is removed first, so setting the box's state on a recycled row does not
        // fire onItemChecked for that row.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.textView.text = item.deviceModel
        binding.checkBox.isChecked = if (singleMode) item.deviceModelId == selectedId else item.isCheck
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onItemChecked(item, button, isChecked)
        }
        // In single-select mode a row tap selects the row and reports it at once. In multi-select
        // mode the tap only flips the box, and the box's listener then runs onItemChecked.
        binding.root.clicks {
            if (singleMode) {
                selectedId = item.deviceModelId
                notifyDataSetChanged()
                childCheckListener?.onChildCheck()
            } else {
                val check = !item.isCheck
                binding.checkBox.isChecked = check
            }
        }
    }

    private fun onItemChecked(item: DeviceTypeItem, button: CompoundButton, isChecked: Boolean) {
        if (singleMode) {
            selectedId = item.deviceModelId
            notifyDataSetChanged()
        } else {
            item.isCheck = isChecked
            // Both the filtered list and the full list go through updateChildCheck, so the "All"
            // row's state is set in each of them.
            updateChildCheck(isChecked, item, filteredItems)
            notifyDataSetChanged()
            updateChildCheck(isChecked, item, items)
            childCheckListener?.onChildCheck()
        }
    }

    private fun updateChildCheck(
        isChecked: Boolean,
        parentItem: DeviceTypeItem,
        deviceType: ArrayList<DeviceTypeItem>?
    ) {
        // A change to any other row only recomputes the "All" row. With All plus three models,
        // three selected ids give 3 == 4 - 1, so All is checked. The return leaves the whole
        // method at the first id-0 row. A change to the All row instead copies its state to every
        // row.
        if (parentItem.deviceModelId != 0) {
            // The "all" row becomes checked only when the selected count equals the list size
            // minus the "all" row.
            val isChildCheckAll = getSelectedCount() == items.size - 1
            deviceType!!.forEach {
                if (it.deviceModelId == 0) {
                    it.isCheck = isChildCheckAll
                    return
                }
            }
        } else {
            deviceType!!.forEach {
                it.isCheck = isChecked
            }
        }
    }

    interface ChildCheckListener {
        fun onChildCheck()
    }

    fun setFilterItems(filterItems: ArrayList<DeviceTypeItem>) {
        // A checked "All" row with id 0 is inserted into the caller's list only when the list is
        // non-empty and does not already start with id 0.
        if (filterItems.size > 0 && filterItems[0].deviceModelId != 0) {
            filterItems.add(0, DeviceTypeItem(0, mContext.getString(R.string.all), true))
        }
        setData(filterItems)
        notifyDataSetChanged()
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun getSavedIds(): String {
        val model = StringBuilder()
        if (singleMode) {
            model.append(selectedId.toString())
        } else {
            // Id 0 is skipped. For example, All, 3 checked, 5 unchecked and 7 checked give "3,7".
            // In single-select mode the result is selectedId alone, even when it is 0.
            for ((id, _, isCheck) in items) {
                if (id != 0 && isCheck) {
                    if (model.isNotEmpty()) {
                        model.append(",$id")
                    } else {
                        model.append(id)
                    }
                }
            }
        }
        return model.toString()
    }

    fun getSelectedCount(): Int {
        // Splitting "3,7" gives 2, and an empty id string counts as 0.
        val ids = getSavedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSavedIds().equals("", ignoreCase = true)) ids.size else 0
    }

    fun getSelectedPosition(): Int {
        // Returns the index of the first checked row other than All, or 0 when none is checked.
        for (i in 0 until items.size) {
            if (items[i].deviceModelId != 0 && items[i].isCheck) {
                return i
            }
        }
        return 0
    }

    fun setChildCheckListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    fun setSelectedIdAndNotify(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleMode(singleMode: Boolean) {
        this.singleMode = singleMode
    }

    // Other names DeviceTypeFilterDialog uses: the picked row's id ("" while no row is picked),
    // picking a row, and the search reset.
    fun getSelectedId(): String =
        if (singleMode) items.firstOrNull { it.deviceModelId == selectedId }?.deviceModelId?.toString() ?: ""
        else getSavedIds()
    fun setSelectedId(id: Int) = setSelectedIdAndNotify(id)
    fun resetFilter() = clearFilter()
}
