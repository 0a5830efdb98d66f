package welratec.trakzee.models;

import java.io.Serializable;

/** A tire of the tire allocation report, whose events the tire event screen lists. */
public class TireEventsModel implements Serializable {
    private int tireId;
    private int vehicleId;
    private String tireSerialNo;

    public int getTireId() {
        return tireId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getTireSerialNo() {
        return tireSerialNo;
    }
}
