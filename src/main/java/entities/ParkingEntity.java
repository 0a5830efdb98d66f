package entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An object parked on the device (kept locally until logout). */
@Entity(tableName = "parking")
public class ParkingEntity {
    @PrimaryKey
    private int vehicleId;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
