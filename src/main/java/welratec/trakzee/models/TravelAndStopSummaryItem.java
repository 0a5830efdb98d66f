package welratec.trakzee.models;

public class TravelAndStopSummaryItem {
}
