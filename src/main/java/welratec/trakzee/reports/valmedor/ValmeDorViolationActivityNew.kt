package welratec.trakzee.reports.valmedor

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R
import welratec.trakzee.models.ValmeDorSummaryItem

/**
 * The eco-driving violation screen is not in the first commit. This is the shortest screen its
 * caller needs: it opens with the driver's summary row and the date range (from, to in epoch
 * milliseconds) handed over, and shows them.
 */
class ValmeDorViolationActivityNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getSerializableExtra("valmeDorSummary") as ValmeDorSummaryItem.ValmeDorSummary?
        setContentView(TextView(this).apply {
            text = getString(R.string.violations) + ": " + item?.driverName + " (" + item?.violations + ")" +
                ", from " + intent.getLongExtra("from", 0) + " to " + intent.getLongExtra("to", 0)
        })
    }
}
