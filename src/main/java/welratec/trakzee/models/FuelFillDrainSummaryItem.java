package welratec.trakzee.models;

public class FuelFillDrainSummaryItem {
}
