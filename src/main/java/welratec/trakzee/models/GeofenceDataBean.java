/*
 * Describes one geofence for drawing: its name, shape type, a numeric region, colours held as
 * strings, and its list of points. Every field except the point list has a setter; points are
 * added through the list getGeopoint returns.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

/** A geofence to draw: its shape type, radius, colours and points. */
public class GeofenceDataBean {
    private String geoname;
    private String geotype;
    private double region;
    private String strokeColor;
    private String fillColor;
    /**
     * Starts empty and has no setter, so callers fill the list getGeopoint returns, and changes to
     * it change this geofence.
     */
    private ArrayList<GEOPOINT> geopoint = new ArrayList<>();

    public String getGeoname() {
        return geoname;
    }

    public void setGeoname(String geoname) {
        this.geoname = geoname;
    }

    public String getGeotype() {
        return geotype;
    }

    public void setGeotype(String geotype) {
        this.geotype = geotype;
    }

    public double getRegion() {
        return region;
    }

    public void setRegion(double region) {
        this.region = region;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public ArrayList<GEOPOINT> getGeopoint() {
        return geopoint;
    }

    /**
     * A point of the geofence, as a latitude and longitude pair.
     */
    public static class GEOPOINT {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
