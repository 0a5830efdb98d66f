package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R

/**
 * The playback screen is not in the first commit. This is the shortest screen its callers need:
 * it opens with the vehicle and the time window (from, to in epoch milliseconds) they hand over
 * and shows them.
 */
class PlaybackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.playback) + ": vehicle " + intent.getIntExtra("vehicleId", 0) +
                ", from " + intent.getLongExtra("from", 0) + " to " + intent.getLongExtra("to", 0)
        })
    }
}
