/*
 * The battery readings are drawn as one line on a LineChart that spans the view's width at a fixed
 * height of 240 dp. setData replaces the chart's data with a single data set and then redraws.
 */
package chart

import android.content.Context
import com.eagleeye.gps.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import common.ChartView
import welratec.trakzee.models.BatteryGraphModel

/** The battery temperature line: a point per reading, in the order the server sends them. */
class LineChartView(context: Context) : ChartView<BatteryGraphModel>(context) {
    val chart = LineChart(context)

    init {
        chart.setNoDataText(context.getString(R.string.no_data))
        // The height converts 240 dp to pixels. At a density of 2.0 it is 480 px, and toInt drops
        // any fraction.
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
    }

    override fun setData(list: List<BatteryGraphModel>) {
        // x is the reading's position in the list, so points are evenly spaced: the third reading
        // sits at x = 2.
        val entries = list.mapIndexed { index, item -> Entry(index.toFloat(), item.temperature.toFloat()) }
        chart.data = LineData(listOf(LineDataSet(entries, context.getString(R.string.temperature))))
        chart.invalidate()
    }
}
