/*
 * Holds one loading or unloading event: its position as two doubles, and the event kind, start
 * time and place as strings, read only through getters.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/** One loading or unloading event of a vehicle. */
public class LoadingUnloadingDetailItem implements Serializable {
    private double lat;
    private double lon;
    private String event;
    private String eventStart;
    private String location;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getEvent() {
        return event;
    }

    public String getEventStart() {
        return eventStart;
    }

    public String getLocation() {
        return location;
    }
}
