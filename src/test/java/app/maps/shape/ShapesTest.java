/*
 * Exercises geofence editing on osmdroid and on Google Maps. ShapeEditor makes the rectangle's
 * corners draggable and hands the new corner list to its points listener when a drag ends.
 * CircleController keeps a centre handle and a radius handle and reports a moved centre to its
 * change listener. On osmdroid the handles are read back as Marker overlays of one MapView, moved
 * with setPosition and then passed to onMarkerDragEnd. On Google Maps they are found in a
 * MarkerManager collection and passed to onMarkerMoved or updateFromMarker.
 */
package app.maps.shape;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.collections.MarkerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import prefs.MapProvider;

/** Editing a geofence on the osmdroid map: the rectangle's corners and the circle's radius and centre. */
@RunWith(RobolectricTestRunner.class)
public class ShapesTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own MapView with
     * no overlays from another test.
     */
    private final MapView mapView = new MapView(context);

    /**
     * Keeps the overlays' order and skips any overlay that is not a Marker, so an index here
     * counts handles only.
     */
    private List<Marker> handles() {
        List<Marker> handles = new ArrayList<>();
        for (Object overlay : mapView.getOverlays()) if (overlay instanceof Marker) handles.add((Marker) overlay);
        return handles;
    }

    @Test
    public void draggedCornerKeepsTheRectangleAndCentreDragMovesIt() {
        ShapeEditor editor = new ShapeEditor(context, mapView, MapProvider.MAP_PROVIDER_OSM,
                new ColorDrawable(), new ColorDrawable(), "#3388ff", "#803388ff");
        List<List<LatLng>> handedBack = new ArrayList<>();
        // Each list handed back is copied, so a later edit cannot change an earlier snapshot in
        // handedBack.
        editor.setPointsListener(points -> handedBack.add(new ArrayList<>(points)));
        editor.showPolygon(null, new ArrayList<>(List.of(new LatLng(23.0, 72.5), new LatLng(23.1, 72.5),
                new LatLng(23.1, 72.6), new LatLng(23.0, 72.6))), true);
        // handles: centre, then the corners in ring order
        Marker northEast = handles().get(3);
        northEast.setPosition(new GeoPoint(23.2, 72.7));
        // No drag gesture runs in the test, so the drag end is delivered by hand after the
        // position is set.
        editor.onMarkerDragEnd(northEast);
        // The corners beside the dragged one follow so the shape stays a rectangle: (23.1, 72.5)
        // takes the new latitude 23.2, (23.0, 72.6) takes the new longitude 72.7, and the opposite
        // corner (23.0, 72.5) stays put.
        List<LatLng> rectangle = List.of(new LatLng(23.0, 72.5), new LatLng(23.2, 72.5),
                new LatLng(23.2, 72.7), new LatLng(23.0, 72.7));
        // A single entry shows the listener was called once for the one drag end.
        assertEquals(List.of(rectangle), handedBack);

        // the centre is now the corners' mean, (23.1, 72.6); moving it by (+0.1, -0.1) moves every corner
        Marker centre = handles().get(4);
        centre.setPosition(new GeoPoint(23.2, 72.5));
        editor.onMarkerDragEnd(centre);
        List<LatLng> moved = handedBack.get(1);
        // Each corner is shifted by (+0.1, -0.1): (23.0, 72.5) becomes (23.1, 72.4), and (23.2,
        // 72.7) becomes (23.3, 72.6).
        double[][] expected = {{23.1, 72.4}, {23.3, 72.4}, {23.3, 72.6}, {23.1, 72.6}};
        for (int i = 0; i < 4; i++) {
            // A tolerance is used because sums such as 23.0 + 0.1 are not exact in doubles.
            assertEquals(expected[i][0], moved.get(i).latitude, 1e-9);
            assertEquals(expected[i][1], moved.get(i).longitude, 1e-9);
        }
    }

    @Test
    public void radiusFollowsItsHandleButNotBelowOneKilometre() {
        CircleController circle = new CircleController(context, mapView, MapProvider.MAP_PROVIDER_OSM,
                new ColorDrawable(), "#3388ff", "#403388ff");
        List<LatLng> centres = new ArrayList<>();
        circle.setOnCircleChangeListener(centres::add);
        // The radius is given in kilometres: 5.0 here reads back from getRadius as 5000 metres.
        circle.show(23.0, 72.5, 5.0, false);
        assertEquals(5000.0, circle.getRadius(), 0);
        // the radius handle sits 5 km south-east of the centre
        Marker radiusHandle = handles().get(0);
        // A 20 m tolerance allows for how far the handle's placement is from an exact 5 km.
        assertEquals(5000.0, SphericalUtil.computeDistanceBetween(new LatLng(23.0, 72.5),
                new LatLng(radiusHandle.getPosition().getLatitude(), radiusHandle.getPosition().getLongitude())), 20);

        // The handle moves 0.08° due east, which is about 8.2 km at latitude 23.
        radiusHandle.setPosition(new GeoPoint(23.0, 72.58));
        circle.onMarkerDragEnd(radiusHandle);
        double expected = SphericalUtil.computeDistanceBetween(new LatLng(23.0, 72.5), new LatLng(23.0, 72.58));
        // The new radius is the spherical distance from the centre to where the handle was
        // dropped.
        assertEquals(expected, circle.getRadius(), 0.001);

        // 0.001° east is only about 100 m, under the 1 km floor, so the radius is clamped to 1000
        // m.
        radiusHandle.setPosition(new GeoPoint(23.0, 72.501));
        circle.onMarkerDragEnd(radiusHandle);
        assertEquals(1000.0, circle.getRadius(), 0);
        // The clamp leaves the handles as they were: there are still exactly two markers.
        assertEquals(2, handles().size());

        Marker centreHandle = handles().get(1);
        centreHandle.setPosition(new GeoPoint(23.05, 72.55));
        circle.onMarkerDragEnd(centreHandle);
        // Only the centre drag reached the change listener; the two radius drags added nothing to
        // centres.
        assertEquals(List.of(new LatLng(23.05, 72.55)), centres);
        // Moving the centre keeps the clamped radius.
        assertEquals(1000.0, circle.getRadius(), 0);
    }

    @Test
    public void onGoogleTheDraggedCornerAndCentreAreHandedBack() {
        // Corner markers go into this collection, which the editor is given, so the test can find
        // them there.
        MarkerManager.Collection corners = new MarkerManager(new GoogleMap()).newCollection();
        ShapeEditor editor = new ShapeEditor(context, new GoogleMap(), MapProvider.MAP_PROVIDER_GOOGLE,
                BitmapDescriptorFactory.defaultMarker(), BitmapDescriptorFactory.defaultMarker(), "#3388ff", "#803388ff", corners);
        List<List<LatLng>> handedBack = new ArrayList<>();
        editor.setPointsListener(points -> handedBack.add(new ArrayList<>(points)));
        editor.showPolygon(null, new ArrayList<>(List.of(new LatLng(23.0, 72.5), new LatLng(23.1, 72.5),
                new LatLng(23.1, 72.6), new LatLng(23.0, 72.6))), true);
        // The north-east corner is picked out by its position rather than by its place in the
        // collection.
        com.google.android.gms.maps.model.Marker northEast = corners.getMarkers().stream()
                .filter(marker -> marker.getPosition().equals(new LatLng(23.1, 72.6))).findFirst().get();
        northEast.setPosition(new LatLng(23.2, 72.7));
        editor.onMarkerMoved(northEast);
        assertEquals(List.of(List.of(new LatLng(23.0, 72.5), new LatLng(23.2, 72.5),
                new LatLng(23.2, 72.7), new LatLng(23.0, 72.7))), handedBack);

        GoogleMap map = new GoogleMap();
        MarkerManager.Collection markers = new MarkerManager(map).newCollection();
        CircleController circle = new CircleController(context, map, MapProvider.MAP_PROVIDER_GOOGLE,
                BitmapDescriptorFactory.defaultMarker(), "#3388ff", "#403388ff", markers);
        List<LatLng> centres = new ArrayList<>();
        circle.setOnCircleChangeListener(centres::add);
        circle.show(23.0, 72.5, 5.0, false);
        com.google.android.gms.maps.model.Marker centre = markers.getMarkers().stream()
                .filter(marker -> marker.getPosition().equals(new LatLng(23.0, 72.5))).findFirst().get();
        centre.setPosition(new LatLng(23.05, 72.55));
        circle.updateFromMarker(centre);
        // updateFromMarker reports the moved centre once, just as the osmdroid drag end does.
        assertEquals(List.of(new LatLng(23.05, 72.55)), centres);
    }
}
