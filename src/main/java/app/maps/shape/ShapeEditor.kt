/*
 * Lets the user edit a four-cornered polygon on either a Google map or an osmdroid MapView,
 * choosing the backend from mapProvider on each call. showPolygon builds the shape once: the
 * polygon, four corner handles, and a center handle when there is a center position. The corner
 * markers and the points list are kept index-aligned. Drags arrive at onMarkerMoved: a center drag
 * shifts every corner by the same offset, and a corner drag goes to updateShape, which moves the
 * two neighbouring corners. After each move the corners are turned to face their opposite corner,
 * and the PointsListener receives the shared points list. Map objects are stored as Any and cast
 * to the provider's type, so the stored objects must match mapProvider.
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import maps.MapProvider
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import kotlin.math.cos
import kotlin.math.sin

/**
 * Only osmdroid marker drags reach this class through a registered listener; for Google maps,
 * onMarkerMoved is public and accepts a Google Marker directly.
 */
class ShapeEditor : OsmMarker.OnMarkerDragListener {
    /**
     * Holds a Google Polygon or an osmdroid Polygon, depending on mapProvider. It is null until
     * showPolygon runs and again after clear, and that null is what lets showPolygon build a new
     * shape.
     */
    private var polygon: Any? = null
    /**
     * Corner handles, each a Google Marker or an OsmMarker. In the default shape from showPolygon,
     * one is south-west, two north-west, three north-east and four south-east. The neighbour pairs
     * that onMarkerMoved passes to updateShape rely on this ring order.
     */
    private var markerOne: Any? = null
    private var markerTwo: Any? = null
    private var markerThree: Any? = null
    private var markerFour: Any? = null
    /**
     * Handle that moves the whole shape. It is kept out of markers, so the loops over corners
     * never shift it.
     */
    private var centerMarker: Any? = null
    /**
     * osmdroid icons, set only by the OSM constructor.
     */
    private var centerDrawable: Drawable? = null
    private var edgeDrawable: Drawable? = null
    /**
     * Google icons, set only by the Google constructor.
     */
    private var centerMarkerOptions: BitmapDescriptor? = null
    private var edgeMarkerOptions: BitmapDescriptor? = null
    private var googleMap: GoogleMap? = null
    private var mapProvider: MapProvider? = null
    /**
     * Last known center. onMarkerMoved measures a center drag as the marker's new position minus
     * this value, so it is rewritten after every move.
     */
    private var center: LatLng? = null

    private var listener: PointsListener? = null;
    /**
     * Parsed with Color.parseColor at each use, so it must be a form that call accepts, such as
     * #RRGGBB or #AARRGGBB; otherwise parseColor throws.
     */
    private var fillColor: String = "#803388ff"
    private var strokeColor: String = "#3388ff"
    /**
     * Corner markers in the order one, two, three, four. During a center drag, entry i of this
     * list writes points[i].
     */
    private var markers: ArrayList<Any?> = ArrayList()
    /**
     * Live corner coordinates, shared by reference with getPoints, getVertices and the listener.
     * showPolygon may adopt the caller's own list here, so later edits write into that list.
     */
    private var points: ArrayList<LatLng> = ArrayList()

    private lateinit var context: Context
    private var mapView: MapView? = null
    /**
     * Google only: corner and center markers are added through this collection rather than
     * directly to googleMap.
     */
    private var markerCollection: MarkerManager.Collection? = null


    /**
     * OpenStreetMap constructor with all required parameter
     * @param context              context
     * @param mapView              OpenStreetMap
     * @param mapProvider          map provider
     * @param centerMarkerDrawable Drawable centerMarker
     * @param edgeMarkerDrawable   Drawable
     * @param strokeColor          color of the polygon
     * @param fillColor            fill color
     */
    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        edgeMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        // Fills only the osmdroid fields and leaves googleMap and markerCollection null. Every
        // method picks its branch from mapProvider alone, so mapProvider must name the OSM
        // backend.
        this.context = context
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = mapView
        this.centerDrawable = centerMarkerDrawable
        this.edgeDrawable = edgeMarkerDrawable
        this.mapProvider = mapProvider
        markers = ArrayList()
        points = ArrayList()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }


    /**
     * Google Maps constructor with all required parameter
     * @param context              context
     * @param googleMap            GoogleMap
     * @param mapProvider          map provider
     * @param centerMarkerDrawable BitmapDescriptor
     * @param edgeMarkerDrawable   BitmapDescriptor
     * @param strokeColor          color of the polygon
     * @param fillColor            fill color
     * @param markerCollection     collection the markers are added to
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        // Fills only the Google fields and leaves mapView and the Drawables null. mapProvider must
        // therefore be the Google provider for the casts and !! calls elsewhere to hold.
        this.context = context
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.googleMap = googleMap
        this.centerMarkerOptions = centerMarkerDrawable
        this.edgeMarkerOptions = edgeMarkerDrawable
        this.mapProvider = mapProvider
        this.markers = ArrayList()
        this.points = ArrayList()
        this.centerMarkerOptions = centerMarkerDrawable
        this.edgeMarkerOptions = edgeMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * Creates a draggable, flat, centre-anchored marker and returns it untyped. Google markers go
     * through markerCollection, so a null collection yields null. osmdroid markers get no info
     * window, take this class as their drag listener, and are appended to the overlays, which
     * draws them after earlier overlays.
     */
    private fun createMarker(
        lat: Double, lng: Double, rotation: Float,
        osmDrawable: Drawable?, googleMarkerOptions: BitmapDescriptor?
    ): Any? {
        var marker: Any? = null
        if (mapProvider === MapProvider.MAP_PROVIDER_GOOGLE) {
            marker = (markerCollection)?.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(googleMarkerOptions)
                    .flat(true)
                    .rotation(rotation)
                    .anchor(0.5f, 0.5f)
                    .draggable(true)
            )

        } else {
            marker = OsmMarker(mapView)
            marker.setPosition(GeoPoint(lat, lng))
            marker.setDraggable(true)
            marker.setFlat(true)
            // osmdroid receives 360 minus the requested angle; updateRotations applies the same
            // transform to the computed headings.
            marker.setRotation(360 - rotation)
            marker.setInfoWindow(null)
            marker.setIcon(osmDrawable)
            marker.setVisible(true)
            marker.setAnchor(0.5f, 0.5f);
            marker.setOnMarkerDragListener(this);
            mapView!!.overlays.add(marker);
        }
        return marker;
    }

    /**
     * Draws the closed outline with the stored colors and a stroke width of 10, returning a Google
     * Polygon or an OsmPolygon. Any provider other than Google takes the osmdroid path here.
     */
    private fun createPolygon(points: ArrayList<LatLng>): Any {
        if (mapProvider === MapProvider.MAP_PROVIDER_GOOGLE) {
            return googleMap!!.addPolygon(
                PolygonOptions()
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokeColor))
                    .strokeWidth(10f)
                    .strokeJointType(0)
                    .addAll(points)
            );
        } else {
            val osmPolygon = OsmPolygon(mapView);
            osmPolygon.fillPaint.setColor(Color.parseColor(fillColor));
            osmPolygon.outlinePaint.setColor(Color.parseColor(strokeColor));
            osmPolygon.outlinePaint.setStrokeWidth(10f);
            osmPolygon.setInfoWindow(null);
            // toGeoPoints builds a new list, so later changes to points reach this polygon only
            // through another setPoints call.
            osmPolygon.setPoints(toGeoPoints(points));
            mapView!!.overlays.add(osmPolygon);
            return osmPolygon;
        }
    }

    // keeps the shape rectangular: the neighbours of the moved corner follow it along one axis each
    private fun updateShape(movedMarker: Any, sameLngMarker: Any, sameLatMarker: Any) {
        // Only the two neighbours move; the opposite corner keeps its position. Example: moving
        // markerOne from (10, 20) to (9, 19) sets markerFour's latitude to 9 and markerTwo's
        // longitude to 19. center then becomes the average of the four resulting corners.
        when {
            mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                sameLatMarker as Marker
                movedMarker as Marker
                sameLngMarker as Marker
                sameLatMarker.setPosition(LatLng(movedMarker.position.latitude, sameLatMarker.position.longitude))
                sameLngMarker.setPosition(LatLng(sameLngMarker.position.latitude, movedMarker.position.longitude))
                // points is re-read from all four markers rather than patched, so index i always
                // matches markerOne to markerFour in order.
                points[0] = (markerOne as Marker).position
                points[1] = (markerTwo as Marker).position
                points[2] = (markerThree as Marker).position
                points[3] = (markerFour as Marker).position
                center = computeCenter(points)
                (centerMarker as Marker).setPosition(center!!)
                (polygon as Polygon).setPoints(points);
                (polygon as Polygon?)!!.setFillColor(Color.parseColor(fillColor));
            }


            mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                sameLatMarker as OsmMarker
                movedMarker as OsmMarker
                sameLngMarker as OsmMarker

                sameLatMarker.setPosition(GeoPoint(movedMarker.position.latitude, sameLatMarker.position.longitude))
                sameLngMarker.setPosition(GeoPoint(sameLngMarker.position.latitude, movedMarker.position.longitude))

                // On osmdroid the polygon is emptied and taken out of the overlays. It is refilled
                // and appended again at the end of this branch.
                if (polygon != null) {
                    (polygon as OsmPolygon).setPoints(java.util.ArrayList());
                    removePolygon(polygon!!);
                }

                (markerOne as OsmMarker).also {
                    points[0] = LatLng(it.position.latitude, it.position.longitude)
                }
                (markerTwo as OsmMarker).also {
                    points[1] = LatLng(it.position.latitude, it.position.longitude)
                }
                (markerThree as OsmMarker).also {
                    points[2] = LatLng(it.position.latitude, it.position.longitude)
                }
                (markerFour as OsmMarker).also {
                    points[3] = LatLng(it.position.latitude, it.position.longitude)
                }

                (polygon as OsmPolygon).setPoints(toGeoPoints(points))
                (polygon as OsmPolygon).fillPaint.setColor(Color.parseColor(fillColor));

                center = computeCenter(points)
                (centerMarker as OsmMarker).setPosition(
                    GeoPoint(
                        center!!.latitude,
                        center!!.longitude
                    )
                )
                // Appending puts the polygon at the end of the overlays; onMarkerMoved then
                // re-appends the handles so they are drawn after it.
                mapView!!.overlays.add((polygon as OsmPolygon))
            }
        }
        // Each corner's heading toward its opposite corner depends on the new positions, so
        // rotation must come after the corners are moved.
        updateRotations()
        center = computeCenter(points)
    }

    /**
     * Plain average of latitudes and longitudes, not a spherical centroid. For corners (0,0),
     * (0,2), (2,2), (2,0) it gives (1,1). An empty list divides by zero and yields NaN
     * coordinates.
     */
    private fun computeCenter(list: List<LatLng>): LatLng {
        var lat = 0.0
        var lng = 0.0
        for (ll in list) {
            lat += ll.latitude
            lng += ll.longitude
        }
        return LatLng(lat / list.size, lng / list.size)
    }


    private fun toGeoPoints(list: ArrayList<LatLng>): ArrayList<GeoPoint> {
        val points = ArrayList<GeoPoint>()
        for (item in list) {
            points.add(GeoPoint(item.latitude, item.longitude))
        }
        return points
    }

    private fun getMarkerPosition(first: OsmMarker): LatLng {
        return LatLng(first.position.latitude, first.position.longitude)
    }

    // corner points around the center at 45°, 135°, 225° and 315°
    private fun computeCirclePoints(center: GeoPoint): ArrayList<LatLng> {
        val list = ArrayList<LatLng>()
        // latRadius is a fixed half-size in degrees of latitude. lngRadius divides it by
        // cos(latitude) so the east-west offset covers a similar ground distance; for example, at
        // 60° the cosine is 0.5 and lngRadius is twice latRadius.
        val latRadius = 180 / 3.14159 * 0.00031354351200087795
        val latitude = center.latitude
        val degreesToRadians = 3.14159 / 180
        val lngRadius = latRadius / cos(latitude * degreesToRadians)

        // Samples every whole degree but keeps only 45, 135, 225 and 315, in that order. With sin
        // driving latitude and cos driving longitude, the four entries are north-east, north-west,
        // south-west and south-east.
        for (i in 0..360) {
            val angle = i * degreesToRadians
            val lat = center.latitude + sin(angle) * latRadius
            val lng = center.longitude + cos(angle) * lngRadius

            if (i % 45 == 0 && i != 0 && i != 90 && i != 180 && i != 270 && i != 360) {
                list.add(LatLng(lat, lng))
            }
        }
        return list;
    }

    /**
     * Google markers remove themselves, while osmdroid ones are dropped from the overlays list.
     * With any other provider nothing happens.
     */
    private fun removeMarker(marker: Any) {
        when {
            mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).remove()
            }
            mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                mapView!!.overlays.remove(marker)
            }
        }
    }

    /**
     * Same provider split as removeMarker, applied to the polygon.
     */
    private fun removePolygon(polygon: Any) {
        when {
            mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polygon as Polygon).remove()
            }
            mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                mapView!!.overlays.remove(polygon)
            }
        }
    }

    /**
     * Turns each corner to point at its diagonal partner (one with three, two with four) using
     * SphericalUtil.computeHeading, which returns degrees clockwise from north. osmdroid markers
     * get 360 minus that heading, matching createMarker. All four corner fields must hold markers
     * of the active provider's type.
     */
    private fun updateRotations() {
        when {
            mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                (markerOne as Marker).also {
                    it.setRotation(SphericalUtil.computeHeading(it.position, (markerThree as Marker).position).toFloat())
                }
                (markerThree as Marker).also {
                    it.setRotation(SphericalUtil.computeHeading(it.position, (markerOne as Marker).position).toFloat())
                }
                (markerTwo as Marker).also {
                    it.setRotation(SphericalUtil.computeHeading(it.position, (markerFour as Marker).position).toFloat())
                }
                (markerFour as Marker).also {
                    it.setRotation(SphericalUtil.computeHeading(it.position, (markerTwo as Marker).position).toFloat())
                }
            }
            mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                (markerOne as OsmMarker).also {
                    it.setRotation(
                        360f -
                                SphericalUtil.computeHeading(
                                    getMarkerPosition(it),
                                    getMarkerPosition(
                                        markerThree as OsmMarker
                                    )
                                ).toFloat()
                    )
                }
                (markerThree as OsmMarker).also {
                    it.setRotation(
                        360f -
                                SphericalUtil.computeHeading(
                                    getMarkerPosition(it),
                                    getMarkerPosition(
                                        markerOne as OsmMarker
                                    )
                                ).toFloat()
                    )
                }
                (markerTwo as OsmMarker).also {
                    it.setRotation(
                        360f -
                                SphericalUtil.computeHeading(
                                    getMarkerPosition(it),
                                    getMarkerPosition(
                                        markerFour as OsmMarker
                                    )
                                ).toFloat()
                    )
                }
                (markerFour as OsmMarker).also {
                    it.setRotation(
                        360f -
                                SphericalUtil.computeHeading(
                                    getMarkerPosition(it),
                                    getMarkerPosition(
                                        markerTwo as OsmMarker
                                    )
                                ).toFloat()
                    )
                }

            }
        }
    }

    /**
     * Toggles dragging for one handle; setMarkersVisible uses it for the four corners only.
     */
    private fun setMarkerDraggable(marker: Any, draggable: Boolean) {
        when {
            mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).setDraggable(draggable)
            }
            mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                (marker as OsmMarker).setDraggable(draggable);
            }
        }
    }

    /**
     * osmdroid calls these at the start of a drag, during it and at its end. Each call is handled
     * the same way, so the listener hears about every step.
     */
    override fun onMarkerDrag(marker: OsmMarker?) {
        onMarkerMoved(marker!!);
    }

    override fun onMarkerDragStart(marker: OsmMarker?) {
        onMarkerMoved(marker!!);
    }

    override fun onMarkerDragEnd(marker: OsmMarker?) {
        onMarkerMoved(marker!!);
    }


    /**
     * zoom to current points
     * @param data          points
     * @param animateCamera animate camera move while zooming
     */
    fun zoomToPoints(data: ArrayList<LatLng>, animateCamera: Boolean) {
        // Builds a Google LatLngBounds and an osmdroid point list from the same data. On Google,
        // LatLngBounds.Builder.build throws if data is empty.
        val bounds = LatLngBounds.Builder()
        val listOSM: ArrayList<GeoPoint> = ArrayList()
        for (latLng: LatLng in data) {
            bounds.include(latLng)
            listOSM.add(GeoPoint(latLng.latitude, latLng.longitude));
        }


        // Google fits the bounds with 150 pixels of padding, either animated or moved at once
        // according to animateCamera.
        if (mapProvider === MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap!!.also {
                if (animateCamera) it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150)) else it.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds.build(), 150)
                )
            }
        } else {
            try {
                // osmdroid zooms only at the next global layout pass, when the view has been laid
                // out. The listener runs once and then unregisters itself.
                mapView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (mapView != null) {
                            mapView!!.zoomToBoundingBox(BoundingBox.fromGeoPoints(listOSM), animateCamera, 150)
                        }
                        // Remove listener to avoid unnecessary invocations
                        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this);
                    }
                });
            } catch (e: Exception) {
                // A failure to register is only logged, and the camera is left unchanged.
                Log.e("error", e.message ?: "");
            }
        }
    }

    /**
     * get current marker points in ArrayList<LatLng>
     */
    fun getPoints(): ArrayList<LatLng> {
        return points
    }

    /**
     * Returns the same list as getPoints.
     */
    fun getVertices(): ArrayList<LatLng> {
        return points

    }

    /**
     * move the whole shape when the center marker is dragged, otherwise resize it around the dragged corner
     */
    fun onMarkerMoved(marker: Any) {
        // i walks markers in step with points, so the marker at index k writes points[k].
        var i = 0
        // Handles are matched with ==, which is equals. A marker matching none of the five leaves
        // the shape unchanged but still triggers the overlay reshuffle and the listener below.
        if (marker == centerMarker) {


            when {
                mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // While the whole shape is dragged, setMarkersVisible swaps the fill and turns
                    // off corner dragging.
                    setMarkersVisible(false)
                    val centerMarker = marker as Marker;
                    // Offset is the new center marker position minus the stored center. Example:
                    // center (10, 20) dragged to (10.5, 20.2) moves every corner by +0.5 latitude
                    // and +0.2 longitude.
                    val differenceLat: Double =
                        centerMarker.position.latitude - center!!.latitude
                    val differenceLng: Double =
                        centerMarker.position.longitude - center!!.longitude
                    val list =
                        ArrayList<LatLng>((polygon as Polygon).points.size)
                    for (item in markers) {
                        val marker = item as Marker
                        val latLng = LatLng(
                            marker.position.latitude + differenceLat,
                            marker.position.longitude + differenceLng
                        )
                        marker.setPosition(latLng)
                        list.add(latLng)
                        points[i] = latLng
                        Log.e("points", i.toString() + "\t" + (markerOne as Marker).position);
                        i++
                    }
                    (polygon as Polygon).setPoints(list);
                    // center takes the marker's position, so the next drag event measures only the
                    // further movement.
                    center = LatLng(
                        centerMarker.position.latitude,
                        centerMarker.position.longitude
                    )
                }

                mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                    val centerMarker: OsmMarker = marker as OsmMarker;
                    // get difference moved
                    val differenceLat: Double =
                        centerMarker.position.latitude - center!!.latitude
                    val differenceLng: Double =
                        centerMarker.position.longitude - center!!.longitude;

                    val list = ArrayList<GeoPoint>((polygon as OsmPolygon).actualPoints.size)

                    if (polygon != null) {
                        list.clear()
                        // The polygon leaves the overlays while its points are rebuilt. It is
                        // appended again below, before the handles are re-added on top.
                        removePolygon(polygon!!)
                    }
                    // Unchecked cast: every entry of markers must be an OsmMarker here.
                    for (item in markers as ArrayList<OsmMarker>) {
                        val latLng =
                            GeoPoint(
                                item.position.latitude + differenceLat,
                                item.position.longitude + differenceLng
                            );
                        item.setPosition(latLng)
                        list.add(latLng)
                        points[i] = getMarkerPosition(item);
                        i++
                    }
                    (polygon as OsmPolygon).setPoints(list);
                    center = LatLng(

                        centerMarker.position.latitude,
                        centerMarker.position.longitude
                    )
                    mapView!!.overlays.add(polygon as OsmPolygon)

                }
            }

        } else if (marker == markerFour) updateShape(marker, markerThree!!, markerOne!!) else if (marker == markerOne) {
            // Each corner passes its two neighbours as (sameLng, sameLat). markerOne shares
            // longitude with markerTwo and latitude with markerFour, and the other branches follow
            // the same ring.
            updateShape(marker!!, markerTwo!!, markerFour!!)
        } else if (marker == markerTwo) {
            updateShape(marker!!, markerOne!!, markerThree!!)
        } else if (marker == markerThree) updateShape(marker, markerFour!!, markerTwo!!)


        // On OSM the handles are put back above the shape before the listener is called.
        if (mapProvider === MapProvider.MAP_PROVIDER_OSM) {
            // Removing and then appending moves all five handles to the end of the overlays list,
            // after the polygon.
            if (markerOne != null) removeMarker(markerOne!!)
            if (markerTwo != null) removeMarker(markerTwo!!)
            if (markerThree != null) removeMarker(markerThree!!)
            if (markerFour != null) removeMarker(markerFour!!)
            if (centerMarker != null) removeMarker(centerMarker!!)
            mapView!!.overlays.add(markerOne as OsmMarker?)
            mapView!!.overlays.add(markerTwo as OsmMarker?)
            mapView!!.overlays.add(markerThree as OsmMarker?)
            mapView!!.overlays.add(markerFour as OsmMarker?)
            mapView!!.overlays.add(centerMarker as OsmMarker?)

            if (listener != null) {
                // Both providers notify after every move, passing the live points list rather than
                // a copy.
                this.listener!!.onPointsChanged(points);
            }
        } else listener?.onPointsChanged(points)

    }

    /**
     * clear points
     */
    fun clear() {
        // polygon is nulled so a later showPolygon builds a new shape. The center marker is
        // removed only when corner markers existed.
        if (polygon != null) {
            removePolygon(polygon!!)
            polygon = null
        }

        if (markers.size > 0) {
            for (marker in markers) {
                removeMarker((marker)!!)
            }
            markers.clear()
            if (centerMarker != null) removeMarker((centerMarker)!!)
        }
        // points is emptied in place, so a list adopted from showPolygon or held by a caller is
        // emptied too.
        points.clear()

    }

    /**
     * update the fill color of the polygon
     */
    fun setFillColor(fillColor: String?) {
        // A null argument throws here before anything changes. The stored color is updated even
        // when no polygon exists, so the next createPolygon uses it.
        this.fillColor = fillColor!!
        if (polygon != null) {
            when {
                mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polygon as Polygon?)!!.setFillColor(Color.parseColor(fillColor))

                }

                mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                    (polygon as OsmPolygon).fillPaint.setColor(Color.parseColor(fillColor));
                    // invalidate requests a redraw of the map view so the new Paint color appears.
                    mapView!!.invalidate();
                }
            }
        }
    }

    /**
     * Callback that onMarkerMoved fires after each corner or center move.
     */
    interface PointsListener {

        /**
         * update points prop while updating shape
         * @param points
         */
        fun onPointsChanged(points: ArrayList<LatLng>)
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    fun setPointsListener(listener: PointsListener?) {
        this.listener = listener
    }

    /**
     * @param latLng        default center
     * @param latLngs       default polygon points
     * @param stopAnimation stop animation while adding marker to centered position of the using location
     */
    fun showPolygon(latLng: LatLng?, latLngs: ArrayList<LatLng>?, stopAnimation: Boolean) {
        // Runs only while no polygon exists, so clear must be called first to rebuild. With
        // latLngs, that list becomes points and the center is its average. Otherwise a default
        // rectangle is laid out around latLng.
        if (polygon == null) {
            val centerMarkerPosition: LatLng?
            if (latLngs != null) {
                // The list is adopted by reference, so later drags write into the caller's list.
                // At least four entries are needed because the corners read indices 0 to 3; any
                // extra entries stay in the polygon but get no handle.
                points = latLngs
                centerMarkerPosition = computeCenter(latLngs)

            } else {
                points = ArrayList()
                // If latLng is also null, points stays empty and reading points[0] below throws.
                if (latLng != null) {
                    val centerPoints: ArrayList<LatLng> =
                        computeCirclePoints(GeoPoint(latLng.latitude, latLng.longitude));
                    // Reordered to south-west, north-west, north-east, south-east (225°, 135°,
                    // 45°, 315°), the ring that updateShape's neighbour pairs assume.
                    points.add(centerPoints[2]);
                    points.add(centerPoints[1]);
                    points.add(centerPoints[0]);
                    points.add(centerPoints[3]);
                }
                centerMarkerPosition = latLng
            }
            polygon = createPolygon(points)
            if (centerMarkerPosition != null) centerMarker = createMarker(
                centerMarkerPosition.latitude,
                centerMarkerPosition.longitude,
                0f,
                centerDrawable,
                centerMarkerOptions
            )

            // Each !! requires createMarker to return a marker, which on Google needs a non-null
            // markerCollection. These starting rotations are overwritten by updateRotations below.
            markers.add(
                createMarker(
                    points[0].latitude,
                    points[0].longitude,
                    45f,
                    edgeDrawable,
                    edgeMarkerOptions
                )
                    .also() { markerOne = it }!!)

            markers.add(
                createMarker(
                    points[1].latitude,
                    points[1].longitude,
                    315f,
                    edgeDrawable,
                    edgeMarkerOptions
                ).also { markerTwo = it }!!)

            markers.add(
                createMarker(
                    points[2].latitude,
                    points[2].longitude,
                    225f,
                    edgeDrawable,
                    edgeMarkerOptions
                ).also { markerThree = it }!!)

            markers.add(
                createMarker(
                    points[3].latitude,
                    points[3].longitude,
                    135f,
                    edgeDrawable,
                    edgeMarkerOptions
                ).also { markerFour = it }!!)

            // The stored center equals the center handle's starting position, which is the
            // baseline for the first center drag.
            center = centerMarkerPosition;

            updateRotations()
            // When stopAnimation is true, the camera moves without animation.
            if (stopAnimation) zoomToPoints(
                points,
                false
            ) else zoomToPoints(points, true)

        }
    }


    /**
     * @param fillColor fillColor
     * @param strokeColor strokeColor
     */
    fun setColors(fillColor: String, strokeColor: String) {
        // Updates both stored colors, then the live polygon if there is one; on osmdroid the view
        // is invalidated so the change is redrawn.
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (polygon != null) {
            when {
                mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polygon as Polygon?)!!.setFillColor(Color.parseColor(fillColor))
                    (polygon as Polygon?)!!.setStrokeColor(Color.parseColor(strokeColor))
                }

                mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                    (polygon as OsmPolygon).fillPaint.setColor(Color.parseColor(fillColor));
                    (polygon as OsmPolygon).outlinePaint.setColor(Color.parseColor(strokeColor));
                    mapView!!.invalidate();
                }
            }
        }
    }

    /**
     * update the stroke color of the polygon
     */
    fun setStrokeColor(strokeColor: String?) {
        // Same pattern as setFillColor, applied to the outline; a null argument throws at the !!.
        this.strokeColor = strokeColor!!
        if (polygon != null) {
            when {
                mapProvider === MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polygon as Polygon?)!!.setStrokeColor(Color.parseColor(strokeColor))
                }

                mapProvider === MapProvider.MAP_PROVIDER_OSM -> {
                    (polygon as OsmPolygon).outlinePaint.setColor(Color.parseColor(strokeColor));
                    mapView!!.invalidate();
                }
            }
        }
    }

    /**
     * show or hide the polygon fill and enable or disable dragging of the corner markers
     * @param visible visible
     */
    fun setMarkersVisible(visible: Boolean) {
        // Does nothing before showPolygon. setFillColor overwrites fillColor, so the saved value
        // is put back right after, and hiding changes only what is drawn. The center handle stays
        // draggable, and the four corner fields must be non-null.
        if (polygon != null) {
            val savedFillColor = fillColor
            setFillColor(if (visible) fillColor else "#00000000")
            fillColor = savedFillColor
            setMarkerDraggable((markerOne)!!, visible)
            setMarkerDraggable((markerTwo)!!, visible)
            setMarkerDraggable((markerThree)!!, visible)
            setMarkerDraggable((markerFour)!!, visible)
        }
    }

    companion object


}
