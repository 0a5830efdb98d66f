package formatter

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/** A y axis label as a whole number. */
class AxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
}
