/*
 * Shows a single fuel event on a map. onCreate reads the event item and the vehicle number from
 * the intent. setupMap, a BaseMapActivity hook, centres the map on the event, adds a marker and
 * fills the location in the shared stoppage info panel. It also hides that panel's arrival,
 * departure and stay rows.
 */
package welratec.trakzee.reports.fuelevent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.FuelEventDetailItem
import common.BaseMapActivity

class FuelEventMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned in onCreate; setupMap depends on it being set first.
     */
    private lateinit var fuelEventDetailItem: FuelEventDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        showBackButton()

        if (intent != null) {
            fuelEventDetailItem =
                intent.getSerializableExtra("fuelEventDetailData") as FuelEventDetailItem
            setActionBarTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun setupMap() {
        // If the item was never assigned, the lateinit read throws, and the catch below only
        // prints it.
        try {
            centerMap(fuelEventDetailItem.lat, fuelEventDetailItem.lng)

            addMarker(
                LatLng(
                    fuelEventDetailItem.lat,
                    fuelEventDetailItem.lng
                ),
                createMarkerBitmap()
            )

            binding.infoPanel.tvLocation.text = fuelEventDetailItem.location
            binding.infoPanel.tvDurationTitle.text = "${getString(R.string.duration)} - "
            binding.infoPanel.arrivalRow.visibility = View.GONE
            binding.infoPanel.departureRow.visibility = View.GONE
            binding.infoPanel.stayRow.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        // A blank 20×20 bitmap is returned when the drawable cannot be loaded; otherwise the
        // bitmap takes the drawable's intrinsic size.
        val width = 20
        val height = 20
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds cover the whole canvas, so the drawable fills the bitmap exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        return bitmap
    }
}
