/*
 * Holds one RFID tag event for a vehicle: the tag, whether it stepped in or out, the time, the
 * location and who the tag is allocated to. All are text with no setters or initializers, so each
 * reads null until deserialized.
 */
package welratec.trakzee.models;

public class RFIDDataItem {
    private String vehicleNumber;
    private String stepInOut;
    private String rfidTag;
    private String time;
    private String allocatedTo;
    private String location;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getStepInOut() {
        return stepInOut;
    }

    public String getRfidTag() {
        return rfidTag;
    }

    public String getTime() {
        return time;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    public String getLocation() {
        return location;
    }
}
