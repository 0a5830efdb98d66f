/*
 * Backs a checkbox list of SpinnerItem rows with an "All" row of id 0 that populateWithAll always
 * puts first. Selection works through a single selectedId in single-select mode, the default, or
 * through each row's isChecked in multi-select mode. bind sends checkbox changes and row taps into
 * onItemCheckChanged or selectedId, and both report to the OnChildCheckChangeListener. Ticking All
 * sets every row, while ticking any other row unticks All. The selection readers all leave out id
 * 0.
 */
package filter

import android.content.Context
import android.util.Log
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import utils.onClick as click

open class SpinnerFilterAdapter(private val mContext: Context) :
    FilterAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * The single-select choice; its default of 0 is also the All row's id.
     */
    private var selectedId: Int = 0
    private var onChildCheckChangeListener: OnChildCheckChangeListener? = null

    /**
     * Switches the box state, the readers and the tap handling between selectedId and per-item
     * isChecked.
     */
    private var singleSelectMode = true

    fun refreshFilter() {
        filter.filter("")
    }

    fun populateWithAll(filterItems: ArrayList<SpinnerItem>) {
        if (filterItems.size > 1)
            // Sorts the caller's list in place by spinnerText.
            filterItems.sortWith { o1, o2 -> compareValues(o1.spinnerText, o2.spinnerText) }

        setItems(filterItems)
        var check = false
        val all = mContext.getString(R.string.all)

        // The All row is added even for an empty list. There, multi-select gives a count of 0 ==
        // 0, so All starts checked, while single-select gives 1 != 0, so it starts unchecked.
        if (getSelectedCount() == getAllItems().size)
            check = true

        addItem(0, SpinnerItem("0", all, check))

        notifyDataSetChanged()
    }

    /**
     * In multi-select mode the ids are joined with commas, so 4 and 9 give "4,9". In single-select
     * mode the result is selectedId alone.
     */
    fun getSelectedIds(): String {
        val ids = StringBuilder()
        return if (singleSelectMode) {
            selectedId.toString()
        } else {
            getAllItems().forEach {
                if (it.spinnerId.toInt() != 0 && it.isChecked)
                    ids.append(if (ids.isNotEmpty()) ",${it.spinnerId.toInt()}" else "${it.spinnerId.toInt()}")
            }
            ids.toString()
        }
    }

    /** The rows chosen, leaving out "All": the selected id in single-select mode, else the checked rows. */
    fun getSelectedItems(): List<SpinnerItem> = getAllItems().filter {
        it.spinnerId.toInt() != 0 && if (singleSelectMode) it.spinnerId.toInt() == selectedId else it.isChecked
    }

    fun getSelectedCount(): Int {
        // Splitting "4,9" gives 2. An empty id string is reported as 0.
        val selectedIdList = getSelectedIds().split(",").dropLastWhile { it.isEmpty() }
        return if (getSelectedIds().equals("", ignoreCase = true)) 0
        else selectedIdList.size
    }

    /**
     * Returns the first checked row that is not All, or 0 when none is checked.
     */
    fun getFirstSelectedIndex(): Int {
        getAllItems().forEachIndexed { index, spinnerItem ->
            if (spinnerItem.spinnerId.toInt() != 0 && spinnerItem.isChecked)
                return index
        }
        return 0
    }

    override fun bind(binding: LayFilterBinding, item: SpinnerItem, position: Int) {

        binding.apply {

            // The old listener is removed so that setting isChecked during binding does not call
            // onItemCheckChanged.
            compoundCb.setOnCheckedChangeListener(null)
            txtTitle.text = item.spinnerText

            compoundCb.isChecked = if (singleSelectMode) {
                item.spinnerId.toInt() == selectedId
            } else {
                item.isChecked
            }

            compoundCb.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemCheckChanged(item, position, buttonView, isChecked)
            }

            // A single-select tap stores the id, redraws and reports true. A multi-select tap
            // toggles the box and so fires the checkbox listener.
            root.click {
                if (singleSelectMode) {
                    setSelectedId(item.spinnerId.toInt())
                    notifyDataSetChanged()
                    onChildCheckChangeListener?.onChildCheckChanged(
                        item.spinnerId.toInt() == selectedId,
                        item.spinnerId.toInt(),
                        position
                    )
                } else {
                    compoundCb.isChecked = !item.isChecked
                }
            }
        }
    }

    private fun onItemCheckChanged(
        item: SpinnerItem,
        position: Int,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // In multi-select mode the All rule is applied to the filtered list, then the view
        // redraws, then the rule is applied to the full list.
        if (singleSelectMode) {
            selectedId = item.spinnerId.toInt()
            notifyDataSetChanged()
        } else {
            Log.e("TAG", "populateItem: check all")
            item.isChecked = isChecked
            applyCheckToList(isChecked, item, getFilteredItems())
            notifyDataSetChanged()
            applyCheckToList(isChecked, item, getAllItems())
        }
        if (onChildCheckChangeListener != null)
            // The callback receives the new box state, the item's id and its position.
            onChildCheckChangeListener?.onChildCheckChanged(
                isChecked,
                item.spinnerId.toInt(),
                position
            )
        else
            Log.e("TAG", "populateItem: onChildCheckChange null")
    }

    // The "All" entry (id 0) sets every item; any other item unchecks the "All" entry.
    private fun applyCheckToList(
        isChecked: Boolean,
        item: SpinnerItem,
        list: ArrayList<SpinnerItem>
    ) {
        if (item.spinnerId.toInt() == 0) {
            list.forEach {
                it.isChecked = isChecked
            }
        } else if (item.spinnerId.toInt() != 0) {
            list.forEach {
                if (it.spinnerId.toInt() == 0) {
                    it.isChecked = false
                    // The non-local return ends applyCheckToList after unchecking the first id-0
                    // entry.
                    return
                }
            }
        }
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.onChildCheckChangeListener = onChildCheckChange
    }

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    fun setSelectedIdAndNotify(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    fun setSingleSelectMode(singleSelectMode: Boolean) {
        this.singleSelectMode = singleSelectMode
    }

    interface OnChildCheckChangeListener {
        fun onChildCheckChanged(
            isChecked: Boolean,
            spinnerId: Int,
            adapterPosition: Int
        )
    }

    override fun getItemCount(): Int {
        // The size comes from the filtered items, so it can be smaller than getAllItems.
        return getFilteredItems().size
    }

}
