package welratec.trakzee.models;

public class MaintenanceHistoryItem {
}
