package table

import column.ColumnItem
import com.eagleeye.gps.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.models.FuelAbnormalDetailsItem

/**
 * The fuel abnormal detail table: a tap on a row goes to the screen's row listener (playback), a
 * tap on a row's chart cell hands the row on to open the fuel graph.
 */
class FuelAbnormalDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<ColumnItem>,
    bottomTextItems: ArrayList<ColumnItem>,
    cornerText: String,
    private val onDetailItemClick: OnDetailItemClickListener
) : FixTableAdapter<FuelAbnormalDetailsItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    /** A row's detail asked for: its playback, or with openGraph its fuel graph. */
    interface OnDetailItemClickListener {
        fun onDetailItemClick(item: FuelAbnormalDetailsItem, openGraph: Boolean)
    }

    init {
        val graphColumn = titles.indexOfFirst { it.key == FuelAbnormalDetailsItem.GRAPH_KEY }
        setOnRowBindListener { position, texts, _ ->
            texts.getOrNull(graphColumn)?.apply {
                setText(R.string.chart)
                setOnClickListener { onDetailItemClick.onDetailItemClick(getItem(position), true) }
            }
        }
    }
}
