package lf;

import org.osmdroid.util.GeoPoint;

/** osmdroid's GeoPoint under the short name the shape code lists bounding points with. */
public class a_2 extends GeoPoint {

    public a_2(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
