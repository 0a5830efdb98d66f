package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** The object and user that a registration created. */
public class RegistrationItem {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("user_id")
    private int userId;

    public int getVehicleId() {
        return vehicleId;
    }

    public int getUserId() {
        return userId;
    }
}
