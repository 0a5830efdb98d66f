package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R

/**
 * The share location screen is not in the first commit. This is the shortest screen its caller
 * (the single vehicle screen's Share button) needs: it shows the vehicle and the place it shares.
 */
class ShareLocationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.share) + ": " + intent.getStringExtra("vehicle_number") + ", " +
                intent.getStringExtra("location") + " (" + intent.getDoubleExtra("lat", 0.0) + ", " +
                intent.getDoubleExtra("long", 0.0) + ")"
        })
    }
}
