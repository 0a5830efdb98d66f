package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;

/** One point of a vehicle's path, as a trip's PATH array holds it. */
public class PlayPathItem {
    private double lat;
    private double lng;

    public LatLng getPosition() {
        return new LatLng(lat, lng);
    }
}
