package welratec.trakzee.models;

import java.io.Serializable;

/** A vehicle's row of the fuel event summary, from which its fuel events open. */
public class FuelEventSummaryItem implements Serializable {
    private int vehicleId;
    private String vehicleNo;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
