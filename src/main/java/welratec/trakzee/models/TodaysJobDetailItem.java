/*
 * Stores the checkpoint as a latitude, longitude and location text, and the geofence as a list of
 * points. The outer item and GeofencePoint are both Serializable, so the whole item, list
 * included, can be serialized in one step.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/** One job of the day: its checkpoint position and the points of its geofence. */
public class TodaysJobDetailItem implements Serializable {
    private double lat;
    private double lon;
    private String location;
    /**
     * The list starts empty rather than null, so the getter returns an empty list when no points
     * were set.
     */
    private ArrayList<GeofencePoint> geofencePoint = new ArrayList<>();

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLocation() {
        return location;
    }

    public ArrayList<GeofencePoint> getGeofencePoint() {
        return geofencePoint;
    }

    /**
     * Must be Serializable as well: serializing the outer item also writes each point in the list.
     */
    public static class GeofencePoint implements Serializable {
        private double lat;
        private double lon;

        /**
         * A point is set only through this constructor and has no setters, so it cannot change
         * after it is built.
         */
        public GeofencePoint(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
