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
