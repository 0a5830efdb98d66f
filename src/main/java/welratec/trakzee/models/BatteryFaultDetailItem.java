package welratec.trakzee.models;

import java.io.Serializable;

/** One battery fault of a vehicle, with where it happened. */
public class BatteryFaultDetailItem implements Serializable {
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
