package welratec.trakzee.models;

import java.io.Serializable;

/** One lock or unlock event of a vehicle, with how long it lasted. */
public class LockUnlockDetailItem implements Serializable {
    private double lat;
    private double lon;
    private String location;
    private String duration;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }
}
