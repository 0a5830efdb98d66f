package filter

import android.content.Context
import android.widget.CompoundButton
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import utils.onClick as clicks
import welratec.trakzee.models.DriverItem

class DriverFilterAdapter(private val mContext: Context) :
    FilterAdapter<DriverItem.Driver, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: ChildCheckListener? = null
    private var singleMode = false
    private var selectedId: Int = 0

    override fun bind(
        binding: LayFilterBinding,
        item: DriverItem.Driver,
        position: Int
    ) {
            // The listener is detached before isChecked is set, so rebinding a recycled row does
            // not fire onItemChecked for the item it showed before.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.textView.text = item.driverName
            // In single mode the box reflects only selectedId, and item.isCheck is ignored.
            binding.checkBox.isChecked = if (singleMode) item.driverId == selectedId else item.isCheck
            binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
                onItemChecked(item, button, isChecked)
            }
            binding.root.clicks {
                if (singleMode) {
                    selectedId = item.driverId
                    notifyDataSetChanged()
                    // This uses !!, so a listener must be set before a row is tapped in single
                    // mode.
                    childCheckListener!!.onChildCheck()
                } else {
                    val check = !item.isCheck
                    // Setting the box fires the listener, which stores isCheck and updates the
                    // "all" row.
                    binding.checkBox.isChecked = check
                }
            }
    }

    private fun onItemChecked(item: DriverItem.Driver, button: CompoundButton, isChecked: Boolean) {
        if (singleMode) {
            selectedId = item.driverId
            notifyDataSetChanged()
        } else {
            item.isCheck = isChecked
            // The filtered list is updated before the refresh so visible rows redraw. The full
            // list is synced afterwards.
            updateChildCheck(isChecked, item, filteredItems)
            notifyDataSetChanged()
            updateChildCheck(isChecked, item, items)
        }
        // Unlike the row tap, this notifies in both modes and skips a null listener.
        childCheckListener?.onChildCheck()
    }

    private fun updateChildCheck(
        isChecked: Boolean,
        parentItem: DriverItem.Driver,
        deviceType: ArrayList<DriverItem.Driver>?
    ) {
        // Id 0 marks the "all" row. Toggling it sets every row, and toggling another row
        // recomputes the "all" row.
        if (parentItem.driverId != 0) {
            // The "all" row becomes checked only when the selected count equals the list size
            // minus the "all" row.
            val isChildCheckAll = getSelectedCount() == items.size - 1
            deviceType!!.forEach {
                if (it.driverId == 0) {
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

    fun setFilterItems(alData: ArrayList<DriverItem.Driver>) {
        if (alData.size > 1) {
            // Rows are sorted by name before the header is inserted, so "all" stays at index 0.
            alData.sortWith(DriverNameComparator())
        }
        setData(alData)
        if (alData.size > 0 && alData[0].driverId != 0) {
            val newItem =
                DriverItem.Driver()
            newItem.driverId = 0
            newItem.driverName = mContext.getString(R.string.all)
            // This is evaluated before addItem, so the count is compared with the list without the
            // header.
            newItem.isCheck = getSelectedCount() == items.size
            addItem(0, newItem)
        }
        notifyDataSetChanged()
    }

    /**
     * Checked non-zero ids are joined with commas, e.g. ids 4 and 9 give "4,9", and none gives "".
     * In single mode the result is selectedId alone.
     */
    fun getSavedIds(): String {
        val model = StringBuilder()
        if (singleMode) {
            return selectedId.toString()
        } else {
            items.forEach {
                if (it.driverId != 0 && it.isCheck) {
                    if (model.isNotEmpty()) {
                        model.append(",${it.driverId}")
                    } else {
                        model.append(it.driverId)
                    }
                }
            }
        }
        return model.toString()
    }

    fun getSelectedCount(): Int {
        // "" gives 0 and "4,9" gives 2.
        val ids = getSavedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSavedIds().equals("", ignoreCase = true)) ids.size else 0
    }

    /**
     * Returns the index of the first checked row with a non-zero id, or 0 if there is none.
     */
    fun getSelectedPosition(): Int {
        for (i in 0 until items.size) {
            if (items[i].driverId != 0 && items[i].isCheck) {
                return i
            }
        }
        return 0
    }

    fun clearFilter() {
        filter.filter("")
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

    /** The name the driver filter gives setSingleMode. */
    fun setSingleChoice(singleChoice: Boolean) = setSingleMode(singleChoice)
}
