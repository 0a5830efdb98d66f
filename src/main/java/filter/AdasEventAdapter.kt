package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterBinding
import welratec.trakzee.models.AdasEventFilterModel
import utils.onClick

/**
 * Adapter for displaying ADAS event filter options using a checkbox-style UI.
 * Items are checked independently; the "All" entry (id 0) checks or unchecks every event.
 *
 * @param mContext Context used to load the "All" label
 */
class AdasEventAdapter(mContext: Context) :
    FilterAdapter<AdasEventFilterModel, LayFilterBinding>(LayFilterBinding::inflate) {

    private val context: Context = mContext
    private var selectAll = false
    private var selectedId = 0
    private var listener: AdasEventChangeListener? = null

    /**
     * Sorts the ADAS events by name (case-insensitive) and adds an "All" item at position 0.
     */
    override fun setItems(TestModels: ArrayList<AdasEventFilterModel>) = with(TestModels) {
        // Sorting ignores case, unlike the name comparators, and sorts the caller's list in place.
        this.sortWith(Comparator { model, model1 ->
            model.adasEvent.compareTo(model1.adasEvent, ignoreCase = true)
        })
        replaceItems(this)
        val adasEvent = AdasEventFilterModel()
        adasEvent.adasEventId = 0
        adasEvent.adasEvent = context.getString(R.string.all)
        // Evaluated after replaceItems and before "All" is added, so it compares the checked
        // events with all events.
        adasEvent.isCheck = selectedCount == currentItems.size
        // "All" is always added, even to an empty list, so setItems never leaves the adapter
        // empty.
        add(0, adasEvent)
        notifyDataSetChanged()
    }

    /**
     * Returns a comma-separated string of selected ADAS event IDs.
     * In single-selection mode, returns the selected ID.
     */
    fun getSelectedIds(): String {
        val selectedNames = StringBuilder()
        // selectAll is never set to true in this class, so ids are normally collected from the
        // checked items.
        if (selectAll) return selectedId.toString()

        for (obj in currentItems) {
            if (obj.adasEventId != 0 && obj.isCheck) {
                selectedNames.apply {
                    // Produces ids like "2,5" with no leading comma.
                    if (isNotEmpty()) append("," + obj.adasEventId) else append(obj.adasEventId)
                }
            }
        }
        return selectedNames.toString()
    }

    /**
     * Returns count of selected items (excluding placeholder items with id 0).
     */
    val selectedCount: Int
        get() {
            val items =
                getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // An empty selection counts as 0 because splitting "" yields one empty element.
            return if (!getSelectedIds().equals("", ignoreCase = true)) items.size else 0
        }

    /**
     * Finds the index of the first checked item other than "All", or 0 when there is none.
     */
    fun findFirstCheckedIndex(): Int {
        for (i in currentItems.indices) {
            if (currentItems[i].adasEventId != 0 && currentItems[i].isCheck) {
                return i
            }
        }
        return 0
    }

    /**
     * Binds each ADAS event item to the checkbox/filter layout.
     */
    override fun bind(binding: LayFilterBinding, item: AdasEventFilterModel, position: Int) =
        binding.run {
            // Clear the recycled listener before restoring state so binding does not trigger a
            // change.
            checkBox.setOnCheckedChangeListener(null)

            titleText.text = item.adasEvent
            checkBox.isChecked =
                if (selectAll) item.adasEventId == selectedId else item.isCheck

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (selectAll) {
                    selectedId = item.adasEventId
                    notifyDataSetChanged()
                } else {
                    item.isCheck = isChecked
                    // Both the unfiltered and the filtered list are updated, so the "All" state
                    // survives a filter change.
                    propagateCheck(isChecked, item, originalItems)
                    notifyDataSetChanged()
                    propagateCheck(isChecked, item, currentItems)
                }
                // The callback carries no data; the listener has to read getSelectedIds().
                listener?.onAdasEventChanged()
            }

            root.onClick {
                if (selectAll) {
                    selectedId = item.adasEventId
                    notifyDataSetChanged()
                    listener?.onAdasEventChanged()
                } else {
                    // The toggle goes through the checkbox listener, so the update and the
                    // callback happen there.
                    checkBox.isChecked = !item.isCheck
                }
            }
        }

    /**
     * Resets the filter to show the full original list.
     */
    fun resetFilter() = filter.filter("")

    /**
     * Listener to notify when any ADAS event item is selected.
     */
    interface AdasEventChangeListener {
        fun onAdasEventChanged()
    }

    /**
     * Registers a [AdasEventChangeListener] to react to selection changes.
     */
    fun setListener(onChildCheckChange: AdasEventChangeListener) {
        this.listener = onChildCheckChange
    }

    /**
     * Propagates the check/uncheck action to either all or none items,
     * and manages the "All" toggle accordingly.
     */
    private fun propagateCheck(
        isChecked: Boolean,
        item: AdasEventFilterModel,
        list: ArrayList<AdasEventFilterModel>
    ) {
        if (item.adasEventId != 0) {
            // Subtracts one for the "All" row contained in currentItems.
            val allSelected = selectedCount == currentItems.size - 1
            list.firstOrNull { it.adasEventId == 0 }?.isCheck = allSelected
        } else {
            // Selecting "All" sets every event, including "All", to the same state.
            list.forEach { it.isCheck = isChecked }
        }
    }
}
