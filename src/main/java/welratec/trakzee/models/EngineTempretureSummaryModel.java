package welratec.trakzee.models;

import java.io.Serializable;

/** A row of the engine temperature summary: the vehicle its detail screen opens for. */
public class EngineTempretureSummaryModel implements Serializable {
    private int vehicleId;
    private String objectNumber;
    private String redirectScreenId;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public String getRedirectScreenId() {
        return redirectScreenId;
    }
}
