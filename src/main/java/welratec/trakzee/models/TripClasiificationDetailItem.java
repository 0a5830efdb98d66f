/*
 * Gson's SerializedName maps the snake_case keys onto camelCase fields. Strings default to "", so
 * a missing key gives an empty string rather than null, and distance defaults to 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** A classified trip as the server sends it when the trip ends (getClassifyTripData). */
public class TripClasiificationDetailItem {
    @SerializedName("trip_name")
    private String tripName = "";
    /**
     * Needs no SerializedName because the key matches the field name; no unit travels with it.
     */
    private double distance;
    @SerializedName("trip_start_time")
    private String tripStartTime = "";
    @SerializedName("trip_end_time")
    private String tripEndTime = "";
    @SerializedName("trip_status")
    private String tripStatus = "";
    @SerializedName("trip_start_location")
    private String tripStartLocation = "";
    @SerializedName("trip_end_location")
    private String tripEndLocation = "";

    public String getTripName() { return tripName; }
    public double getDistance() { return distance; }
    public String getTripStartTime() { return tripStartTime; }
    public String getTripEndTime() { return tripEndTime; }
    public String getTripStatus() { return tripStatus; }
    public String getTripStartLocation() { return tripStartLocation; }
    public String getTripEndLocation() { return tripEndLocation; }
}
