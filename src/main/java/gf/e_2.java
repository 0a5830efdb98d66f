package gf;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow;

import ef.f_2;

/**
 * osmdroid's Marker under the short names the shape code calls: Y sets and J gets the position,
 * a0 makes it draggable, S flat, R visible, Z sets the rotation, U the info window, T the icon,
 * P the anchor and X the drag listener.
 */
public class e_2 extends Marker {

    public e_2(MapView mapView) {
        super(mapView);
    }

    public void Y(GeoPoint position) {
        setPosition(position);
    }

    public f_2 J() {
        return new f_2(getPosition().getLatitude(), getPosition().getLongitude());
    }

    public void a0(boolean draggable) {
        setDraggable(draggable);
    }

    public void S(boolean flat) {
        setFlat(flat);
    }

    public void R(boolean visible) {
        setVisible(visible);
    }

    public void Z(float rotation) {
        setRotation(rotation);
    }

    public void U(MarkerInfoWindow infoWindow) {
        setInfoWindow(infoWindow);
    }

    public void T(Drawable icon) {
        setIcon(icon);
    }

    public void P(float anchorU, float anchorV) {
        setAnchor(anchorU, anchorV);
    }

    public void X(b_2 listener) {
        setOnMarkerDragListener(listener);
    }

    /** The drag listener under short names: b when a drag starts, a while it moves, c when it ends. */
    public interface b_2 extends OnMarkerDragListener {

        void a(e_2 marker);

        void b(e_2 marker);

        void c(e_2 marker);

        @Override
        default void onMarkerDrag(Marker marker) {
            a((e_2) marker);
        }

        @Override
        default void onMarkerDragStart(Marker marker) {
            b((e_2) marker);
        }

        @Override
        default void onMarkerDragEnd(Marker marker) {
            c((e_2) marker);
        }
    }
}
