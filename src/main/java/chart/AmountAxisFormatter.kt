package chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/** A y axis label as an amount: whole values without decimals, others with up to two. */
class AmountAxisFormatter : ValueFormatter() {
    private val format = DecimalFormat("#.##")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble())
}
