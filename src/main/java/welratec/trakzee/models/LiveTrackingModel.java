/*
 * Maps a live tracking vehicle's id, number, status, type, position and expiry flag from
 * snake_case reply keys through Gson. String fields default to empty text, so an absent key reads
 * as blank, and the class is Serializable, so an instance can be written whole.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A vehicle of the live tracking list, as it opens the single vehicle screen ("openTooltipModel"). */
public class LiveTrackingModel implements Serializable {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("vehicle_status")
    private String vehicleStatus = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    private double lat;
    private double lon;
    /**
     * Gson matches the is_expire key here; the getter is named isExpire, the same as the field.
     */
    @SerializedName("is_expire")
    private boolean isExpire;

    public int getVehicleId() { return vehicleId; }
    public String getVehicleNumber() { return vehicleNumber; }
    public String getVehicleStatus() { return vehicleStatus; }
    public String getVehicleType() { return vehicleType; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public boolean isExpire() { return isExpire; }
}
