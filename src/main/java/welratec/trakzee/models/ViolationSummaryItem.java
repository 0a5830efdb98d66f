package welratec.trakzee.models;

public class ViolationSummaryItem {
}
