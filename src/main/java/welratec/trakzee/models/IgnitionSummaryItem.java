package welratec.trakzee.models;

public class IgnitionSummaryItem {
}
