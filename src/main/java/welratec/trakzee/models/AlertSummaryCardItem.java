/*
 * Read-only alert summary row for a vehicle; totalAlert is a count that reads 0 when unset, while
 * alertDuration is kept as text.
 */
package welratec.trakzee.models;

public class AlertSummaryCardItem {
    private String vehicleNo;
    private String alertType;
    private int totalAlert;
    private String alertDuration;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getAlertType() {
        return alertType;
    }

    public int getTotalAlert() {
        return totalAlert;
    }

    public String getAlertDuration() {
        return alertDuration;
    }
}
