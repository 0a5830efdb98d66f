package welratec.trakzee.models;

public class FuelEventSummaryItem {
}
