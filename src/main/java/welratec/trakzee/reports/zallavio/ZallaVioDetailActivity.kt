package welratec.trakzee.reports.zallavio

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R
import welratec.trakzee.models.ZallaVioSummaryItem

/**
 * The AC misuse detail screen is not in the first commit. This is the shortest screen its caller
 * needs: it opens with the summary row and the date range (from, to in epoch milliseconds) handed
 * over, and shows them.
 */
class ZallaVioDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getSerializableExtra("ZallaVioSummaryData") as ZallaVioSummaryItem?
        setContentView(TextView(this).apply {
            text = getString(R.string.AC_MISUSED_SUMMARY) + ": " + item?.vehicleNo +
                ", from " + intent.getLongExtra("from", 0) + " to " + intent.getLongExtra("to", 0)
        })
    }
}
