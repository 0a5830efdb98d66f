/*
 * Gson maps snake_case JSON keys onto the fields through SerializedName. VehicleInfo holds the
 * vehicle's identity and its live state. Only the live fields have setters, so an update can
 * change position, status and time while the identity fields stay as they were parsed. SocData
 * entries are label and value pairs. Every class here is Serializable, so the whole tree can be
 * written out together.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A vehicle's tooltip as the server sends it (getVehicleTooltip): the vehicle, and the readings its
 * screens list. It travels between screens as an intent extra.
 */
public class TooltipBean implements Serializable {
    @SerializedName("vehicle_info")
    private VehicleInfo vehicleInfo;
    @SerializedName("soc_data")
    private ArrayList<SocData> socData;

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public ArrayList<SocData> getSocData() {
        return socData;
    }

    public void setSocData(ArrayList<SocData> socData) {
        this.socData = socData;
    }

    /** The vehicle the tooltip is about. */
    public static class VehicleInfo implements Serializable {
        @SerializedName("vehicle_id")
        private int vehicleId;
        @SerializedName("vehicle_name")
        private String vehicleName = "";
        /**
         * Kept as a long because an IMEI has fifteen digits, more than an int can hold.
         */
        @SerializedName("imei_no")
        private long imeiNo;

        public int getVehicleId() {
            return vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public long getImeiNo() {
            return imeiNo;
        }

        // What the single vehicle screen reads and its live updates change.
        @SerializedName("vehicle_type")
        private String vehicleType = "";
        @SerializedName("vehicle_status")
        private String vehicleStatus = "";
        private double lat;
        private double lng;
        private float angle;
        private double speed;
        @SerializedName("speed_unit")
        private String speedUnit = "Km/h";
        private String location = "";
        @SerializedName("data_received_time")
        private String dataReceivedTime = "";
        /**
         * There are two received-time stamps in milliseconds, each with its own setter. An update
         * that changes one should set the other too, so that they stay consistent.
         */
        @SerializedName("data_received_millis")
        private long dataReceivedMillis;
        @SerializedName("data_received_millis_utc")
        private long dataReceivedMillisUtc;

        /**
         * Of these accessors, only status, lat, lng, angle, speed and the two millis fields have
         * setters. Type, unit, location and the formatted time are fixed once parsed.
         */
        public String getVehicleType() { return vehicleType; }
        public String getVehicleStatus() { return vehicleStatus; }
        public void setVehicleStatus(String vehicleStatus) { this.vehicleStatus = vehicleStatus; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public double getLng() { return lng; }
        public void setLng(double lng) { this.lng = lng; }
        public float getAngle() { return angle; }
        public void setAngle(float angle) { this.angle = angle; }
        public double getSpeed() { return speed; }
        public void setSpeed(double speed) { this.speed = speed; }
        public String getSpeedUnit() { return speedUnit; }
        public String getLocation() { return location; }
        public String getDataReceivedTime() { return dataReceivedTime; }
        public long getDataReceivedMillis() { return dataReceivedMillis; }
        public void setDataReceivedMillis(long millis) { this.dataReceivedMillis = millis; }
        public long getDataReceivedMillisUtc() { return dataReceivedMillisUtc; }
        public void setDataReceivedMillisUtc(long millis) { this.dataReceivedMillisUtc = millis; }

        /** The vehicle's position on the map. */
        public com.google.android.gms.maps.model.LatLng getPosition() {
            // Builds a new LatLng from the current lat and lng on every call, so it reflects any
            // earlier setter calls. LatLng wraps longitude into [-180, 180), so a lng of 190 comes
            // back as -170.
            return new com.google.android.gms.maps.model.LatLng(lat, lng);
        }

        /** A field-by-field copy that a live update may change without touching this one. */
        public VehicleInfo copy() {
            // The implicit no-arg constructor runs the initializers, and every one of them is then
            // overwritten. The copy assigns each field of the class, so a newly added field needs
            // its own line here, or copies will keep its default.
            VehicleInfo copy = new VehicleInfo();
            copy.vehicleId = vehicleId;
            copy.vehicleName = vehicleName;
            copy.imeiNo = imeiNo;
            copy.vehicleType = vehicleType;
            copy.vehicleStatus = vehicleStatus;
            copy.lat = lat;
            copy.lng = lng;
            copy.angle = angle;
            copy.speed = speed;
            copy.speedUnit = speedUnit;
            // Strings are shared between the two objects, not duplicated. No deeper copy is
            // needed, since a String cannot change.
            copy.location = location;
            copy.dataReceivedTime = dataReceivedTime;
            copy.dataReceivedMillis = dataReceivedMillis;
            copy.dataReceivedMillisUtc = dataReceivedMillisUtc;
            return copy;
        }
    }

    /** One state-of-charge reading of an electric vehicle's battery. */
    public static class SocData implements Serializable {
        private String label = "";
        private String value = "";

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
