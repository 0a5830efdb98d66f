/*
 * Draws an editable circle on either a Google map or an osmdroid MapView. Each method picks its
 * branch from mapProvider and casts the untyped map, circle and marker fields to that library's
 * types. show() places the circle, a center marker and a radius marker set at bearing 135 degrees
 * (south-east) and one radius away, then fits the camera. Marker moves go through
 * updateFromMarker, which either shifts the whole circle or turns the marker's distance into a new
 * radius via setRadius; Google drags have no listener here, so they reach it only when a caller
 * passes the marker in. show() draws nothing while a circle exists, so clear() must run before
 * redrawing.
 */
package app.maps.shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewTreeObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import maps.AppUtils
import maps.MapProvider
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Implements only osmdroid's drag listener; addMarker registers this object on each osmdroid
 * marker it creates.
 */
class CircleController : Marker.OnMarkerDragListener {
    /**
     * Holds a GoogleMap or an osmdroid MapView depending on which constructor ran; every use casts
     * it according to mapProvider.
     */
    private var mapView: Any? = null
    private var mapProvider: MapProvider? = null
    private var context: Context? = null
    /**
     * A BitmapDescriptor for Google or a Drawable for osmdroid, used by addMarker for both the
     * center and the radius marker.
     */
    private var centerMarkerDrawable: Any? = null
    private var strokeColor: String
    private var fillColor: String
    private var markerCollection: MarkerManager.Collection? = null
    /**
     * Untyped so they can hold either library's objects; null until show() and again after
     * clear().
     */
    private  var radiusMarker: Any? = null
    private  var centerMarker: Any? = null
    private var circleOverlay: Any? = null
    /**
     * Cached center in degrees, read by the radius branch of updateFromMarker, by setRadius and by
     * zoomToFit instead of the marker positions.
     */
    private  var centerLat: Double = 0.0
    private  var centerLng: Double = 0.0
    /**
     * Radius in meters; show() overwrites it from kilometres.
     */
    private var radius: Double = 5 * 1000.0 // meters
    private var listener: OnCircleChangeListener? = null

    /**
     * Returns a Google LatLng or an osmdroid GeoPoint depending on the provider, so callers must
     * cast; with no center marker it returns LatLng(0.0, 0.0).
     */
    fun getCenter(): Any {
        return centerMarker?.let {
            if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) (it as com.google.android.gms.maps.model.Marker).position else (it as Marker).position
        } ?: LatLng(0.0, 0.0)
    }

    fun getRadius(): Double {
        return radius
    }

    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.context = context
        this.mapView = mapView
        this.mapProvider = mapProvider
        this.centerMarkerDrawable = centerMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }

    /**
     * Google markers are added through markerCollection, which only this constructor sets; the
     * osmdroid constructor leaves it null.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        var centerMarkerDrawable = centerMarkerDrawable
        this.context = context
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = googleMap
        this.mapProvider = mapProvider
        this.centerMarkerDrawable = centerMarkerDrawable
        if (centerMarkerDrawable == null) {
            centerMarkerDrawable = BitmapDescriptorFactory.defaultMarker()
        }
        this.centerMarkerDrawable = centerMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * [center] – coordinate origin
     * [distanceMeters] – distance to move
     * [bearingDeg] – azimuth angle in degrees (0=north, 90=east, 180=south, 270=west)
     */
    private fun destinationPoint(
        center: LatLng,
        distanceMeters: Double,
        bearingDeg: Double
    ): GeoPoint {
        // Spherical great-circle destination, where distRatio is the angle travelled. E.g. center
        // (0, 0), 5000 m, bearing 135: distRatio ≈ 0.000785 rad, lat2 ≈ asin(0.000785 × cos 135°)
        // ≈ -0.0318° and lon2 ≈ +0.0318°, a point to the south-east.
        val R = 6371009.0 // Earth's mean radius in meters
        val bearing = Math.toRadians(bearingDeg)
        val distRatio = distanceMeters / R

        val lat1 = Math.toRadians(center.latitude)
        val lon1 = Math.toRadians(center.longitude)

        val lat2 = asin(
            sin(lat1) * cos(distRatio) +
                    cos(lat1) * sin(distRatio) * cos(bearing)
        )

        // atan2 keeps the longitude offset in the correct quadrant for any bearing.
        val lon2 = lon1 + atan2(
            sin(bearing) * sin(distRatio) * cos(lat1),
            cos(distRatio) - sin(lat1) * sin(lat2)
        )

        return GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }

    /**
     * Creates the shape with a 10 px stroke and the parsed colours; Color.parseColor throws on a
     * malformed colour string. osmdroid has no circle overlay, so a polygon approximating the
     * circle is built with pointsAsCircle and appended to the overlay list.
     */
    private fun addCircle(radius: Double, lat: Double, lng: Double): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return (mapView as GoogleMap).addCircle(
                CircleOptions()
                    .center(LatLng(lat, lng))
                    .radius(radius)
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokeColor))
                    .strokeWidth(10f)
                    .clickable(true)
            )
        }
        val polygon = Polygon(mapView as org.osmdroid.views.MapView)
        polygon.setPoints(Polygon.pointsAsCircle(GeoPoint(lat, lng), radius))
        polygon.fillPaint.color = Color.parseColor(fillColor)
        polygon.outlinePaint.color = Color.parseColor(strokeColor)
        // A null info window means tapping the polygon opens no popup.
        polygon.setInfoWindow(null)
        polygon.outlinePaint.strokeWidth = 10f
        (mapView as org.osmdroid.views.MapView).getOverlays().add(polygon)
        return polygon
    }

    /**
     * On Google the Circle removes itself; on osmdroid the polygon is emptied and dropped from the
     * overlay list, and the update code later refills and re-adds the same object.
     */
    private fun removeCircleShape(overlay:Any?){
        if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
            (overlay as Circle).remove()
        }else if(mapProvider == MapProvider.MAP_PROVIDER_OSM){
            (circleOverlay as Polygon).setPoints(ArrayList<GeoPoint>())//clear polygon points
            (mapView as org.osmdroid.views.MapView).getOverlays().remove(overlay as Polygon)
        }
    }

    /**
     * osmdroid markers become non-draggable on removal, so code that re-adds one must call
     * setDraggable(true) again, as updateFromMarker and setRadius do for the center marker.
     */
    private fun removeMarker(marker:Any){
        if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
            (marker as com.google.android.gms.maps.model.Marker).remove()
        }else if(mapProvider == MapProvider.MAP_PROVIDER_OSM){
            (marker as Marker).setDraggable(false)
            (mapView as org.osmdroid.views.MapView).getOverlays().remove((marker as Marker))
        }
    }
    /**
     * Once a drag ends, the state is updated and the camera refits to the new radius; onMarkerDrag
     * updates during the drag without moving the camera.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        updateFromMarker(marker)
        zoomToFit(true, radius)
    }

    override fun onMarkerDrag(marker: Marker) {
        updateFromMarker(marker)
    }

    override fun onMarkerDragStart(marker: Marker) {
        // Do nothing
    }

    /**
     * Both libraries' markers are drawn flat and centred on the point by the 0.5 anchor. The
     * Google marker is draggable and goes into markerCollection, with a plain Any() if that yields
     * null; the osmdroid marker gets this class as its drag listener and is appended to the
     * overlay list.
     */
    fun addMarker(
        lat: Double,
        lng: Double
    ): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return markerCollection?.addMarker(
                MarkerOptions()
                        .position(LatLng(lat, lng))
                    .visible(true)
                    .flat(true)
            .anchor(0.5f, 0.5f)
            .icon(centerMarkerDrawable as BitmapDescriptor)
            .draggable(true)
            ) ?: Any()

        }
        val marker = Marker(mapView as org.osmdroid.views.MapView)
        marker.setPosition(GeoPoint(lat, lng))
        marker.setFlat(true)
        marker.setInfoWindow(null)
        marker.setVisible(true)

        marker.setIcon(centerMarkerDrawable as Drawable)
        marker.setAnchor(0.5f, 0.5f)
        marker.setOnMarkerDragListener(this)

        (mapView as org.osmdroid.views.MapView).getOverlays().add(marker)
        return marker
    }


    /**
     * Any marker other than the center marker is treated as the radius marker.
     */
    fun updateFromMarker(marker: Any) {
        // Center marker moved
        if (marker == centerMarker) {

            // On Google the circle and radius marker are moved in place and the fill is hidden
            // while dragging.
            if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
                setCircleVisible(false)//hide fill color
                val center =  (centerMarker as com.google.android.gms.maps.model.Marker).position
                (circleOverlay as Circle).setCenter(center)
                this.centerLat = center.latitude
                this.centerLng = center.longitude
                // Keeps the radius marker on the 135-degree bearing, one current radius from the
                // new center.
                val radiusPoint = destinationPoint(center, radius, 135.0)
                (radiusMarker as com.google.android.gms.maps.model.Marker).setPosition(LatLng(radiusPoint.latitude, radiusPoint.longitude))
                listener?.onCenterChanged(center)
            }else if(mapProvider == MapProvider.MAP_PROVIDER_OSM){
                //remove old circle
                removeCircleShape(circleOverlay)
                //remove markers
                removeMarker(centerMarker!!)
                removeMarker(radiusMarker!!)

                (circleOverlay as Polygon).setPoints(Polygon.pointsAsCircle((centerMarker as Marker).position,radius))
                (mapView as org.osmdroid.views.MapView).getOverlays().add((circleOverlay as Polygon))
                // The cached center is updated before the new radius marker position is computed
                // from it.
                this.centerLat = (centerMarker as Marker).position.latitude
                this.centerLng = (centerMarker as Marker).position.longitude
                //add markers
                (centerMarker as Marker).setDraggable(true)
               ((mapView as org.osmdroid.views.MapView).getOverlays()).add((centerMarker as Marker))
                val radiusPoint = destinationPoint(LatLng(this.centerLat, this.centerLng), radius, 135.0)
                radiusMarker = addMarker(radiusPoint.latitude, radiusPoint.longitude);
                listener?.onCenterChanged(LatLng(centerLat, centerLng))
            }
        } else {
            // Radius marker moved
            val center = LatLng(this.centerLat, this.centerLng)
            val radiusPointLatLng = if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (radiusMarker as com.google.android.gms.maps.model.Marker).position
            } else {
                val radiusPoint = (radiusMarker as Marker).position
                LatLng(radiusPoint.latitude, radiusPoint.longitude)
            }

            // E.g. a drop 400 m from the center gives dist 400, raised to 1000; the marker is then
            // snapped back onto the 135-degree bearing at 1000 m, so it does not stay where it was
            // dropped.
            var dist = SphericalUtil.computeDistanceBetween(center, radiusPointLatLng)
            if (dist < 1000.0) dist = 1000.0 // prevents tiny circles
            val newRadiusPoint = destinationPoint(LatLng(centerLat, centerLng), dist, 135.0)
            if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (radiusMarker as com.google.android.gms.maps.model.Marker).setPosition(LatLng(newRadiusPoint.latitude, newRadiusPoint.longitude))
            }else{
                (radiusMarker as Marker).setPosition(newRadiusPoint)
            }
            // setRadius draws around the cached center, so the circle keeps its center while only
            // its size changes.
            setRadius(dist)
        }
    }


    /**
     * Stores the strings even when no circle exists, so show() later draws with them. osmdroid
     * needs invalidate() to repaint with the new paint colours, while Google circles update when
     * set.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (circleOverlay != null) {
            if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
                (circleOverlay as Circle).setFillColor(Color.parseColor(fillColor))
                (circleOverlay as Circle).setStrokeColor(Color.parseColor(strokeColor))
            }else if(mapProvider == MapProvider.MAP_PROVIDER_OSM){
                (circleOverlay as Polygon).fillPaint.setColor(Color.parseColor(fillColor))
                (circleOverlay as Polygon).outlinePaint.setColor(Color.parseColor(strokeColor))
                (mapView as org.osmdroid.views.MapView).invalidate()
            }
        }
    }

    fun setCircleVisible(isVisible: Boolean) {
        if (circleOverlay == null) return
        if (isVisible) {
            // Showing reapplies the stored colours, restoring the fill that hiding made
            // transparent.
            setColors(fillColor, strokeColor)
        } else {
            // A fully transparent fill hides the circle's interior while the stroke stays visible;
            // the saved fillColor is kept for showing it again.
            val savedFillColor = fillColor
            // setColors writes the fillColor field, so the saved value is put back right after.
            setColors("#00000000", strokeColor)
            fillColor = savedFillColor
        }
    }

    /**
     * Does nothing while a circle is shown; clear() resets that. Order is circle, radius marker,
     * then center marker, so on osmdroid the center marker is last in the overlay list and drawn
     * on top. E.g. radiusKm 2.5 gives radius 2500 m.
     */
    fun show(lat: Double, lng: Double, radiusKm: Double, animateCam: Boolean) {
        if (circleOverlay != null) {
            return
        }
        this.centerLat = lat
        this.centerLng = lng

        this.radius = radiusKm * 1000
        circleOverlay = addCircle(radius, lat, lng)
        val radiusPoint = destinationPoint(LatLng(lat, lng), radius, 135.0)
        radiusMarker= addMarker(radiusPoint.latitude, radiusPoint.longitude  )

        centerMarker = addMarker(lat, lng)
        zoomToFit(!animateCam, radius)
    }

    /**
     * Both callers in this class pass the radius in meters, and destinationPoint treats rKm as
     * meters.
     */
    fun zoomToFit(animateCam: Boolean, rKm: Double) {
        val center = LatLng(centerLat, centerLng)

        // Calculate corners of the square that bounds the circle
        val northEast = destinationPoint(center, rKm * sqrt(2.0), 0.0)
        val southEast = destinationPoint(center, rKm * sqrt(2.0), 90.0)
        val southWest = destinationPoint(center, rKm * sqrt(2.0), 180.0)
        val northWest = destinationPoint(center, rKm * sqrt(2.0), 270.0)

        val boxPoints: MutableList<GeoPoint> = java.util.ArrayList<GeoPoint>()
        boxPoints.add(GeoPoint(northEast.latitude,   northEast.longitude))
        boxPoints.add(GeoPoint(southEast.latitude,   southEast.longitude))
        boxPoints.add(GeoPoint(southWest.latitude,   southWest.longitude))
        boxPoints.add(GeoPoint(northWest.latitude,   northWest.longitude))

        val bounds = AppUtils.getBounds(
            LatLng(centerLat, centerLng),
            rKm
        )
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (mapView as GoogleMap).setOnMapLoadedCallback {
                if (!animateCam) (mapView as GoogleMap).moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        150
                    )
                )
                else (mapView as GoogleMap).animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        150
                    )
                )
            }
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            val boundingBox = BoundingBox.fromGeoPoints(boxPoints)
            try {
                // Wait until MapView is fully laid out
                val viewTreeObserver: ViewTreeObserver = (mapView as org.osmdroid.views.MapView).getViewTreeObserver()
                // The listener runs on the next layout pass and removes itself after the first
                // zoom, so each call zooms once.
                viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            (mapView as org.osmdroid.views.MapView).zoomToBoundingBox(
                                boundingBox,
                                animateCam,
                                150
                            )
                            (mapView as org.osmdroid.views.MapView).getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                        }
                    }
                )
            } catch (e: Exception) {
                // A failure is only logged under the tag "error", and the camera is left
                // unchanged.
                Log.e("error", e.message ?: "")
            }
        }
    }

    /**
     * Only center moves are reported; radius changes call no listener method.
     */
    fun setOnCircleChangeListener(onCircleChange: OnCircleChangeListener) {
        listener = onCircleChange
    }

    /**
     * Each field is nulled after removal so show() can draw a new circle; fields that are already
     * null are skipped.
     */
    fun clear() {
        circleOverlay?.let {
            removeCircleShape(it)
            circleOverlay = null
        }

        centerMarker?.let {
            removeMarker(it)
            centerMarker =  null
        }

        radiusMarker?.let {
            removeMarker(it)
            radiusMarker =  null
        }
    }

    /**
     * Does nothing before show() or after clear(); radius is in meters. On osmdroid the polygon is
     * rebuilt around the cached center and re-added, then the center marker is removed and
     * re-added so it stays after the polygon and draws above it.
     */
    fun setRadius(radius: Double) {
        if (circleOverlay == null) return
        this.radius = radius
        if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
            (circleOverlay as Circle).setRadius(radius)
        }else if(mapProvider == MapProvider.MAP_PROVIDER_OSM){
            removeCircleShape(circleOverlay)
            (mapView as org.osmdroid.views.MapView).getOverlays().remove((circleOverlay as Polygon))
            (circleOverlay as Polygon).setPoints(
                Polygon.pointsAsCircle(
                    GeoPoint(centerLat, centerLng),
                    radius
                )
            )
            (mapView as org.osmdroid.views.MapView).getOverlays().add(  (circleOverlay as Polygon))

            (centerMarker as Marker).setDraggable(true)
            (mapView as org.osmdroid.views.MapView).getOverlays().remove(centerMarker as Marker)
            (mapView as org.osmdroid.views.MapView).getOverlays().add( (centerMarker as Marker))
        }
    }

    companion object

    /**
     * Called with the new center after the center marker moves, from both provider branches of
     * updateFromMarker.
     */
    interface OnCircleChangeListener {
        fun onCenterChanged(newCenter: LatLng?)
    }
}
