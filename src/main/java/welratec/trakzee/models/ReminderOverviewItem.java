package welratec.trakzee.models;

public class ReminderOverviewItem {
}
