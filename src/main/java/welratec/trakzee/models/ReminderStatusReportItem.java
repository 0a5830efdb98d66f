package welratec.trakzee.models;

public class ReminderStatusReportItem {
}
