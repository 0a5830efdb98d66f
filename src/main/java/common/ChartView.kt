package common

import android.content.Context
import android.widget.FrameLayout

/** The chart of a chart report screen, above its table; each report's chart takes its rows. */
abstract class ChartView<T>(context: Context) : FrameLayout(context) {
    abstract fun setData(list: List<T>)
}
