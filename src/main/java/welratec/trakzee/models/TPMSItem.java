package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A vehicle's tyre-pressure readings (getTpmsTabData): one entry a wheel, spare wheels included. */
public class TPMSItem implements Serializable {
    @SerializedName("tpms_wheels")
    private ArrayList<TPMSWheel> tpmsWheels = new ArrayList<>();

    public ArrayList<TPMSWheel> getTpmsWheels() {
        return tpmsWheels != null ? tpmsWheels : new ArrayList<>();
    }

    /** The readings of one wheel. */
    public static class Wheels implements Serializable {
        @SerializedName("wheel_name")
        private String wheelName = "";
        private String pressure = "";
        private String temperature = "";
        private String status = "";

        public String getWheelName() {
            return wheelName;
        }

        public String getPressure() {
            return pressure;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getStatus() {
            return status;
        }
    }

    /** A wheel on the vehicle: its readings, and whether it is the spare. */
    public static class TPMSWheel extends Wheels {
        @SerializedName("is_spare_wheel")
        private boolean isSpareWheel;

        public boolean isSpareWheel() {
            return isSpareWheel;
        }
    }

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
