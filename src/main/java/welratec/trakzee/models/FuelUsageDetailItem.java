package welratec.trakzee.models;

public class FuelUsageDetailItem {
}
