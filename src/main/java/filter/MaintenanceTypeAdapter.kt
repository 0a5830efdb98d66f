package filter

import android.content.Context

/**
 * The maintenance type list of the maintenance filter: a check list of the types (SpinnerItem),
 * several ticked at once; the selected id is the ticked types' ids, comma-separated, "" for none.
 */
class MaintenanceTypeAdapter(context: Context) : SpinnerFilterAdapter(context) {
    private var listener: MaintenanceSelectionListener? = null

    init {
        setSingleSelectMode(false)
    }

    fun clearData() = clearItems()

    fun getSelectedId(): String = getSelectedIds()

    /** Ticks the types whose ids are in the comma-separated list and unticks the others. */
    fun setSelectedId(ids: String) {
        val wanted = ids.split(",")
        getAllItems().forEach { it.isChecked = it.spinnerId in wanted }
        notifyDataSetChanged()
    }

    fun resetFilter() = refreshFilter()

    fun setListener(listener: MaintenanceSelectionListener) {
        this.listener = listener
    }

    interface MaintenanceSelectionListener
}
