/*
 * Shows one lock/unlock event on a map, reusing the stoppage map layout. onCreate sets up the
 * default map, the map options and a generic toolbar title. The setupMap override reads the event
 * item from the intent, centers the map and adds a marker drawn from a drawable icon. It then
 * fills the detail panel with the location, the duration and a status image tinted with the idle
 * color.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import base.BaseActivity
import ui.binding.ActivityStoppageMapBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockMapActivity : BaseActivity<ActivityStoppageMapBinding>(LockUnlockBindingInflater) {

    /**
     * Assigned only in setupMap; reading it before that throws.
     */
    private lateinit var lockUnlockDetailItem: LockUnlockDetailItem

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDefaultMap()
        initializeMapOptions()
        val title = getString(R.string.map)
        setToolbarTitle(title)
    }

    override fun setupMap() {
        try {
            // A missing or wrongly typed extra throws here; the catch below prints it and leaves
            // the map and the detail panel unset.
            lockUnlockDetailItem =
                intent.getSerializableExtra("lockUnlockDetailItem") as LockUnlockDetailItem
            val latitude = lockUnlockDetailItem.lat
            val longitude = lockUnlockDetailItem.lon
            setMapLocation(latitude, longitude)

            // A new bitmap is built on each setupMap call from the report icon drawable.
            val markerBitmap=createMarkerBitmap()

            addMarker(
                LatLng(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon),
                markerBitmap
            )
            getBinding().layoutDetail.tvLocation.text = lockUnlockDetailItem.location
            getBinding().layoutDetail.tvDuration.text = lockUnlockDetailItem.duration
            // The label is the string resource with " : " appended.
            getBinding().layoutDetail.tvDurationLabel.text = getString(R.string.duraion) + " : "

            // getDrawable may return null; the safe call then skips tinting, and setImageDrawable
            // receives null, which clears the image.
            val d = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            // MULTIPLY multiplies each pixel by the idle color, so white areas take that color and
            // transparent areas stay transparent.
            d?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.idle),
                PorterDuff.Mode.MULTIPLY
            )
            getBinding().layoutDetail.ivStatus.setImageDrawable(d)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Falls back to an empty 20x20 bitmap when the icon cannot be loaded.
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_report_map_icon)
        // New bitmaps start fully transparent, so this 20x20 default is returned blank if the
        // drawable is missing.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            // The bitmap is sized to the drawable's intrinsic size, and its bounds cover the whole
            // canvas, so the icon fills the bitmap exactly.
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }
}
