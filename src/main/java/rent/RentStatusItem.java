package rent;

import java.io.Serializable;

/** One vehicle of the rent status report: its name and where it is. */
public class RentStatusItem implements Serializable {
    private String vehicleName;
    private Double latitude;
    private Double longitude;

    public String getVehicleName() {
        return vehicleName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
