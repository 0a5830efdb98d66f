package welratec.trakzee.models;

public class DeviceCommandModel {
}
