package welratec.trakzee.models;

public class GeofenceReportDetailItem {
}
