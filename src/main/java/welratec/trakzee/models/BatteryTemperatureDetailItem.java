package welratec.trakzee.models;

public class BatteryTemperatureDetailItem {
}
