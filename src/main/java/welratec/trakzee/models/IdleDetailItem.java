/*
 * Holds one idle stop's position, number, place, duration and start date and time. The position is
 * two doubles and the rest are strings; fields have getters only, and the class is Serializable,
 * so a row can be written whole.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One idle stop of a vehicle, as the idle report lists it. */
public class IdleDetailItem implements Serializable {
    private double lat;
    private double lon;
    private String idleNo;
    private String location;
    private String duration;
    private String startDate;
    private String startTime;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getIdleNo() {
        return idleNo;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }
}
