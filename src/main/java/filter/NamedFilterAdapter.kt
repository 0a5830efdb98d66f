/*
 * Backs a checkable NamedFilterItem list whose id-0 row is kept in step with the others. bind
 * sends checkbox changes and row clicks to onItemChecked, which updates the item and runs
 * applyCheckToGroup on getOriginalList and then on getList. A refresh of the view comes between
 * the two passes, and OnNamedCheckChangeListener is called once at the end. setSortedItems loads
 * rows sorted by name and may prepend an id-0 row. The selection getters read getList and ignore
 * id 0.
 */
package filter

import app.fleet.ui.FilterAdapter
import android.content.Context
import android.widget.CompoundButton
import com.eagleeye.gps.R
import vehicle.NamedFilterItem
import ui.binding.LayFilterBinding
import utils.onClick as setRowClick

class NamedFilterAdapter(private val mContext: Context) :
    FilterAdapter<NamedFilterItem, LayFilterBinding>(LayFilterBinding::inflate) {


    interface OnNamedCheckChangeListener {
        fun onCheckChanged()
    }

    private var checkListener: OnNamedCheckChangeListener? = null


    override fun bind(binding: LayFilterBinding, item: NamedFilterItem, position: Int) {
        with(binding) {

            // Cleared before isChecked is set, so binding a recycled view does not call
            // onItemChecked for the previous item.
            checkBox.setOnCheckedChangeListener(null)
            tvName.text = item.name
            checkBox.isChecked = item.isChecked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemChecked(item, this@NamedFilterAdapter, buttonView, isChecked)
            }
            // Setting the checkbox fires its listener, so a row click goes through onItemChecked
            // too.
            root.setRowClick { checkBox.isChecked = !item.isChecked }
        }
    }

    private fun onItemChecked(
        item: NamedFilterItem,
        namedFilterAdapter: NamedFilterAdapter,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        item.isChecked = isChecked
        namedFilterAdapter.applyCheckToGroup(
            isChecked,
            item,
            namedFilterAdapter.getOriginalList()
        )
        namedFilterAdapter.notifyDataSetChanged()
        namedFilterAdapter.applyCheckToGroup(
            isChecked,
            item,
            namedFilterAdapter.getList()
        )
        checkListener?.onCheckChanged()

    }

    // The item with id 0 is the "All" entry
    private fun applyCheckToGroup(
        isChecked: Boolean,
        bean: NamedFilterItem,
        list: ArrayList<NamedFilterItem>?
    ) {
        if (bean.id != 0) {
            // Counts checked rows in getList, not in the passed list. With the id-0 row plus 2
            // others, both checked gives 2 == 3 - 1.
            val isAllChecked = selectedCount() == getList().size - 1
            val allItem = list!!.firstOrNull { it.id == 0 }

            allItem?.isChecked = isAllChecked

        } else {

            // Selecting or clearing the id-0 row applies the same state to every row in the list;
            // list must not be null.
            list!!.forEach {
                it.isChecked = isChecked
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnNamedCheckChangeListener) {
        checkListener = onChildCheckChange
    }

    /**
     * Case-insensitive comparison; a null name on either item throws through !!.
     */
    private fun compareByName(e: NamedFilterItem, e1: NamedFilterItem) =
        e.name!!.compareTo(e1.name!!, true)

    fun setSortedItems(TestModels: ArrayList<NamedFilterItem>) {
        TestModels.sortWith { e, e1 ->
            compareByName(e, e1)
        }
        setItems(TestModels)
        notifyDataSetChanged()
        // This runs after setItems and notifyDataSetChanged and inserts into the passed list. An
        // empty list gets no row, and neither does a list whose sorted first row already has id 0.
        if (TestModels.size > 0) {
            if (TestModels[0].id != 0) {


                // Checked only when every row counted is selected, e.g. 4 rows all checked gives 4
                // == 4.
                val allParent = NamedFilterItem(
                    0,
                    mContext.getString(R.string.all),
                    selectedCount() == getList().size
                )
                TestModels.add(0, allParent)
            }
        }
    }

    fun getSelectedIds(): String {
        val savedItems = StringBuilder()

        for (item in getList()) {
            if (item.id != 0 && item.isChecked) {
                savedItems.apply {
                    // Ids of checked rows in getList order, comma-joined: 3 and 7 checked gives
                    // "3,7", none gives "".
                    if (isNotEmpty()) append("," + item.id)
                    else append(item.id)
                }
            }
        }
        return savedItems.toString()
    }

    fun selectedCount(): Int {
        // An empty string splits to a single empty entry that dropLastWhile removes, so both
        // branches give 0 when nothing is checked.
        val ids = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }
        return if (getSelectedIds().equals("", true))
            0
        else
            ids.size
    }

    fun firstSelectedIndex(): Int {

        // Returns the getList index of the first checked row other than id 0, or 0 when none is
        // checked.
        for (i in 0 until getList().size) {
            if (getList()[i].id != 0 && getList()[i].isChecked)
                return i
        }
        return 0
    }
}
