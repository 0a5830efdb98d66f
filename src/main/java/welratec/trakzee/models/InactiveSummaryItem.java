package welratec.trakzee.models;

public class InactiveSummaryItem {
}
