package welratec.trakzee.models;

/** Which of the vehicles asked about are outside their geofence (comma-separated ids). */
public class VorVehiclePositionItem {
    private String vehicleOutsideGeoFence;

    public String getVehicleOutsideGeoFence() {
        return vehicleOutsideGeoFence;
    }
}
