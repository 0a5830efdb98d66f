/*
 * Binds named items to checkbox rows in one of two modes. In single-select mode, one selectedId
 * decides which row is checked. In multi-select mode, each item's isCheck flag does, and a
 * synthetic "All" row with id 0 follows the others. singleSelect starts true and selectedId starts
 * at 0, the "All" id. submitFilter or addAllItem fills the list, and getSelectedIds,
 * getSelectedCount and getFirstCheckedIndex then read the choice back from getAllItems.
 */
package filter

import android.content.Context
import android.util.Log
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter as BaseFilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import utils.onClick as setOnClick

class DefaultItemFilterAdapter(private val mContext: Context) : BaseFilterAdapter<DefaultItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var childCheckListener: ChildCheckListener? = null
    private var selectedId = 0
    private var singleSelect = true

    override fun bind(binding: LayFilterBinding, item: DefaultItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.titleText.text = item.name
        // In single-select mode isCheck is ignored for display, and a row is checked only when its
        // id equals selectedId.
        binding.checkBox.isChecked = if (singleSelect) item.id == selectedId else item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            if (singleSelect) {
                selectedId = item.id
                // Redrawing rebinds every row against the new selectedId, which unchecks the
                // previously selected one.
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.isCheck = checked
                setAllChildren(checked, item, getFilteredItems())
                notifyDataSetChanged()
                setAllChildren(checked, item, getAllItems())
            }
            childCheckListener?.onChildChecked(checked)
        }
        binding.root.setOnClick {
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                childCheckListener?.onChildChecked(binding.checkBox.isChecked)
            } else {
                // Toggling the checkbox fires its listener, so the multi-select path runs once,
                // from there.
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    // The item with id 0 is the "All" entry: checking it applies to every item,
    // otherwise it is checked only when every other item is.
    private fun setAllChildren(checked: Boolean, item: DefaultItem, list: ArrayList<DefaultItem>) {
        if (item.id != 0) {
            val allChecked = getSelectedCount() == getAllItems().size - 1
            for (item in list) {
                if (item.id == 0) {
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

    override fun getItemCount(): Int {
        // Only the rows in getFilteredItems are shown.
        return getFilteredItems().size
    }

    fun resetFilter() {
        filter.filter("")
    }

    interface ChildCheckListener {
        fun onChildChecked(checked: Boolean)
    }

    fun submitFilter(filterItems: ArrayList<DefaultItem>) {
        clearItems()
        if (filterItems.size > 1) {
            // Sorting by name happens before the "All" check, so the test on index 0 sees the
            // sorted first item.
            filterItems.sortWith(compareBy { it.name })
        }
        addItems(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val all = mContext.getString(R.string.all)
            addItem(0,
                DefaultItem(0, all)
            )
        }
        notifyDataSetChanged()
    }

    fun addAllItem() {
        // Leaves the list holding only the "All" row.
        clearItems()
        val all = mContext.getString(R.string.all)
        addItem(0,
            DefaultItem(0, all)
        )
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val stringBuilder = StringBuilder()
        if (singleSelect) {
            // Single-select returns just the one id, for example "0" while nothing else has been
            // picked, so getSelectedCount is then always 1.
            return selectedId.toString()
        }
        for (item in getAllItems()) {
            if (item.id != 0) {
                if (item.isCheck) {
                    stringBuilder.append(if (stringBuilder.isNotEmpty()) "," + item.id else item.id.toString())
                }
            }
        }
        return stringBuilder.toString()
    }

    fun getSelectedCount(): Int {
        return getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().let {
                if (getSelectedIds().equals("", ignoreCase = true)) 0 else {
                    it.size
                }
            }
    }

    fun getFirstCheckedIndex(): Int {
        for (i in getAllItems().indices) {
            // Reads isCheck rather than selectedId, and falls back to 0 when no item other than
            // "All" is checked.
            if (getAllItems()[i].id != 0 && getAllItems()[i].isCheck) {
                return i
            }
        }
        return 0
    }
}
