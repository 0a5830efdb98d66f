package j8;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of markers on one Google map (the marker manager of android-maps-utils needs more of the
 * Google Maps SDK than the stand-in has): {@code a_2.i} adds a marker to the map and to its group.
 */
public class b_2 {

    private final GoogleMap map;

    public b_2(GoogleMap map) {
        this.map = map;
    }

    public class a_2 {

        private final List<Marker> markers = new ArrayList<>();

        public Marker i(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }
    }
}
