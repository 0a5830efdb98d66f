package welratec.trakzee.models;

import java.io.Serializable;

/** A vehicle's row of the fuel abnormal summary, handed to its detail screen. */
public class FuelAbnormalSummaryItem implements Serializable {
    private int vehicleId;
    private String vehicleNo = "";
    private String vehicleType = "";
    private String spedUnit = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getSpedUnit() {
        return spedUnit;
    }
}
