/*
 * Shows one utilization summary entry on a map. onCreate reads the serialized item and the vehicle
 * number from the launching intent and sets the title from the number. setupMap then
 * centres the camera on the item's coordinates and drops a marker drawn by createMarkerBitmap. It
 * also fills the info panel with the location and hides the duration, date-time and event rows.
 * The item is held in a lateinit field, so setupMap depends on onCreate having stored it
 * first.
 */
package welratec.trakzee.reports.utilization

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.UtilizationSummaryItem
import xf.BaseActivity

class UtilizationMapActivity : BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var utilizationSummaryItem: UtilizationSummaryItem

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        showBackButton()
        if (intent != null) {
            // The extra must hold a UtilizationSummaryItem, because this cast has no null
            // fallback, unlike the title below, which falls back to an empty string.
            utilizationSummaryItem = intent.getSerializableExtra("utilizationSummaryData") as UtilizationSummaryItem
            setActionBarTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun setupMap() {
        // Any failure is caught and only printed, including reading the lateinit item before it
        // was set, and the steps after the failing one are skipped.
        try {
            moveCamera(utilizationSummaryItem.lat, utilizationSummaryItem.lng)
            addMarker(
                LatLng(utilizationSummaryItem.lat, utilizationSummaryItem.lng),
                createMarkerBitmap()
            )
            binding.panelMapInfo.tvLocation.text = utilizationSummaryItem.currentLocation
            binding.panelMapInfo.viewDurationRow.visibility = View.GONE
            binding.panelMapInfo.tvDateTime.visibility = View.GONE
            binding.panelMapInfo.viewEventRow.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Falls back to an empty 20x20 bitmap when the marker drawable cannot be loaded
    private fun createMarkerBitmap(): Bitmap {
        val bitmapDraw =
            ContextCompat.getDrawable(this, R.drawable.marker_point)
        var b: Bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (bitmapDraw != null) {
            b = Bitmap.createBitmap(
                bitmapDraw.intrinsicWidth,
                bitmapDraw.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            // The bounds match the canvas, so the drawable fills the whole bitmap; for example, a
            // 48x64 drawable draws into a 48x64 bitmap.
            bitmapDraw.setBounds(0, 0, canvas.width, canvas.height)
            bitmapDraw.draw(canvas)
        }

        return b
    }
}
