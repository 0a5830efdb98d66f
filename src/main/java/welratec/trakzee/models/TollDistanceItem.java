/*
 * Totals a vehicle's toll travel: its number and driver, how many toll stations it passed, and the
 * total distance and cost, each with a separate unit string.
 */
package welratec.trakzee.models;

public class TollDistanceItem {
    private String vehicleNo;
    /**
     * A count that stays 0 when it was never set.
     */
    private int tollStationVisited;
    private String tollTotalDistance;
    private String distanceUnit;
    private String tollTotalCost;
    private String costUnit;
    private String driver;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getTollStationVisited() {
        return tollStationVisited;
    }

    public String getTollTotalDistance() {
        return tollTotalDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getTollTotalCost() {
        return tollTotalCost;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getDriver() {
        return driver;
    }
}
