/*
 * Shows the location of one rent status entry on a map. onCreate reads the serialized item from
 * the "dataItem" extra, hides the detail info panel and titles the screen with the vehicle name.
 * The showLocation override then centres the map on the item's coordinates and adds a marker drawn
 * from a drawable. The item is stored in a field in onCreate and read later by showLocation.
 */
package welratec.trakzee.vor.reports.rentstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseMapActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import ui.binding.JobDetailMapBinding
import rent.RentStatusItem

class RentStatusDetailMapActivity : BaseMapActivity<JobDetailMapBinding>(JobDetailMapBinding::inflate) {
    private var rentStatusItem: RentStatusItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        binding.panelDetail.infoLayout.visibility = View.GONE
        // A missing extra fails this non-null cast and throws.
        rentStatusItem = intent.getSerializableExtra("dataItem") as RentStatusItem
        // The vehicle name must be non-null or this line throws.
        val message = rentStatusItem!!.vehicleName!!
        setActionBarTitleText(message)

    }

    override fun getMapContainerId() = R.id.mapContainer

    private fun createMarkerBitmap(): Bitmap {
        val bitmap: Bitmap
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        if (drawable == null) {
            // Blank 20x20 marker when the drawable cannot be loaded
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds span the whole canvas, so the drawable fills a bitmap of its own intrinsic
            // size.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun showLocation() {
        try {
            // A null item or coordinate throws here; the catch below only prints it, so the map is
            // neither zoomed nor marked.
            val latLng = LatLng(
                rentStatusItem?.latitude!!, rentStatusItem?.longitude!!,
            )
            zoomMap(latLng)
            addMarker(
                latLng,
                createMarkerBitmap()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
