/*
 * Holds one inactive period's position, number, duration, place and start date and time, read only
 * through getters. Longitude is named lng here, unlike lon in IdleDetailItem, and the duration
 * sits in the field incativeDuration, so any mapping by field name must use these names exactly.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One inactive period of a vehicle, as the inactive report lists it. */
public class InactiveDetailItem implements Serializable {
    private double lat;
    private double lng;
    private String inactiveNo;
    private String incativeDuration;
    private String location;
    private String startDate;
    private String startTime;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getInactiveNo() {
        return inactiveNo;
    }

    public String getIncativeDuration() {
        return incativeDuration;
    }

    public String getLocation() {
        return location;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }
}
