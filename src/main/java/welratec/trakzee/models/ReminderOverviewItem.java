package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reminder as the reminder list gives it (getMiniReminder): its id, name, whether it notifies,
 * its type and the ids of its objects.
 */
public class ReminderOverviewItem implements Serializable {
    private int reminderId;
    private String reminderName;
    private boolean isNotify;
    private int reminderTypeId;
    private ArrayList<Integer> objectIds = new ArrayList<>();

    public int getReminderId() {
        return reminderId;
    }

    public String getReminderName() {
        return reminderName;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public int getReminderTypeId() {
        return reminderTypeId;
    }

    public ArrayList<Integer> getObjectIds() {
        return objectIds;
    }
}
