/*
 * Holds a vehicle's id, stored as a string, and its number; both are read-only.
 */
package welratec.trakzee.models;

public class VehicleItems {
    private String vehicleId;
    private String vehicleNumber;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
