/*
 * Draws one page of the engine temperature report as a line chart under a title. setData stores
 * the model, title and page and redraws. onViewCreated draws as well, so data given before the
 * view exists appears once the chart is made, while show() returns early as long as there is no
 * chart. With no graph rows the chart is cleared to its no-data text.
 */
package graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eagleeye.gps.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import welratec.trakzee.models.EngineTemperatureDetailModel

/**
 * A graph page of the engine temperature report: page 0 the temperature against the engine load,
 * page 1 the temperature reading by reading in time.
 */
class ReportGraphFragment : Fragment() {
    private var chart: LineChart? = null
    private var titleView: TextView? = null
    private var model: EngineTemperatureDetailModel? = null
    private var title = ""
    private var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleView = TextView(context)
        chart = LineChart(context).apply { setNoDataText(getString(R.string.no_data)) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(chart, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show()
    }

    fun setData(model: EngineTemperatureDetailModel?, title: String, position: Int) {
        this.model = model
        this.title = title
        this.position = position
        show()
    }

    private fun show() {
        val chart = chart ?: return
        titleView?.text = title
        val rows = model?.reportGraphData
        if (rows.isNullOrEmpty()) {
            chart.clear()
            return
        }
        // Page 0 plots temperature against load, sorted by load so the line runs left to right.
        // Any other page plots readings in time order with x as the reading's index, so readings
        // 0, 1 and 2 sit evenly spaced whatever their time gaps.
        val entries = if (position == 0) {
            rows.sortedBy { it.load }.map { Entry(it.load.toFloat(), it.temperature.toFloat()) }
        } else {
            rows.sortedBy { it.timeMilli }.mapIndexed { index, row -> Entry(index.toFloat(), row.temperature.toFloat()) }
        }
        chart.data = LineData(listOf(LineDataSet(entries, getString(R.string.temperature))))
        chart.invalidate()
    }
}
