package welratec.trakzee.models;

public class FuelEconomySummaryItem {
}
