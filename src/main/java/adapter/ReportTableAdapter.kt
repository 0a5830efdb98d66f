package adapter

import android.widget.ImageView
import android.widget.TextView
import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import rent.VehicleOnRentUtilizationReport
import table.FixTableAdapter

/**
 * The report table of a vehicle's utilization trips: a tap on a row opens the trip's playback
 * through the row listener, a tap on a header goes to the sort listener with the column's index.
 */
class ReportTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<ColumnItem>,
    bottomTexts: ArrayList<ColumnItem>,
    cornerText: String,
    rowClickListener: RowClickListener
) : FixTableAdapter<VehicleOnRentUtilizationReport>(fixTableLayout, titles, bottomTexts, cornerText) {
    interface RowClickListener {
        fun openPlayback(item: VehicleOnRentUtilizationReport)
    }

    /** What the screen hears of its columns; it asks for nothing yet. */
    interface ColumnClickListener

    private var columnClickListener: ColumnClickListener? = null

    init {
        setItemClickListener { rowClickListener.openPlayback(it) }
    }

    fun setColumnClickListener(listener: ColumnClickListener) {
        columnClickListener = listener
    }

    fun setOnSortClickListener(listener: (Int, ImageView, TextView) -> Unit) = setOnHeaderClickListener(listener)

    fun sort(column: Int, comparator: Comparator<VehicleOnRentUtilizationReport>) = sortColumn(column, comparator::compare)
}
