/*
 * Backs a checkbox list of SpinnerItem rows that works either in single-select mode, the default,
 * where one selectedId decides the choice, or in multi-select mode, where each row's isChecked
 * does. It can add a synthetic "All" row with id 0 as the first row. populateWithAll sorts and
 * loads the items, then adds that row only when the first item's id is not 0. bind draws each row
 * and sends checkbox changes and row taps through onItemCheckChanged or selectedId, which then
 * report to the AltOnChildCheckChangeListener. The reader methods always skip id 0, and the mode
 * in force when populateWithAll runs decides how the All row starts.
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

class ConditionalAllFilterAdapter(private val mContext: Context) :
    FilterAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * The chosen id in single-select mode; the default of 0 equals the All row's id.
     */
    private var selectedId: Int = 0
    private var onChildCheckChangeListener: AltOnChildCheckChangeListener? = null

    /**
     * Decides whether selectedId or each item's isChecked drives the box state, the selection
     * readers and the tap handling.
     */
    private var singleSelectMode = true

    fun refreshFilter() {
        filter.filter("")
    }

    fun populateWithAll(filterItems: ArrayList<SpinnerItem>) {
        if (filterItems.size > 1)
            // Sorts the caller's own list in place by spinnerText before it reaches setItems.
            filterItems.sortWith { o1, o2 -> compareValues(o1.spinnerText, o2.spinnerText) }

        setItems(filterItems)
        var check = false

        // Only add the "All" entry when the list does not already start with one.
        if (filterItems.size > 0 && filterItems[0].spinnerId.toInt() != 0) {
            val all = mContext.getString(R.string.all)
            // The All row starts checked only when every loaded item counts as selected: in
            // multi-select mode, 3 of 3 checked gives 3 == 3. In single-select mode
            // getSelectedCount is always 1, so this holds only for a one-item list.
            if (getSelectedCount() == getAllItems().size)
                check = true

            addItem(0, SpinnerItem("0", all, check))
        }

        notifyDataSetChanged()
    }

    /**
     * Checked ids 3 and 7 give "3,7", and none give "". Single-select mode returns selectedId
     * alone, even when it is 0.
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
        // "3,7" splits into 2 ids. A blank result is caught by the check below and counts as 0.
        val selectedIdList = getSelectedIds().split(",").dropLastWhile { it.isEmpty() }
        return if (getSelectedIds().equals("", ignoreCase = true)) 0
        else selectedIdList.size
    }

    /**
     * Index in getAllItems of the first checked item other than All. Returns 0 when nothing is
     * checked, which is the same index the All row holds.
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

            // Clearing the listener first keeps the isChecked assignment below from firing
            // onItemCheckChanged through a listener set for a row bound earlier.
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

            // In single-select mode a tap selects the row's id and always reports true, so tapping
            // id 5 calls back with (true, 5, position). In multi-select mode it flips the box,
            // which reaches onItemCheckChanged through the listener above.
            root.click {
                if (singleSelectMode) {
                    setSelectedId(item.spinnerId.toInt())
                    notifyDataSetChanged()
                    onChildCheckChangeListener?.onChildCheckChanged2(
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
        // Single-select mode only records the id. Multi-select mode stores the state on the item,
        // then applies the All rule to the filtered list before the redraw and to the full list
        // after it.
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
            // The listener gets the raw box state, the item's id and its adapter position.
            onChildCheckChangeListener?.onChildCheckChanged2(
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
                    // This return leaves applyCheckToList at the first id-0 entry, so only that
                    // entry is unchecked.
                    return
                }
            }
        }
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: AltOnChildCheckChangeListener) {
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

    interface AltOnChildCheckChangeListener {
        fun onChildCheckChanged2(
            isChecked: Boolean,
            spinnerId: Int,
            adapterPosition: Int
        )
    }

    override fun getItemCount(): Int {
        // The row count follows the filtered items, not getAllItems.
        return getFilteredItems().size
    }

}
