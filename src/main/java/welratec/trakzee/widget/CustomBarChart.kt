package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * A bar chart of a few values, one bar per label of the formatter array. Grouped, each bar is its
 * own series named after its label, so the legend lists the periods.
 */
class CustomBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {
    private var labels: Array<String> = emptyArray()

    fun setFormatterArray(labels: Array<String>) {
        this.labels = labels
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis.granularity = 1f
    }

    fun setChartData(datList: ArrayList<Float>, color: Int, isGrouped: Boolean, rotateXLabel: Boolean) {
        val entries = datList.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        val sets = if (isGrouped) {
            entries.mapIndexed { index, entry ->
                BarDataSet(listOf(entry), labels.getOrElse(index) { "" }).apply { this.color = color }
            }
        } else {
            listOf(BarDataSet(entries, "").apply { this.color = color })
        }
        xAxis.labelRotationAngle = if (rotateXLabel) -45f else 0f
        data = BarData(*sets.toTypedArray())
        invalidate()
    }
}
