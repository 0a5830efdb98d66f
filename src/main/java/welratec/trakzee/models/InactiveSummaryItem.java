/*
 * Holds one vehicle's inactivity summary: the number of inactive periods as an int, and total and
 * longest inactive time as text.
 */
package welratec.trakzee.models;

public class InactiveSummaryItem {
    private String vehicleNo;
    private int totalNoOfInactive;
    private String totalInactiveTime;
    private String maxInactiveTime;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getTotalNoOfInactive() {
        return totalNoOfInactive;
    }

    public String getTotalInactiveTime() {
        return totalInactiveTime;
    }

    public String getMaxInactiveTime() {
        return maxInactiveTime;
    }
}
