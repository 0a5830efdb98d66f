/*
 * Lists spinner entries, sorted by text, in a check-box list with an "All" row of id "0" added in
 * front. Single-select on selectedId is the default, while multi-select keeps state in each item's
 * isChecked. The listeners set in bind route box changes to onItemChecked and single-select row
 * taps straight to the ChildCheckListener, which receives the checked state, the id and the bound
 * position. Each spinnerId is parsed with toInt wherever it is compared, so ids must be numeric
 * strings.
 */
package filter

import android.content.Context
import android.util.Log
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import utils.onClick as clicks
import welratec.trakzee.models.SpinnerItem

class SpinnerFilterAdapter2(private val mContext: Context) :
    FilterAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: ChildCheckListener? = null
    /**
     * Single-select stays on until setSingleMode(false) is called.
     */
    private var singleMode = true
    private var selectedId: Int = 0

    override fun bind(
        binding: LayFilterBinding,
        item: SpinnerItem,
        position: Int
    ) {
            // Removing the listener first stops the state set below from firing onItemChecked for
            // a recycled row.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.textView.text = item.spinnerText
            binding.checkBox.isChecked = if (singleMode) item.spinnerId.toInt() == selectedId else item.isChecked
            binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
                onItemChecked(item, position, button, isChecked)
            }
            binding.root.clicks {
                if (singleMode) {
                    // setSelectedId stores the id without a redraw, so the explicit
                    // notifyDataSetChanged repaints every row. The first listener argument here is
                    // always true.
                    setSelectedId(item.spinnerId.toInt())
                    notifyDataSetChanged()
                    // The reported checked state is recomputed from selectedId, not read from the
                    // box, which is only rebound later.
                    childCheckListener?.onChildCheck(item.spinnerId.toInt() == selectedId, item.spinnerId.toInt(), position)
                } else {
                    val check = !item.isChecked
                    binding.checkBox.isChecked = check
                }
            }
    }

    private fun onItemChecked(
        item: SpinnerItem,
        i: Int,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // In single-select mode the redraw clears the previously selected row's box. The listener
        // is told in both modes, with the position captured when the row was bound.
        if (singleMode) {
            selectedId = item.spinnerId.toInt()
            notifyDataSetChanged()
        } else {
            Log.e("TAG", "populateItem: check all")
            item.isChecked = isChecked
            updateChildCheck(isChecked, item, filteredItems)
            notifyDataSetChanged()
            updateChildCheck(isChecked, item, items)
        }
        if (childCheckListener != null)
            childCheckListener!!.onChildCheck(isChecked, item.spinnerId.toInt(), i)
        else {
            Log.e("TAG", "populateItem: onChildCheckChange null")
        }
    }

    private fun updateChildCheck(
        isChecked: Boolean,
        parentItem: SpinnerItem,
        deviceType: ArrayList<SpinnerItem>?
    ) {
        // Changing any other row always unchecks the id-0 row and ends the method there. Changing
        // the id-0 row copies its state to every row in the list.
        if (parentItem.spinnerId.toInt() != 0) {
            deviceType!!.forEach {
                if (it.spinnerId.toInt() == 0) {
                    it.isChecked = false
                    return
                }
            }
        } else {
            deviceType!!.forEach {
                it.isChecked = isChecked
            }
        }
    }

    interface ChildCheckListener {
        fun onChildCheck(checked: Boolean, id: Int, position: Int)
    }

    fun setFilterItems(filterItems: ArrayList<SpinnerItem>) {
        // The caller's list is sorted in place by spinnerText.
        if (filterItems.size > 1) {
            filterItems.sortWith(SpinnerTextComparator())
        }
        setData(filterItems)
        // The "All" row is always added, with no check for an existing id-0 row. It starts checked
        // only when the selected count equals the stored list's size. In single-select mode that
        // count is always 1.
        val newItem = SpinnerItem(
            "0", mContext.getString(
                R.string.all
            ), getSelectedCount() == items.size
        )
        addItem(0, newItem)
        notifyDataSetChanged()
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun getSavedIds(): String {
        val model = StringBuilder()
        if (singleMode) {
            return selectedId.toString()
        } else {
            // For example, checked ids "2" and "6" give "2,6". The "All" row is never included.
            items.forEach {
                if (it.spinnerId.toInt() != 0 && it.isChecked) {
                    if (model.isNotEmpty()) {
                        model.append(",${it.spinnerId.toInt()}")
                    } else {
                        model.append(it.spinnerId.toInt())
                    }
                }
            }
        }
        return model.toString()
    }

    /** The rows chosen, leaving out "All": the selected id in single-select mode, else the checked rows. */
    fun getSelectedItems(): List<SpinnerItem> = getAllItems().filter {
        it.spinnerId.toInt() != 0 && if (singleMode) it.spinnerId.toInt() == selectedId else it.isChecked
    }

    fun getSelectedCount(): Int {
        // "2,6" counts as 2, and an empty string counts as 0.
        val ids = getSavedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSavedIds().equals("", ignoreCase = true)) ids.size else 0
    }

    fun getSelectedPosition(): Int {
        // Gives the first checked row other than All, reading isChecked only, or 0 when no row is
        // checked.
        for (i in 0 until this.items.size) {
            if (this.items[i].spinnerId.toInt() != 0 && this.items[i].isChecked) {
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

    /**
     * Unlike setSelectedIdAndNotify, this leaves the rows unredrawn until a later notify.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun setSingleMode(singleMode: Boolean) {
        this.singleMode = singleMode
    }

    override fun getItemCount(): Int {
        // The row count follows filteredItems rather than the full items list.
        return filteredItems.size
    }
}
