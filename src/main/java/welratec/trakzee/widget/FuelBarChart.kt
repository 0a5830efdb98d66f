package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import welratec.trakzee.models.FuelFillDrainWithGraphItem.FuelDetailGraphData

/**
 * The fuel fill and drain bar chart: a bar a day for fills and one for drains, each entry labelled
 * with its date and kind for the marker. With no days the chart hides and the no-data text shows.
 */
class FuelBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {

    fun setAxisColors(xColor: Int, yColor: Int) {
        xAxis.axisLineColor = xColor
        axisLeft.axisLineColor = yColor
        axisRight.axisLineColor = yColor
    }

    fun drawBars(dayRange: Int, step: Int, tvNoData: TextView, graphData: ArrayList<FuelDetailGraphData>) {
        val empty = graphData.isEmpty()
        tvNoData.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            clear()
            return
        }
        val fills = graphData.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.fill).apply { data = "${item.rdate} Fill" }
        }
        val drains = graphData.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.drain).apply { data = "${item.rdate} Drain" }
        }
        xAxis.valueFormatter = IndexAxisValueFormatter(graphData.map { it.rdate }.toTypedArray())
        xAxis.granularity = step.toFloat()
        xAxis.labelCount = minOf(dayRange, graphData.size)
        data = BarData(
            BarDataSet(fills, context.getString(R.string.fill)).apply {
                color = ContextCompat.getColor(context, R.color.running)
            },
            BarDataSet(drains, context.getString(R.string.drain)).apply {
                color = ContextCompat.getColor(context, R.color.stop)
            }
        ).apply {
            // A day's fill and drain bars stand side by side, centred on the day's label.
            barWidth = 0.4f
            groupBars(-0.5f, 0.2f, 0f)
        }
        invalidate()
    }
}
