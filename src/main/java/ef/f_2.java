package ef;

import org.osmdroid.util.GeoPoint;

/** osmdroid's GeoPoint under the short names the shape code calls: c is the latitude, b the longitude. */
public class f_2 extends GeoPoint {

    public f_2(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public double c() {
        return getLatitude();
    }

    public double b() {
        return getLongitude();
    }
}
