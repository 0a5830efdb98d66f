/*
 * Displays a job's geofence on whichever map provider the app's session store names. onCreate
 * copies geofence points from the intent into geofencePoints and picks how to read them by a
 * reportTag extra. setupMap wraps either the Google map or the osmdroid MapView in a
 * GeofenceOverlay with a black-tinted circle icon. It then calls drawGeofence, which feeds each
 * point to the overlay and zooms to the first one. The provider checks in setupMap and
 * addGeofenceMarker must agree, because the overlay gets LatLng for Google and GeoPoint otherwise.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import maps.MapProvider
import app.maps.shape.GeofenceOverlay
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.databinding.ActivityShowgeofenceBinding
import base.BaseActivity

class ShowGeofenceActivity : BaseActivity<ActivityShowgeofenceBinding>(ActivityShowgeofenceBinding::inflate), GoogleMap.OnMarkerDragListener,
	GeofenceOverlay.Listener {
	
	private var osmMapView: MapView? = null
	private var googleMap: GoogleMap? = null
	/**
	 * Stays null when the icon drawable or the map object is missing, and addGeofenceMarker then
	 * adds nothing.
	 */
	private var geofenceOverlay: GeofenceOverlay? = null
	
	/**
	 * Filled in init and read by drawGeofence. It stays empty for an unknown or missing reportTag,
	 * so nothing is drawn and the camera does not move.
	 */
	private var geofencePoints:ArrayList<TodaysJobDetailItem.GeofencePoint> = arrayListOf()
	override fun getMapContainerId() = R.id.geoFenceMapContainer
	
	override fun onMarkerDragStart(marker: Marker) {
	}
	
	override fun onMarkerDrag(marker: Marker) {
	}
	
	override fun onMarkerDragEnd(marker: Marker) {
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		init()
		// Places is initialized once per process with the key from app preferences, and later
		// launches skip this step.
		if (!Places.isInitialized()) {
			Places.initialize(this, getAppPreferences().getGoogleApiKey())
		}
	}
	
	private fun init() {
		initToolbar()
		showBackButton()
		setTitleWithSubTitle(getString(R.string.geofence))
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		toolbar?.setNavigationIcon(R.drawable.ic_close_new)
		if (intent != null) {
			val tag = intent.getStringExtra("reportTag")
			when (tag) {
				"todaysJobDetailItem" -> {
					val jobDetailItem = intent.getSerializableExtra("showGeofence") as TodaysJobDetailItem
					jobDetailItem.geofencePoint.forEach{
						geofencePoints.add(it)
						Log.e("TAG", "init: ${it.lat}", )
						Log.e("TAG", "init: ${it.lon}", )

					}
				}
				"jobDetail3Item" -> {
					val jobDetail3Item = intent.getSerializableExtra("showGeofence") as TodaysJobDetailItem
					jobDetail3Item.geofencePoint.forEach{
						geofencePoints.add(it)

					}
				}
				"objectDetailLevel3" -> {
					val todaysJobDetailItem = intent.getSerializableExtra("showGeofence") as TodaysJobDetailItem
					todaysJobDetailItem.geofencePoint.forEach{
						// This branch passes lon first and lat second to the GeofencePoint
						// constructor. The other two tags keep the original point objects.
						geofencePoints.add(TodaysJobDetailItem.GeofencePoint(it.lon, it.lat))

					}
				}
			}
		}
		toolbar?.setNavigationOnClickListener {
			onBackPressed()
		}
	}
	
	override fun setupMap() {
		val drawable = ContextCompat.getDrawable(this, R.drawable.bg_circle_edge)
		if (drawable != null) {
			val color = ContextCompat.getColor(this, R.color.black)
			// MULTIPLY by black sets every color channel to zero but keeps alpha, so the circle's
			// opaque pixels turn black.
			drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
		}
		if (VTSApplication.getInstance().getSessionStore() == MapProvider.MAP_PROVIDER_GOOGLE){
			googleMap = getMapObject() as GoogleMap?
			
			googleMap?.also {
				if (drawable != null) {
					// The Google overlay needs a BitmapDescriptor, so the drawable is rendered to
					// a bitmap. The osmdroid branch passes the Drawable itself.
					val icon = BitmapDescriptorFactory.fromBitmap(drawableToBitmap2(drawable))
					geofenceOverlay = GeofenceOverlay(this, it, MapProvider.MAP_PROVIDER_GOOGLE, icon, "#3388ff", "#3388ff")
				}
				
				// The drag listener is set even when no overlay was made, and all three drag
				// callbacks are empty.
				it.setOnMarkerDragListener(this)
			}
		}else{
			osmMapView = getMapObject() as MapView?
			osmMapView?.also {
				geofenceOverlay = if (drawable != null) {
					GeofenceOverlay(this, it, MapProvider.MAP_PROVIDER_OSM, drawable, "#3388ff", "#3388ff")
				} else {
					null
				}
			}
		}
		drawGeofence()
	}
	
	override fun onItemsLoaded(items: List<Any>) {
	}
	
	private fun drawGeofence() {
		val htPoi: ArrayList<LatLng> = arrayListOf()
		if (geofencePoints.size > 0) {
			for (i in geofencePoints.indices) {
				val geoFencePoint = geofencePoints[i]
				addGeofenceMarker(geoFencePoint.lat, geoFencePoint.lon)
				htPoi.add(LatLng(geoFencePoint.lat, geoFencePoint.lon))
			}
			// The camera goes to the first point, not the center, so for a square fence it lands
			// on one corner.
			zoomToLocation(LatLng(geofencePoints[0].lat, geofencePoints[0].lon))
		}
	}
	
	private fun addGeofenceMarker(lat: Double, lng: Double) {
		// Google takes LatLng and every other provider takes an osmdroid GeoPoint, which matches
		// the branch that built the overlay.
		val latLng: Any = when (VTSApplication.getInstance().getSessionStore()) {
			MapProvider.MAP_PROVIDER_GOOGLE -> LatLng(lat, lng)
			else -> GeoPoint(lat, lng)
		}
		geofenceOverlay?.addPoint(latLng, true)
	}
	
	/**
	 * A BitmapDrawable that holds a bitmap returns that bitmap directly. Any other drawable is
	 * drawn at its intrinsic size, or into a 1 by 1 bitmap when it reports no size, as a
	 * ColorDrawable does with -1.
	 */
	private fun drawableToBitmap2(drawable: Drawable): Bitmap {
		val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
		} else {
			Bitmap.createBitmap(
				drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
			)
		}
		if (drawable is BitmapDrawable) {
			if (drawable.bitmap != null) {
				return drawable.bitmap
			}
		}
		val canvas = Canvas(bitmap)
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}
}
