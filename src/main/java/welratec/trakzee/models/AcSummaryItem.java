package welratec.trakzee.models;

public class AcSummaryItem {
}
