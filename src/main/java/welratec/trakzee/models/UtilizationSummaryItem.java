/*
 * Holds a vehicle's latitude, longitude and current location text; it is Serializable, so the item
 * can be serialized whole.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One vehicle's utilization summary with its current position. */
public class UtilizationSummaryItem implements Serializable {
    private double lat;
    private double lng;
    private String currentLocation;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }
}
