/*
 * Carries one geofence visit row of a report: its number, driver, arrival and departure places and
 * times, duration and travel distance. All values are strings with getters and no setters, so
 * nothing in this class changes them after they are filled.
 */
package welratec.trakzee.models;

public class GeofenceReportDetailItem {
    private String geofenceNo;
    private String driver_name;
    private String arrivalLocation;
    private String departLocation;
    private String arrivalTime;
    private String departureTime;
    private String duration;
    /**
     * The distance is text; distanceUnit holds its unit separately.
     */
    private String travelDistance;
    private String distanceUnit;

    public String getGeofenceNo() {
        return geofenceNo;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }
}
