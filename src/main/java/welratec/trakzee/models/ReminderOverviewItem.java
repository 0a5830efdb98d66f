package welratec.trakzee.models;

import java.io.Serializable;

/** A reminder as the reminder list gives it (getMiniReminder): its id, name and whether it notifies. */
public class ReminderOverviewItem implements Serializable {
    private int reminderId;
    private String reminderName;
    private boolean isNotify;

    public int getReminderId() {
        return reminderId;
    }

    public String getReminderName() {
        return reminderName;
    }

    public boolean isNotify() {
        return isNotify;
    }
}
