/*
 * Displays a single battery temperature record on a map. onCreate keeps the record and vehicle
 * number from the intent. setupMap moves the camera to the record's coordinates, places a marker
 * and shows its location in the info panel. If setupMap runs before the lateinit record is set,
 * the access throws and the surrounding catch prints it.
 */
package welratec.trakzee.reports.batterytemperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import common.BaseActivity
import ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryTemperatureDetailItem

class BatteryTemperatureMapActivity :
    BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var batteryTemperatureDetailItem: BatteryTemperatureDetailItem

    override fun getMapContainerId(): Int {
        return com.eagleeye.gps.R.id.mapContainer
    }

    /**
     * Returns a blank 20 by 20 bitmap if the marker drawable is unavailable. Otherwise it returns
     * a bitmap matching the drawable's intrinsic size.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(
            /* context = */ this,
            /* id = */ R.drawable.marker_point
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
            // Without bounds the drawable would draw into an empty area, so it is stretched across
            // the full canvas first.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun setupMap() {
        try {
            moveCamera(batteryTemperatureDetailItem.lat, batteryTemperatureDetailItem.lng)

            addMarker(
                latLng = LatLng(batteryTemperatureDetailItem.lat, batteryTemperatureDetailItem.lng),
                icon = createMarkerBitmap()
            )
            // The info panel shows only the location, and the time and duration rows of the
            // stoppage layout are hidden.
            binding.stoppageInfo.tvLocation.text = batteryTemperatureDetailItem.location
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
            // The key here is "BatteryDetailData", and lookups are case-sensitive. A missing or
            // differently typed extra makes this cast throw.
            batteryTemperatureDetailItem =
                it.getSerializableExtra("BatteryDetailData") as BatteryTemperatureDetailItem
            setVehicleNo(it.getStringExtra("vehicleNo") ?: "")
        }
    }
}
