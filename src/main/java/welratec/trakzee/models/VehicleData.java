package welratec.trakzee.models;

/** One vehicle of a company in the filter lists. */
public class VehicleData {
    private boolean isVehicle;

    public boolean isVehicle() {
        return isVehicle;
    }

    public void setVehicle(boolean vehicle) {
        isVehicle = vehicle;
    }
}
