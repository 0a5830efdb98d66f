/*
 * Shows one idle period on a map. onCreate reads an IdleDetailItem from the launching intent, and
 * setupMap uses it to center the camera on its coordinates, place a marker whose icon is chosen by
 * the idle number, and fill the detail panel with the location, duration, number and start date
 * and time.
 */
package welratec.trakzee.reports.idle

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import ui.binding.ActivityStoppageMapBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import util.AlertIconResolver
import welratec.trakzee.models.IdleDetailItem
import xf.BaseActivity

class IdleMapActivity() : BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    override fun getMapContainerId(): Int = R.id.mapContainer

    /**
     * Assigned from the "idleDetailItem" intent extra in onCreate. The cast throws if that extra
     * is missing or of another type, and setupMap reads this field, so it must be assigned before
     * setupMap runs.
     */
    private lateinit var idleDetailItem: IdleDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        initViews()
        idleDetailItem = intent.getSerializableExtra("idleDetailItem") as IdleDetailItem
        setTitleText(getString(R.string.idle_preview))
    }

    @SuppressLint("SetTextI18n")
    override fun setupMap() {
        try {
            val iconResolver = AlertIconResolver(this)
            val iconBitmap = iconResolver.getIconFor(idleDetailItem.idleNo)

            moveCamera(idleDetailItem.lat, idleDetailItem.lon)
            addMarker(
                LatLng(idleDetailItem.lat, idleDetailItem.lon),
                iconBitmap
            )

            binding.panelStoppageDetail.tvLocation.text = idleDetailItem.location
            binding.panelStoppageDetail.tvDuration.text = idleDetailItem.duration
            binding.panelStoppageDetail.tvTitle.text = getString(R.string.idle_playback)
            binding.panelStoppageDetail.tvStoppageNo.text = idleDetailItem.idleNo

            // The shared stoppage background is tinted with the idle color in MULTIPLY mode. If
            // the drawable is null, the image view is given null and shows no icon.
            val drawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            if (drawable != null) {
                val color = ContextCompat.getColor(this, R.color.idle)
                val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                drawable.colorFilter = filter
            }
            binding.panelStoppageDetail.ivStoppageIcon.setImageDrawable(drawable)

            binding.panelStoppageDetail.tvStartTime.text = idleDetailItem.startDate + " " + idleDetailItem.startTime

        } catch (e: Exception) {
            // Any exception in this setup, such as an unassigned item, is only printed, so the map
            // and panel can be left partly filled.
            e.printStackTrace()
        }
    }
}
