package welratec.trakzee.models;

public class DeviceTypeItem {
}
