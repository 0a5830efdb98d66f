package welratec.trakzee.models;

public class TireEventSummaryItem {
}
