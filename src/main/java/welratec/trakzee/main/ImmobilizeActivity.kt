package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R

/**
 * The immobilize screen is not in the first commit. This is the shortest screen its caller (the
 * single vehicle screen's Immobilize button) needs: it shows the vehicle it was opened for.
 */
class ImmobilizeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.immobilize) + ": " + intent.getStringExtra("vehicleNumber") +
                " (IMEI " + intent.getStringExtra("imeiNo") + ")"
        })
    }
}
