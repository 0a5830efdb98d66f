/*
 * Shows one job checkpoint on a map. onCreate reads the TodaysJobDetailItem from the intent.
 * setupMap then places a checkpoint marker at its lat and lon, zooms there and fills the detail
 * panel. Any exception in setupMap is caught and only printed, including the one thrown when the
 * lateinit item is not yet set.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.TodaysJobDetailItem
import ui.binding.JobDetailMapBinding
import base.BaseActivity
import base.MapUtils

class JobDetailMapActivity : BaseActivity<JobDetailMapBinding>(JobDetailMapBinding::inflate) {
	private lateinit var todaysJobDetailItem: TodaysJobDetailItem
	
	override fun getMapContainerId() = binding.mapContainer.id
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initToolbar()
		showBackButton()
		// The caller must supply a TodaysJobDetailItem under this key, or the non-null cast
		// throws.
		todaysJobDetailItem = intent.getSerializableExtra("jobDetail3Item") as TodaysJobDetailItem
		setToolbarTitle(getString(R.string.job_detail_preview))
	}
	
	override fun setupMap() {
		try {
			val latitude = todaysJobDetailItem.lat
			val longitude = todaysJobDetailItem.lon
			val markerLatLng= LatLng(latitude, longitude)
			
			MapUtils.addMarker(this, markerLatLng, createCheckpointBitmap())
			zoomToLocation(LatLng(latitude, longitude))
			binding.layoutDetail.tvLocation.text = todaysJobDetailItem.location
			// Number and duration are blanked, while the title and the location both show the
			// item's location.
			binding.layoutDetail.tvNumber.text = ""
			binding.layoutDetail.tvDuration.text = ""
			binding.layoutDetail.tvTitle.text = todaysJobDetailItem.location
			binding.layoutDetail.ivIcon.setImageResource(R.drawable.ic_checkpoint_location_red)
			
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	/**
	 * Renders the checkpoint drawable at its intrinsic size into an ARGB_8888 bitmap for the
	 * marker. If the drawable cannot be loaded, it returns a blank transparent 20 by 20 bitmap
	 * instead.
	 */
	private fun createCheckpointBitmap(): Bitmap {
		// Fallback size in pixels when the drawable is missing
		val size = 20
		
		val drawable = ContextCompat.getDrawable(this, R.drawable.ic_checkpoint_location_red)
			return drawable?.let { d ->
				Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
					val canvas = Canvas(it)
					// A drawable's bounds start empty, so without this it would draw nothing; here
					// it fills the whole bitmap.
					d.setBounds(0, 0, canvas.width, canvas.height)
					d.draw(canvas)
				}
			} ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
	}
}
