package welratec.trakzee.models;

public class ReminderTypeItem {
}
