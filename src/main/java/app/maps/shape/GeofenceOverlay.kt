/*
 * Draws a geofence on whichever map the provider names: each added point gets a centred marker,
 * and the outline is rebuilt from every point so far. The private constructor parses the colours
 * and keeps the context as a Listener if it is one. Each public constructor then sets only the
 * Google or only the OSM map and icon. addPoint casts its point, so it needs LatLng on Google and
 * GeoPoint on OSM; after drawing, it hands the point list to the listener.
 */
package app.maps.shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import maps.MapProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * Shows a geofence on a Google or an OSM map: a marker with the point icon at each point added
 * and the fence's outline through all of them. A context that is a Listener hears the points
 * each time one is added.
 */
class GeofenceOverlay private constructor(
    context: Context,
    private val mapProvider: MapProvider,
    strokeColor: String,
    fillColor: String
) {
    interface Listener {
        fun onItemsLoaded(items: List<Any>)
    }

    /**
     * Null when the context does not implement Listener, so no one is told of points.
     */
    private val listener = context as? Listener
    private val stroke = Color.parseColor(strokeColor)
    /**
     * Keeps the colour bits and caps alpha at 0x40: "#FF0000" gives 0xFF0000 with alpha 0x40, a
     * quarter-opaque red.
     */
    private val fill = Color.parseColor(fillColor) and 0x40FFFFFF
    private val points = ArrayList<Any>()
    private var googleMap: GoogleMap? = null
    private var googleIcon: BitmapDescriptor? = null
    private var googleFence: com.google.android.gms.maps.model.Polygon? = null
    private var mapView: MapView? = null
    private var osmIcon: Drawable? = null
    private var osmFence: Polygon? = null

    constructor(context: Context, map: GoogleMap, mapProvider: MapProvider, icon: BitmapDescriptor,
                strokeColor: String, fillColor: String) : this(context, mapProvider, strokeColor, fillColor) {
        googleMap = map
        googleIcon = icon
    }

    constructor(context: Context, map: MapView, mapProvider: MapProvider, icon: Drawable,
                strokeColor: String, fillColor: String) : this(context, mapProvider, strokeColor, fillColor) {
        mapView = map
        osmIcon = icon
    }

    /** Adds a point (a LatLng on Google, a GeoPoint on OSM) and redraws the outline. */
    fun addPoint(point: Any, draggable: Boolean) {
        // Stored before the map check, so the point stays listed even when the provider's map was
        // never set.
        points.add(point)
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val map = googleMap ?: return
            map.addMarker(MarkerOptions().position(point as LatLng).icon(googleIcon).anchor(0.5f, 0.5f).draggable(draggable))
            // The old outline goes first so only one polygon shows.
            googleFence?.remove()
            googleFence = map.addPolygon(
                PolygonOptions().addAll(points.map { it as LatLng }).strokeColor(stroke).fillColor(fill)
            )
        } else {
            val map = mapView ?: return
            map.overlays.add(Marker(map).apply {
                position = point as GeoPoint
                icon = osmIcon
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                isDraggable = draggable
            })
            osmFence?.let { map.overlays.remove(it) }
            osmFence = Polygon(map).apply {
                points = this@GeofenceOverlay.points.map { it as GeoPoint }
                outlinePaint.color = stroke
                fillPaint.color = fill
            }
            // Index 0 draws the fence beneath every marker.
            map.overlays.add(0, osmFence)
            map.invalidate()
        }
        // Passes the kept list itself, not a copy.
        listener?.onItemsLoaded(points)
    }
}
