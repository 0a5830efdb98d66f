/*
 * Holds one e-lock record as plain values: the coordinates as doubles, the place, battery status,
 * date and time as separate strings, and the lock state as an int. The class is Serializable, and
 * each field is a primitive or a String.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One e-lock status record: where, when, the lock state (0 locked, 1 unlocked) and battery. */
public class ElockStatusItem implements Serializable {
    private double lat;
    private double lon;
    private String location;
    private String batteryStatus;
    private String date;
    private String time;
    private int lockStatus;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLocation() {
        return location;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
