package welratec.trakzee.models;

public class UtilizationSummaryItem {
}
