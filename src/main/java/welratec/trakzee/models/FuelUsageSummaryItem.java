package welratec.trakzee.models;

import java.io.Serializable;

/** A vehicle's row of the fuel usage summary, which its detail screen opens from. */
public class FuelUsageSummaryItem implements Serializable {
    private String vehicleId;
    private String vehicleNumber;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
