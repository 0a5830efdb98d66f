package welratec.trakzee.models;

public class ReminderStatusAckItem {
}
