/*
 * Shows driver summary rows in a FixTableLayout and turns each row's violations cell into a link
 * to that driver's violations.
 */
package reporttables

import app.valmedor.ValmeDorFilterListener
import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import table.FixTableAdapter
import welratec.trakzee.models.ValmeDorSummaryItem

/** The eco-driving summary's table: a tap on a driver's violations cell opens the violations. */
class ValmeDorTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<ColumnItem>,
    bottomTexts: ArrayList<ColumnItem>,
    cornerText: String,
    private val listener: ValmeDorFilterListener
) : FixTableAdapter<ValmeDorSummaryItem.ValmeDorSummary>(fixTableLayout, titles, bottomTexts, cornerText) {
    init {
        // Is -1 when no title has the key violations; getOrNull then yields null, so no cell gets
        // a listener.
        val column = titles.indexOfFirst { it.key == "violations" }
        // Runs after a row's cells are filled, and setting it re-renders the table; the cell's
        // click listener replaces the one the base set on that cell.
        setOnRowBindListener { position, texts, _ ->
            texts.getOrNull(column)?.setOnClickListener { listener.openViolations(getItem(position)) }
        }
    }
}
