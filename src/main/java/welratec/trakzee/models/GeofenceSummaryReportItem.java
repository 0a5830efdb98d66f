/*
 * Holds one summary row of geofence visits for a vehicle: its number, driver, geofence name and
 * type, and the visit total, all as text with getters only.
 */
package welratec.trakzee.models;

public class GeofenceSummaryReportItem {
    private String vehicleNo;
    private String totalVisit;
    private String driverName;
    private String geofenceName;
    private String geofenceType;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getTotalVisit() {
        return totalVisit;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public String getGeofenceType() {
        return geofenceType;
    }
}
