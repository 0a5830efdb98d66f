package welratec.trakzee.models;

public class VehicleCostSummaryItem {
}
