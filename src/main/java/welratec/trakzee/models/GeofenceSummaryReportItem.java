package welratec.trakzee.models;

public class GeofenceSummaryReportItem {
}
