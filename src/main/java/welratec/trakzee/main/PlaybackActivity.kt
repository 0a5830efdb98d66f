package welratec.trakzee.main

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.fleet.ui.PlaybackFilterDialog
import com.eagleeye.gps.R
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * The playback screen is not in the first commit. This is the shortest screen its callers need:
 * its layout (activity_playback, made by PlaybackBindingInflater) opens with the vehicle and the
 * time window (from, to in epoch milliseconds) they hand over and shows them. Its Settings button
 * opens the playback settings (PlaybackFilterDialog), and the screen shows the last change the
 * settings hand it.
 */
class PlaybackActivity : AppCompatActivity(), PlaybackFilterDialog.FilterListener {
    /** The speed the speed filter starts from when it is switched on (km/h). */
    var defaultSpeed = 60
    var isConfigChanged = false
        private set
    private lateinit var lastChange: TextView
    private val progress by lazy { KProgressHUD.create(this) }

    /** One settings dialog for the screen: each dialog observes the settings for the screen's whole life. */
    private val settings by lazy {
        PlaybackFilterDialog(this, R.style.FullScreenDialogFilter, "km/h").also {
            it.setFilterListener(this)
            it.setLoadEventVisible(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        lastChange = TextView(this)
        setContentView(PlaybackBindingInflater(layoutInflater).root.apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.playback)
                setNavigationOnClickListener { finish() }
            }
            addView(TextView(context).apply {
                text = getString(R.string.playback) + ": vehicle " + intent.getIntExtra("vehicleId", 0) +
                    ", from " + intent.getLongExtra("from", 0) + " to " + intent.getLongExtra("to", 0)
            })
            addView(Button(context).apply {
                text = getString(R.string.SETTINGS)
                setOnClickListener { settings.show() }
            })
            addView(lastChange)
        })
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    fun setConfigChanged(changed: Boolean) {
        isConfigChanged = changed
    }

    fun showProgressDialog() {
        progress.show()
    }

    fun hideProgressDialog() {
        progress.dismiss()
    }

    private fun show(change: String) {
        lastChange.text = change
    }

    override fun onSpeedFilterChanged(showSpeed: Boolean, buttonClicked: Boolean, speed: String) =
        show("speed " + (if (!showSpeed) "off" else (if (buttonClicked) ">= " else "<= ") + speed))
    override fun onStoppageFilterChanged(i: Int, showStoppage: Boolean) = show("stoppage $showStoppage >= $i")
    override fun onShowRouteChanged(isChecked: Boolean) = show("route $isChecked")
    override fun onShowInactiveChanged(isChecked: Boolean) = show("inactive $isChecked")
    override fun onShowDataPointsChanged(isChecked: Boolean) = show("data points $isChecked")
    override fun onIdleFilterChanged(isChecked: Boolean, i: Int) = show("idle $isChecked >= $i")
    override fun onShowAlertChanged(isChecked: Boolean) = show("alerts $isChecked")
    override fun onShowTollChanged(isChecked: Boolean) = show("toll $isChecked")
    override fun onShowLoadChanged(isChecked: Boolean) = show("load events $isChecked")

    companion object {
        private var instance: PlaybackActivity? = null

        /** The playback screen open now. */
        @JvmStatic
        fun getInstance(): PlaybackActivity = instance!!
    }
}
