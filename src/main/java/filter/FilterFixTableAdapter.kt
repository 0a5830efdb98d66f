package filter

import android.widget.TextView
import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import table.FixTableAdapter
import welratec.trakzee.models.FuelUsageDetailItem

/**
 * The fuel usage trips in the report table: the start time heads the first column, a tap on a
 * header goes to the sort listener, a tap on a trip to the listener's showTripOnMap.
 */
class FilterFixTableAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<ColumnItem>,
    items: ArrayList<FuelUsageDetailItem>,
    startTimeTitle: String,
    listener: OnItemClickListener
) {
    interface OnItemClickListener {
        fun showTripOnMap(item: FuelUsageDetailItem)
    }

    private val table = FixTableAdapter<FuelUsageDetailItem>(fixTableLayout, titleItems, ArrayList(), startTimeTitle)

    init {
        table.setItems(items)
        table.setItemClickListener { listener.showTripOnMap(it) }
    }

    val items: ArrayList<FuelUsageDetailItem> get() = table.getItems()
    val itemCount: Int get() = table.getItems().size

    fun setItems(list: List<FuelUsageDetailItem>) = table.setItems(list)
    fun clearItems() = table.clearItems()
    fun setSortListener(listener: (Int, String, TextView) -> Unit) = table.setSortClickListener(listener)
    fun sortItems(column: Int, comparison: (FuelUsageDetailItem, FuelUsageDetailItem) -> Int) =
        table.sortColumn(column, comparison)
}
