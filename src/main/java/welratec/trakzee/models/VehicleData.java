/*
 * Built only through the four-argument constructor. Id, number and status are fixed once set, but
 * the isVehicle flag can still be flipped with setVehicle.
 */
package welratec.trakzee.models;

/** One vehicle of a company in the filter lists. */
public class VehicleData {
    /**
     * Because the field is named isVehicle, its accessors are isVehicle and setVehicle.
     */
    private boolean isVehicle;
    private int vehicleId;
    private String vehicleNo;
    private int status;

    public VehicleData(boolean isVehicle, int vehicleId, String vehicleNo, int status) {
        this.isVehicle = isVehicle;
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.status = status;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVehicle() {
        return isVehicle;
    }

    public void setVehicle(boolean vehicle) {
        isVehicle = vehicle;
    }
}
