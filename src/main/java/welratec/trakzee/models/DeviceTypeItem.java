package welratec.trakzee.models;

/** A device model of the device type filter list; id 0 is the "All" entry. */
public class DeviceTypeItem {
    private int deviceModelId;
    private String deviceModel;
    private boolean isCheck;

    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck) {
        this.deviceModelId = deviceModelId;
        this.deviceModel = deviceModel;
        this.isCheck = isCheck;
    }

    public int getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    // The parts in order, for destructuring: id, model, check.
    public int component1() {
        return deviceModelId;
    }

    public String component2() {
        return deviceModel;
    }

    public boolean component3() {
        return isCheck;
    }
}
