/*
 * Backs a checkable list of POITypeBean rows, shown by poiType and tracked by isCheck, where the
 * row with poiTypeId 0 is kept in step with the others. bind routes checkbox changes and row
 * clicks into onItemChecked. That method updates the bean and applies applyCheckToGroup to
 * getOriginalList and getList around a refresh, then calls OnPoiTypeCheckChangeListener.
 * setItemsWithAll prepends the poiTypeId-0 row before loading. The selection getters read getList
 * and skip poiTypeId 0.
 */
package filter

import app.fleet.ui.FilterAdapter
import android.content.Context
import android.widget.CompoundButton
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.POITypeBean
import utils.onClick as setRowClick

class PoiTypeFilterAdapter(private val mContext: Context) :
    FilterAdapter<POITypeBean, LayFilterBinding>(LayFilterBinding::inflate) {


    interface OnPoiTypeCheckChangeListener {
        fun onCheckChanged()
    }

    private var checkListener: OnPoiTypeCheckChangeListener? = null


    override fun bind(binding: LayFilterBinding, item: POITypeBean, position: Int) {
        with(binding) {

            // Removed before isCheck is copied into the checkbox, so rebinding a recycled view
            // does not trigger onItemChecked.
            checkBox.setOnCheckedChangeListener(null)
            tvName.text = item.poiType
            checkBox.isChecked = item.isCheck
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemChecked(item, this@PoiTypeFilterAdapter, buttonView, isChecked)
            }
            // Flipping the checkbox fires its listener, so a row click updates the bean through
            // onItemChecked.
            root.setRowClick { checkBox.isChecked = !item.isCheck }
        }
    }

    private fun onItemChecked(
        item: POITypeBean,
        poiTypeFilterAdapter: PoiTypeFilterAdapter,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        item.isCheck = isChecked
        poiTypeFilterAdapter.applyCheckToGroup(
            isChecked,
            item,
            poiTypeFilterAdapter.getOriginalList()
        )
        poiTypeFilterAdapter.notifyDataSetChanged()
        poiTypeFilterAdapter.applyCheckToGroup(
            isChecked,
            item,
            poiTypeFilterAdapter.getList()
        )
        checkListener?.onCheckChanged()

    }

    // The item with id 0 is the "All" entry
    private fun applyCheckToGroup(
        isChecked: Boolean,
        bean: POITypeBean,
        list: ArrayList<POITypeBean>?
    ) {
        if (bean.poiTypeId != 0) {
            // Uses getList for the count, whatever list is passed. With the poiTypeId-0 row plus 5
            // types, 5 checked gives 5 == 6 - 1.
            val isAllChecked = selectedCount() == getList().size - 1
            val allItem = list!!.firstOrNull { it.poiTypeId == 0 }

            allItem?.isCheck = isAllChecked

        } else {

            // Toggling the poiTypeId-0 row copies its state to every bean in the list; a null list
            // throws.
            list!!.forEach {
                it.isCheck = isChecked
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnPoiTypeCheckChangeListener) {
        checkListener = onChildCheckChange
    }

    fun setItemsWithAll(filterItems: ArrayList<POITypeBean>) {
        if (filterItems.size > 0) {
            // The row is added before setItems, so it is part of the list handed over. An empty
            // list gets none, and a list already starting with poiTypeId 0 is left as is.
            if (filterItems[0].poiTypeId != 0) {
                val allParent = POITypeBean(
                    0,
                    mContext.getString(R.string.all)
                )
                filterItems.add(0, allParent)
            }
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val savedItems = StringBuilder()

        for (item in getList()) {
            // Joins checked poiTypeIds in getList order: 2 and 5 checked gives "2,5", none gives
            // an empty string.
            if (item.poiTypeId != 0 && item.isCheck) {
                savedItems.apply {
                    if (isNotEmpty()) append("," + item.poiTypeId)
                    else append(item.poiTypeId)
                }
            }
        }
        return savedItems.toString()
    }

    fun selectedCount(): Int {
        val ids = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }
        // For "", split yields one empty entry that dropLastWhile drops, so the count is 0 either
        // way.
        return if (getSelectedIds().equals("", true))
            0
        else
            ids.size
    }

    fun firstSelectedIndex(): Int {

        // Returns the getList index of the first checked type other than poiTypeId 0, or 0 when
        // none is checked.
        for (i in 0 until getList().size) {
            if (getList()[i].poiTypeId != 0 && getList()[i].isCheck)
                return i
        }
        return 0
    }
}
