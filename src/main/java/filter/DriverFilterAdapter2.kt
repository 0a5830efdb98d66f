/*
 * Backs a checkable list of FilterItem rows in which the row with id 0 is kept in step with the
 * rest. bind routes each checkbox change and row click into onItemChecked. That method updates the
 * item, syncs rows through applyCheckToGroup on getOriginalList and on getList, refreshes, and
 * tells the OnDriverCheckChangeListener. getSelectedIds, selectedCount and firstSelectedIndex read
 * the state back from getList, skipping id 0.
 */
package filter

import app.fleet.ui.FilterAdapter
import android.content.Context
import android.widget.CompoundButton
import model.FilterItem
import ui.binding.LayFilterBinding
import utils.onClick as setRowClick

class DriverFilterAdapter2(private val mContext: Context) :
    FilterAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {


    interface OnDriverCheckChangeListener {
        fun onCheckChanged()
    }

    private var checkListener: OnDriverCheckChangeListener? = null


    override fun bind(binding: LayFilterBinding, item: FilterItem, position: Int) {
        with(binding) {

            // Detached first, so setting isChecked on a recycled checkbox does not run the handler
            // bound for an earlier row.
            checkBox.setOnCheckedChangeListener(null)
            tvName.text = item.name
            checkBox.isChecked = item.isChecked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemChecked(item, this@DriverFilterAdapter2, buttonView, isChecked)
            }
            // Flipping the checkbox fires its change listener, so a row click takes the same path
            // as tapping the box.
            root.setRowClick { checkBox.isChecked = !item.isChecked }
        }
    }

    private fun onItemChecked(
        item: FilterItem,
        driverFilterAdapter2: DriverFilterAdapter2,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        item.isChecked = isChecked
        // The first pass, on the original list, passes notify false. The second pass, on getList,
        // passes true, so applyCheckToGroup also calls the listener.
        driverFilterAdapter2.applyCheckToGroup(
            isChecked,
            item,
            driverFilterAdapter2.getOriginalList(),
            false
        )
        driverFilterAdapter2.notifyDataSetChanged()
        driverFilterAdapter2.applyCheckToGroup(
            isChecked,
            item,
            driverFilterAdapter2.getList(),
            true
        )
        checkListener?.onCheckChanged()

    }

    // The item with id 0 is the "All" entry
    private fun applyCheckToGroup(
        isChecked: Boolean,
        bean: FilterItem,
        list: ArrayList<FilterItem>?,
        notify: Boolean
    ) {
        if (bean.id != 0) {
            // selectedCount reads getList whatever list is passed. With the id-0 row plus 3
            // others, 3 checked gives 3 == 4 - 1, so the id-0 row becomes checked.
            val isAllChecked = selectedCount() == getList().size - 1
            val allItem = list!!.firstOrNull { it.id == 0 }

            allItem?.isChecked = isAllChecked

        } else {

            // Toggling the id-0 row sets every row in the list, itself included; a null list
            // throws here.
            list!!.forEach {
                it.isChecked = isChecked
            }
        }

        if (notify)
            checkListener?.onCheckChanged()
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setOnDriverCheckChangeListener(onDriverCheckChange: OnDriverCheckChangeListener) {
        checkListener = onDriverCheckChange
    }

    fun getSelectedIds(): String {
        val savedItems = StringBuilder()

        for (item in getList()) {
            if (item.id != 0 && item.isChecked) {
                savedItems.apply {
                    if (isNotEmpty()) append("," + item.id)
                    else append(item.id)
                }
            }
        }
        return savedItems.toString()
    }

    fun selectedCount(): Int {
        // "3,7" splits to 2 ids. "" splits to one empty string, which dropLastWhile removes,
        // giving 0.
        val ids = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }
        return if (getSelectedIds().equals("0", true))
            0
        else
            ids.size
    }

    fun firstSelectedIndex(): Int {

        for (i in 0 until getList().size) {
            if (getList()[i].id != 0 && getList()[i].isChecked)
                return i
        }
        return 0
    }

    /** Adds the row at the end (DriverFilterDialog's name). */
    fun addItem(item: FilterItem) {
        getItems().add(item)
    }
}
