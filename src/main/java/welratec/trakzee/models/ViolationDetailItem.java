/*
 * A getters-only holder: nothing in it sets a field, so each keeps whatever fills it from outside,
 * or else its Java default (0.0 for lat and lon, null for the strings). Being Serializable, an
 * item can travel whole as an Intent extra.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One violation of a vehicle: where, when, its event type and duration. */
public class ViolationDetailItem implements Serializable {
    private double lat;
    private double lon;
    private String location;
    /**
     * Duration, date and time stay text and are never parsed here.
     */
    private String duration;
    private String eventType;
    private String date;
    private String time;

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

    public String getEventType() {
        return eventType;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
