package common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView as GoogleMapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import prefs.MapProvider

/**
 * Base of the screens that show a map: the map goes into the view getMapContainerId names (none
 * when it is 0), on the provider the user chose (Google, or osmdroid for OSM). Once the map is
 * ready, after the screen's onCreate, setupMap runs; the screen puts its markers, lines and camera
 * through the members here, which work the same on both providers.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflater: (LayoutInflater) -> VB) : BaseActivity<VB>(inflater) {
    private var googleMap: GoogleMap? = null
    private var osmMap: MapView? = null
    private var googleMapView: GoogleMapView? = null

    open fun getMapContainerId(): Int = 0

    /** Runs once the map is ready; by default it shows the screen's location. */
    open fun setupMap() = showLocation()

    /** Puts the screen's location on the map (screens that only show one place override it). */
    open fun showLocation() {}

    /** The map in use: a GoogleMap, an osmdroid MapView, or null before it is ready. */
    fun getMapObject(): Any? = googleMap ?: osmMap

    val mapProvider: MapProvider get() = getPrefs().getMapProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = getMapContainerId()
        if (containerId == 0) return
        val container = findViewById<ViewGroup>(containerId)
        if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            // No tiles are fetched: the map shows what the screen puts on it.
            val map = MapView(this).apply { setUseDataConnection(false) }
            container.addView(map)
            osmMap = map
            Handler(Looper.getMainLooper()).post { onMapReady() }
        } else {
            val mapView = GoogleMapView(this)
            container.addView(mapView)
            // The Google map view is handed the screen's lifecycle, as the SDK asks.
            mapView.onCreate(savedInstanceState)
            googleMapView = mapView
            mapView.getMapAsync {
                googleMap = it
                onMapReady()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        googleMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        googleMapView?.onResume()
    }

    override fun onPause() {
        googleMapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        googleMapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        googleMapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        googleMapView?.onLowMemory()
    }

    override fun onDestroy() {
        osmMap?.onDetach()
        googleMapView?.onDestroy()
        super.onDestroy()
    }

    fun initMap() {
        osmMap?.setMultiTouchControls(true)
    }

    fun setupToolbar() {
        initToolbar()
        showBackButton()
    }

    fun setToolbarTitle(title: String) = setActionBarTitleText(title)

    fun moveCamera(lat: Double, lng: Double) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), DEFAULT_ZOOM))
        osmMap?.controller?.apply {
            setZoom(DEFAULT_ZOOM.toDouble())
            setCenter(GeoPoint(lat, lng))
        }
    }

    fun zoomToLocation(latLng: LatLng) = moveCamera(latLng.latitude, latLng.longitude)
    fun zoomMap(latLng: LatLng) = zoomToLocation(latLng)

    /** Returns the marker (a Google Marker or an osmdroid Marker) for removeMapObject. */
    fun addMarker(latLng: LatLng, icon: Bitmap, anchorU: Float = 0.5f, anchorV: Float = 1.0f, rotation: Float = 0f): Any? {
        val position = latLng
        googleMap?.let {
            return it.addMarker(
                MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(anchorU, anchorV).rotation(rotation)
            )
        }
        val map = osmMap ?: return null
        val marker = org.osmdroid.views.overlay.Marker(map).apply {
            this.position = GeoPoint(position.latitude, position.longitude)
            this.icon = BitmapDrawable(resources, icon)
            setAnchor(anchorU, anchorV)
            this.rotation = rotation
        }
        return addOverlay(marker)
    }

    /** The same, with a drawable (none gives the default marker) as the icon. */
    fun addMarker(position: LatLng, icon: Drawable?, anchorU: Float = 0.5f, anchorV: Float = 1.0f): Any? =
        addMarker(position, icon?.let { toBitmap(it) } ?: util.AlertIconResolver(this).getMarkerBitmap(R.drawable.marker_point), anchorU, anchorV)

    private fun toBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** Returns the line (a Google Polyline or an osmdroid Polyline) for removeMapObject. */
    fun drawPolyline(color: Int = Color.BLUE, width: Int = 6, path: List<LatLng>): Any? {
        googleMap?.let {
            return it.addPolyline(PolylineOptions().addAll(path).color(color).width(width.toFloat()))
        }
        val map = osmMap ?: return null
        val line = org.osmdroid.views.overlay.Polyline(map).apply {
            setPoints(path.map { GeoPoint(it.latitude, it.longitude) })
            outlinePaint.color = color
            outlinePaint.strokeWidth = width.toFloat()
        }
        return addOverlay(line)
    }

    fun removeMapObject(mapObject: Any) {
        when (mapObject) {
            is Marker -> mapObject.remove()
            is Polyline -> mapObject.remove()
            is Overlay -> {
                osmMap?.overlays?.remove(mapObject)
                osmMap?.invalidate()
            }
        }
    }

    /** Fits the camera to every point, keeping padding pixels free at the edges. */
    fun zoomToBounds(padding: Int, path: List<LatLng>, animate: Boolean) {
        if (path.isEmpty()) return
        googleMap?.let {
            val bounds = LatLngBounds.Builder().apply { path.forEach { p -> include(p) } }.build()
            val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            if (animate) it.animateCamera(update) else it.moveCamera(update)
        }
        osmMap?.zoomToBoundingBox(
            BoundingBox.fromGeoPoints(path.map { GeoPoint(it.latitude, it.longitude) }), animate, padding
        )
    }

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    /** What the map holds, one line each, as a run prints it. */
    fun describeMap(): String = googleMap?.toString() ?: osmMap?.let { map ->
        "osmdroid map: center ${map.mapCenter} zoom ${map.zoomLevelDouble}" +
            map.overlays.joinToString("") { "\n  " + describeOverlay(it) }
    } ?: "no map"

    private fun describeOverlay(overlay: Overlay): String = when (overlay) {
        is org.osmdroid.views.overlay.Marker -> "marker ${overlay.position}" + if (overlay.isDraggable) " draggable" else ""
        is org.osmdroid.views.overlay.Polygon -> "polygon ${overlay.actualPoints}"
        is org.osmdroid.views.overlay.Polyline -> "polyline ${overlay.actualPoints}"
        else -> overlay.javaClass.simpleName
    }

    private fun addOverlay(overlay: Overlay): Overlay {
        osmMap?.overlays?.add(overlay)
        osmMap?.invalidate()
        return overlay
    }

    // The same members as the screens call them.
    fun initViews() = initMap()
    fun setupViews() = initMap()
    fun initializeMapOptions() = initMap()
    fun initializeDefaultMap() = setupToolbar()
    fun setTitleText(title: String) = setToolbarTitle(title)
    fun setTitleWithSubTitle(title: String) = setToolbarTitle(title)
    fun setVehicleNo(vehicleNo: String) = setToolbarTitle(vehicleNo)
    fun isNetworkAvailable() = isLocationEnabled()
    fun isInternetAvailable() = isLocationEnabled()
    fun showLoading(show: Boolean) = setLoader(show)
    fun getSessionHelper() = getPrefs()
    fun getAppPreferences() = getPrefs()
    val startCalendar get() = fromCalendar
    val endCalendar get() = toCalendar
    fun moveToLocation(lat: Double, lng: Double) = moveCamera(lat, lng)
    fun centerMap(lat: Double, lng: Double) = moveCamera(lat, lng)
    fun setMapLocation(lat: Double, lng: Double) = moveCamera(lat, lng)
    fun moveCameraTo(lat: Double, lng: Double) = moveCamera(lat, lng)
    fun addPolyline(color: Int, width: Int, path: List<LatLng>) = drawPolyline(color, width, path)
    fun removeMarker(marker: Any) = removeMapObject(marker)
    fun removeMapMarker(marker: Any) = removeMapObject(marker)
    fun removePolyline(polyline: Any) = removeMapObject(polyline)
    fun zoomToRoute(padding: Int, path: List<LatLng>, animate: Boolean) = zoomToBounds(padding, path, animate)
    fun fitBounds(pathPoints: List<LatLng>, zoomToBounds: Boolean) = zoomToBounds(BOUNDS_PADDING, pathPoints, zoomToBounds)
    fun zoomToPath(path: List<LatLng>, isAutoZoom: Boolean) = zoomToBounds(BOUNDS_PADDING, path, isAutoZoom)
    fun setBoundsPadding(left: Int, top: Int, right: Int, bottom: Int) = setMapPadding(left, top, right, bottom)
    fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) = setMapPadding(left, top, right, bottom)
    fun showLoading() = setLoader(true)
    fun hideLoading() = setLoader(false)

    /** Removes everything the screen put on the map. */
    fun clearMap() {
        googleMap?.clear()
        osmMap?.overlays?.clear()
        osmMap?.invalidate()
    }

    fun setMarkerVisible(marker: Any, visible: Boolean) {
        when (marker) {
            is Marker -> marker.isVisible = visible
            is org.osmdroid.views.overlay.Marker -> marker.setVisible(visible)
        }
        osmMap?.invalidate()
    }

    private var markerClickListener: ((Any, Any) -> Unit)? = null
    private val markerTags = HashMap<Any, Any>()

    private fun onMapReady() {
        setupMap()
        initMapAndObservers()
    }

    /** Runs once the map is ready, after setupMap: screens start their timers and observers here. */
    open fun initMapAndObservers() {}

    /** A tapped marker that was added with a tag goes to the listener with that tag. */
    fun setMarkerClickListener(listener: (Any, Any) -> Unit) {
        markerClickListener = listener
        googleMap?.setOnMarkerClickListener { onMarkerTapped(it) }
    }

    fun tagMarker(marker: Any, tag: Any) {
        markerTags[marker] = tag
        (marker as? org.osmdroid.views.overlay.Marker)?.setOnMarkerClickListener { m, _ -> onMarkerTapped(m) }
    }

    /** What a tap on the marker does: true when a listener took it. */
    fun onMarkerTapped(marker: Any): Boolean {
        val tag = markerTags[marker] ?: return false
        val listener = markerClickListener ?: return false
        listener(marker, tag)
        return true
    }

    fun fitCameraToPoints(padding: Int, points: List<LatLng>, animate: Boolean) = zoomToBounds(padding, points, animate)
    fun moveCameraTo(latLng: LatLng) = moveCamera(latLng.latitude, latLng.longitude)

    /** The maps here draw no scale bar; the margins are kept for the screen's layout. */
    var scaleViewMargin = intArrayOf(0, 0, 0, 0)
        private set

    fun setScaleViewMargin(left: Int, top: Int, right: Int, bottom: Int) {
        scaleViewMargin = intArrayOf(left, top, right, bottom)
    }

    fun isInForeground(): Boolean = lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    companion object {
        const val DEFAULT_ZOOM = 15f
        const val BOUNDS_PADDING = 100
    }
}
