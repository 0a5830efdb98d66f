package filter

import android.content.Context
import welratec.trakzee.models.AlertTypeBean

/**
 * The alert type check list under the names that AlertFilterDialog and AlertTypeFilterDialog call:
 * [AlertTypeFilterAdapter] with its listener told through their callbacks.
 */
class AlertTypeAdapter(context: Context) : AlertTypeFilterAdapter(context) {
    interface Callback {
        fun updateTypeCount()
    }

    interface AlertTypeListener {
        fun onTypeCountChanged()
    }

    fun setCallback(callback: Callback) = setChildCheckListener(object : ChildCheckListener {
        override fun onChildChecked() = callback.updateTypeCount()
    })

    fun setAlertTypeListener(listener: AlertTypeListener) = setChildCheckListener(object : ChildCheckListener {
        override fun onChildChecked() = listener.onTypeCountChanged()
    })

    fun getSelectedIds(): String = savedIds
    fun getSelectedTypeIds(): String = savedIds
    fun getCheckedCount(): Int = selectedCount
    fun getSelectedTypeCount(): Int = selectedCount

    /** The row of the first ticked type (not "All") in the list as shown, or 0. */
    fun getCheckedPosition(): Int =
        getFilteredItems().indexOfFirst { it.alertId != 0 && it.isCheck }.coerceAtLeast(0)
    fun getSelectedTypePosition(): Int = getCheckedPosition()

    fun clearSelection() = resetFilter()
    fun resetTypeFilter() = resetFilter()
    fun setAlertTypeItems(items: ArrayList<AlertTypeBean>) = submitFilter(items)
}
