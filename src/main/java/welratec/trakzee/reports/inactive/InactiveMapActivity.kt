/*
 * Shows one inactive period on a map. onCreate reads the InactiveDetailItem passed in the intent.
 * setupMap then centers the camera on its coordinates, drops a numbered marker there and fills the
 * detail panel with the duration, location, number, tinted icon and start date and time. setupMap
 * reads the lateinit item, so onCreate must have set it first; otherwise the access throws, and
 * the catch only prints the trace.
 */
package welratec.trakzee.reports.inactive

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import util.AlertIconResolver
import welratec.trakzee.models.InactiveDetailItem
import ui.binding.ActivityStoppageMapBinding
import base.BaseActivity
import base.MapUtils

class InactiveMapActivity : BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
	private lateinit var inactiveDetailItem: InactiveDetailItem
	
	override fun getMapContainerId() = R.id.mapContainer
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initToolbar()
		showBackButton()
		// The caller must put an InactiveDetailItem under this key. A missing extra yields null,
		// and this cast to a non-null type then throws.
		inactiveDetailItem = intent.getSerializableExtra("inactiveDetailItem") as InactiveDetailItem
		setTitleWithSubTitle(getString(R.string.inactive_preview))
	}
	
	override fun setupMap() {
		try {
			val stoppageMarker = AlertIconResolver(this).createMarkerBitmap(inactiveDetailItem.inactiveNo)
			moveCameraTo(inactiveDetailItem.lat, inactiveDetailItem.lng)
			MapUtils.addMarker(this, LatLng(inactiveDetailItem.lat, inactiveDetailItem.lng), stoppageMarker)
			binding.layoutDetail.tvDuration.text = inactiveDetailItem.incativeDuration
			binding.layoutDetail.tvLocation.text = inactiveDetailItem.location
			binding.layoutDetail.tvTitle.text = getString(R.string.inactive_playback)
			binding.layoutDetail.tvNumber.text=inactiveDetailItem.inactiveNo
			
			
			val drawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
			if (drawable != null) {
				val color = ContextCompat.getColor(this, R.color.inactive)
				// MULTIPLY multiplies each pixel by the inactive color, so white parts of the
				// background take that color and black parts stay black.
				drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
			}
			binding.layoutDetail.ivIcon.setImageDrawable(drawable)
			// Start date and start time are joined with one space.
			binding.layoutDetail.tvDateTime.text = "${inactiveDetailItem.startDate} ${inactiveDetailItem.startTime}"
			
			
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	
}
