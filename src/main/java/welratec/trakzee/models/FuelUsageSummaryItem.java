package welratec.trakzee.models;

public class FuelUsageSummaryItem {
}
