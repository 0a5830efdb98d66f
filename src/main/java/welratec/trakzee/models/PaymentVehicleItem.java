package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** The prepaid recharge that is due: how many vehicles, how much, and when they expire. */
public class PaymentVehicleItem {
    @SerializedName("vehicle_count")
    private int vehicleCount;
    @SerializedName("due_amount")
    private String dueAmount;
    @SerializedName("expiry_date")
    private String expiryDate;

    public int getVehicleCount() {
        return vehicleCount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
