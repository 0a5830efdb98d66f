/*
 * Shows fuel event rows in a FixTableLayout through FixTableAdapter and passes the tapped row's
 * item to the given listener.
 */
package reportadapter

import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import table.FixTableAdapter
import welratec.trakzee.models.FuelEventDetailItem

/** The fuel event table: a tapped row goes to the listener. */
class TableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<ColumnItem>,
    bottomTexts: ArrayList<ColumnItem>,
    cornerText: String,
    listener: Listener
) : FixTableAdapter<FuelEventDetailItem>(fixTableLayout, titles, bottomTexts, cornerText) {
    interface Listener {
        fun onItemClick(item: FuelEventDetailItem)
    }

    init {
        // The base adapter puts this listener on every cell of a row, so a tap anywhere in a row
        // reports that row's item.
        setItemClickListener { listener.onItemClick(it) }
    }
}
