/*
 * The dashboard charts' marker rounds the touched entry's x to an index into its label list. It
 * shows that label on the given background drawable, then lets the base marker refresh, and sits
 * centred above the touched point.
 */
package dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import base.BaseMarkerView
import com.eagleeye.gps.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.widget.DashboardLabelTextView
import kotlin.math.roundToInt

/** The markers of the dashboard's charts. */
object DashboardChartMarkers {

    /** Shows the label of the touched entry's x index, above the touch point. */
    class LabelMarkerView(
        context: Context, layoutResource: Int, private val labels: List<String>, bitmap: Bitmap,
        private val background: Int
    ) : BaseMarkerView(context, layoutResource, bitmap) {

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvValue = findViewById<DashboardLabelTextView>(R.id.tvValue)
            // Rounding maps x 2.6 to index 3. An index outside the list shows an empty string
            // instead of throwing.
            tvValue.text = labels.getOrElse(e.x.roundToInt()) { "" }
            tvValue.background = ContextCompat.getDrawable(context, background)
            super.refreshContent(e, highlight)
        }

        /**
         * The offset of minus half the width and minus the full height puts the marker's bottom
         * centre on the touched point.
         */
        override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), -height.toFloat())
    }
}
