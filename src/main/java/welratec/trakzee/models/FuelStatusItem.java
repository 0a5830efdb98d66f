package welratec.trakzee.models;

/**
 * The fuel status of one vehicle. The report table shows its fields by their names; the status and
 * the last data time are also read here.
 */
public class FuelStatusItem {
    private String vehicleNo;
    private String status;
    private String fuelLevel;
    private String capacity;
    private String vehicleType;
    private String location;
    private String lastDataTime;
    private long lastDataTimeMilli;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getStatus() {
        return status;
    }

    public String getLastDataTime() {
        return lastDataTime;
    }

    public long getLastDataTimeMilli() {
        return lastDataTimeMilli;
    }
}
