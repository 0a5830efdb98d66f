package welratec.trakzee.models;

import java.io.Serializable;

/** A vehicle's row of the fuel fill and drain summary, from which its events open. */
public class FuelFillDrainSummaryItem implements Serializable {
    private int vehicleId;
    private String vehicleNumber;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
