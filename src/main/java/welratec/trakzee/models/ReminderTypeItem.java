package welratec.trakzee.models;

/** A reminder type to pick from (getMiniReminderType). */
public class ReminderTypeItem {
    private int reminderTypeId;
    private String reminderTypeName;

    public int getReminderTypeId() {
        return reminderTypeId;
    }

    public String getReminderTypeName() {
        return reminderTypeName;
    }
}
