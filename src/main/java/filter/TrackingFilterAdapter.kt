package filter

import android.content.Context
import model.FilterItem
import welratec.trakzee.models.FilterLiveTrackingCheck
import java.util.Hashtable

/**
 * The object list of the live tracking filters: the objects of the ticked branches, as the check
 * list shows them, narrowed to one status. The live tracking screen keeps each object's status and
 * whether it shows it, by object id; setItems with that table shows the objects of the status ("all"
 * shows every one) whose name holds the search text, ticked as the table says.
 */
open class TrackingFilterAdapter(context: Context) : CheckItemAdapter(context) {

    /** Told when the user ticks or unticks an object. */
    interface TrackingAdapterListener {
        fun onObjectCountChanged()
    }

    private var loaded = ArrayList<FilterItem>()
    private var checks: Map<Int, FilterLiveTrackingCheck> = emptyMap()
    private var status = ALL
    private var saved: Set<Int>? = null

    /** The objects of the ticked branches; those of another status than the shown one are left out. */
    override fun setItems(alData: ArrayList<FilterItem>) {
        loaded = ArrayList(alData.filter { it.id != 0 })
        if (status.equals(ALL, ignoreCase = true)) super.setItems(alData) else show()
    }

    fun setItems(checks: Hashtable<Int, FilterLiveTrackingCheck>, search: String?, status: String) {
        this.checks = checks
        this.status = status
        loaded.forEach { item -> checks[item.id]?.let { item.isCheck = it.isChecked } }
        show()
        if (!search.isNullOrEmpty()) filter.filter(search)
    }

    private fun show() = super.setItems(ArrayList(loaded.filter {
        status.equals(ALL, ignoreCase = true) || status.equals(checks[it.id]?.status, ignoreCase = true)
    }))

    fun setListener(listener: TrackingAdapterListener) = setListener(object : CheckItemChangeListener {
        override fun onCheckItemChanged() = listener.onObjectCountChanged()
    })

    /** Keeps the ticked objects as the applied selection. */
    fun saveSelection() {
        saved = getSelectedIds().split(",").mapNotNull { it.toIntOrNull() }.toSet()
    }

    /**
     * Ticks the objects of the applied selection among those shown (every shown object while
     * nothing was applied), so that a status change keeps to the applied objects.
     */
    fun selectFilteredItems() {
        items.filter { it.id != 0 }.forEach { it.isCheck = saved?.contains(it.id) ?: true }
        items.firstOrNull { it.id == 0 }?.isCheck = items.all { it.id == 0 || it.isCheck }
        notifyDataSetChanged()
    }

    private companion object {
        const val ALL = "all"
    }
}
