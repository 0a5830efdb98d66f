/*
 * Binds a list of alert types to checkbox rows, keeps a synthetic "All" row in step with the
 * others, and reports the checked alert ids as a comma-separated string. A check change first
 * updates the item's isCheck flag. It then reconciles the "All" row in the list from
 * getFilteredItems, redraws, reconciles the list from getAllItems, and finally notifies the
 * registered ChildCheckListener. submitFilter must run first so the "All" row with id 0 sits at
 * index 0. savedIds and selectedCount are rebuilt from getAllItems on every read.
 */
package filter

import android.content.Context
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter as BaseFilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.AlertTypeBean
import utils.onClick as setOnClick

open class AlertTypeFilterAdapter(private val mContext: Context) : BaseFilterAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {
    private var childCheckListener: ChildCheckListener? = null

    override fun bind(binding: LayFilterBinding, item: AlertTypeBean, position: Int) {
        // The listener is removed before isChecked is set, so restoring a reused row's state does
        // not run the toggle logic.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.titleText.text = item.typeName
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            item.isCheck = checked
            setAllChildren(checked, item, getFilteredItems())
            notifyDataSetChanged()
            setAllChildren(checked, item, getAllItems())
            childCheckListener?.onChildChecked()
        }
        binding.root.setOnClick {
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    // The item with alert id 0 is the "All" entry: checking it applies to every item,
    // otherwise it is checked only when every other item is.
    private fun setAllChildren(checked: Boolean, item: AlertTypeBean, list: ArrayList<AlertTypeBean>) {
        if (item.alertId != 0) {
            // Counted after the tapped item's flag has changed: five rows with four real alerts
            // all checked give 4 == 5 - 1, so "All" becomes checked.
            val allChecked = selectedCount == getAllItems().size - 1
            for (item in list) {
                if (item.alertId == 0) {
                    item.isCheck = allChecked
                    break
                }
            }
        } else {
            for (item in list) {
                item.isCheck = checked
            }
        }
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    interface ChildCheckListener {
        fun onChildChecked()
    }

    fun submitFilter(filterItems: ArrayList<AlertTypeBean>) {
        // An "All" row is prepended only to a non-empty list whose first item is not already id 0,
        // and the caller's list itself is modified.
        if (filterItems.size > 0 && filterItems[0].alertId != 0) {
            val all = mContext.getString(R.string.all)
            filterItems.add(
                0,
                AlertTypeBean(0, all)
            )
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    val savedIds: String
        get() {
            val stringBuilder = StringBuilder()
            for (item in getAllItems()) {
                if (item.alertId != 0) {
                    if (item.isCheck) {
                        stringBuilder.append(if (stringBuilder.isNotEmpty()) "," + item.alertId else item.alertId.toString())
                    }
                }
            }
            return stringBuilder.toString()
        }

    /**
     * Splitting "" yields one empty piece, which dropLastWhile removes, so "" counts 0 while "3,7"
     * counts 2.
     */
    val selectedCount: Int
        get() = savedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().let {
                if (savedIds.equals("", ignoreCase = true)) 0 else {
                    it.size
                }
            }
}
