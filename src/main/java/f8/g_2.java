package f8;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

/** android-maps-utils' SphericalUtil under the short names the shape code calls: c is the distance in metres, d the heading in degrees. */
public final class g_2 {

    private g_2() {
    }

    public static double c(LatLng from, LatLng to) {
        return SphericalUtil.computeDistanceBetween(from, to);
    }

    public static double d(LatLng from, LatLng to) {
        return SphericalUtil.computeHeading(from, to);
    }
}
