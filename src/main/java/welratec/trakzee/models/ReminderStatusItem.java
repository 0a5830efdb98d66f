package welratec.trakzee.models;

public class ReminderStatusItem {
}
