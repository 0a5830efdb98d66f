package welratec.trakzee.models;

public class ChartBatteryUsage {
}
