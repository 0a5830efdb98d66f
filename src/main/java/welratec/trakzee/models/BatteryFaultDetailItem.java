package welratec.trakzee.models;

public class BatteryFaultDetailItem {
}
