package welratec.trakzee.models;

import java.io.Serializable;

/** One battery temperature reading of a vehicle, with where it was taken. */
public class BatteryTemperatureDetailItem implements Serializable {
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
