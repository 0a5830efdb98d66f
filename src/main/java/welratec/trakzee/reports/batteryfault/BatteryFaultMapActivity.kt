/*
 * Shows one battery fault record on a map. onCreate stores the record and vehicle number from the
 * launching intent. setupMap then centres the camera on the record, adds a marker and fills the
 * location panel. Because the record is a lateinit field, a setupMap call before onCreate stores
 * it throws, and the catch block prints that error.
 */
package welratec.trakzee.reports.batteryfault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import common.BaseActivity
import ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryFaultDetailItem

class BatteryFaultMapActivity :
    BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var batteryFaultDetailItem: BatteryFaultDetailItem

    override fun getMapContainerId(): Int {
        return com.eagleeye.gps.R.id.mapContainer
    }

    /**
     * Begins with a blank 20 by 20 bitmap so that something is still returned when the drawable
     * can't be loaded. When the drawable does load, the bitmap is replaced by one sized to the
     * drawable's intrinsic width and height.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(
            /* context = */ this,
            /* id = */ com.eagleeye.gps.R.drawable.marker_point
        )
        var bitmap = Bitmap.createBitmap(
            /* width = */ 20,
            /* height = */ 20,
            /* config = */  Bitmap.Config.ARGB_8888
        )
        drawable?.let {
            bitmap = Bitmap.createBitmap(
                /* width = */ drawable.intrinsicWidth,
                /* height = */ drawable.intrinsicHeight,
                /* config = */ Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A drawable with empty bounds paints nothing, so the bounds are set to fill the whole
            // bitmap before drawing.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun setupMap() {
        try {
            moveCamera(batteryFaultDetailItem.lat, batteryFaultDetailItem.lng)

            addMarker(
                latLng = LatLng(batteryFaultDetailItem.lat, batteryFaultDetailItem.lng),
                icon = createMarkerBitmap()
            )
            // Only the location row is filled from the record, and the start, end and duration
            // rows of the shared stoppage layout are hidden.
            binding.stoppageInfo.tvLocation.text = batteryFaultDetailItem.location
            binding.stoppageInfo.startTimeRow.visibility = View.GONE
            binding.stoppageInfo.endTimeRow.visibility = View.GONE
            binding.stoppageInfo.durationRow.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
        intent?.let {
            // The extra must be a BatteryFaultDetailItem under exactly this key, because a missing
            // or differently typed value makes the cast throw.
            batteryFaultDetailItem =
                it.getSerializableExtra("batteryFaultDetailData") as BatteryFaultDetailItem
            setVehicleNo(it.getStringExtra("vehicleNo") ?: "")
        }
    }
}
