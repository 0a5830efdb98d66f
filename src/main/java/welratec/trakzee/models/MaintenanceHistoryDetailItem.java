package welratec.trakzee.models;

public class MaintenanceHistoryDetailItem {
}
