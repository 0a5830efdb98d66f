/*
 * Adds no state of its own and passes each call to TrackingFilterAdapter.
 */
package adapters

import android.content.Context
import filter.TrackingFilterAdapter
import welratec.trakzee.models.FilterLiveTrackingCheck
import java.util.Hashtable

/** The live tracking object list ([TrackingFilterAdapter]) under the names LiveTrackingFilterDialog calls. */
class VehicleFilterAdapter(context: Context) : TrackingFilterAdapter(context) {

    interface ObjectCountListener {
        fun onCountChanged()
    }

    /**
     * Wraps the listener, so each onObjectCountChanged from the base adapter becomes one
     * onCountChanged.
     */
    fun setObjectCountListener(listener: ObjectCountListener) = setListener(object : TrackingAdapterListener {
        override fun onObjectCountChanged() = listener.onCountChanged()
    })

    /**
     * Hands checks, search and status to setItems unchanged, including a null search.
     */
    fun setData(checks: Hashtable<Int, FilterLiveTrackingCheck>, search: String?, status: String) =
        setItems(checks, search, status)

    fun restoreSelection() = selectFilteredItems()
}
