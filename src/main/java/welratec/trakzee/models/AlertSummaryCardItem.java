package welratec.trakzee.models;

public class AlertSummaryCardItem {
}
