package gf;

import android.graphics.Paint;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * osmdroid's Polygon under the short names the shape code calls: Y sets and N gets the points,
 * Q is the fill paint, R the outline paint and E sets the info window.
 */
public class k_2 extends Polygon {

    public k_2(MapView mapView) {
        super(mapView);
    }

    public void Y(List<? extends GeoPoint> points) {
        setPoints(new ArrayList<>(points));
    }

    public List<GeoPoint> N() {
        return getActualPoints();
    }

    public Paint Q() {
        return getFillPaint();
    }

    public Paint R() {
        return getOutlinePaint();
    }

    public void E(InfoWindow infoWindow) {
        setInfoWindow(infoWindow);
    }
}
