/*
 * Holds one point-of-interest summary row: vehicle, POI type and name, driver and visit value, all
 * as text. With no setters or initializers, any field left unset reads as null.
 */
package welratec.trakzee.models;

public class POISummaryItem {
    private String vehicleNumber;
    private String poiType;
    private String visited;
    private String poiName;
    private String driverName;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getPoiType() {
        return poiType;
    }

    public String getVisited() {
        return visited;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getDriverName() {
        return driverName;
    }
}
