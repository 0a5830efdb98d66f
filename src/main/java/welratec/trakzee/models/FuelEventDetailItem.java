package welratec.trakzee.models;

import java.io.Serializable;

/** One fuel event of a vehicle, with where it happened. */
public class FuelEventDetailItem implements Serializable {
    private double lat;
    private double lng;
    private String location;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }
}
