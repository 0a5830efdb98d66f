package welratec.trakzee.reports.fuelusage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.models.FuelUsageDetailItem

/**
 * The fuel usage trip's map is not in the first commit. This is the shortest screen its caller
 * needs: it opens with the trip, the vehicle and the trip's window (from, to in epoch
 * milliseconds) and shows them.
 */
class FuelUsageDetailMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trip = intent.getSerializableExtra("tripDetailData") as FuelUsageDetailItem?
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("vehicleNo")} (${intent.getIntExtra("vehicleId", 0)}): " +
                "${trip?.startLocation} -> ${trip?.reachLocation}, from ${intent.getLongExtra("from", 0)} " +
                "to ${intent.getLongExtra("to", 0)}"
        })
    }
}
