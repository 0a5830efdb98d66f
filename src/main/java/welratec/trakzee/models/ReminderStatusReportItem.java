package welratec.trakzee.models;

import java.io.Serializable;

/**
 * A row of the reminder status report: one reminder of one object, with what it is counted by
 * (distance, engine hours, days) and when it was last acknowledged. The acknowledgement screen
 * writes the fetched odometer and engine hours back into distance and hour.
 */
public class ReminderStatusReportItem implements Serializable {
    private int reminderId;
    private int objectId;
    private String objectName;
    private String reminderName;
    private String lastAcknowledgeDate;
    private boolean isDistance;
    private boolean isHour;
    private boolean isDate;
    private double distance;
    private double hour;

    public int getReminderId() {
        return reminderId;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getReminderName() {
        return reminderName;
    }

    public String getLastAcknowledgeDate() {
        return lastAcknowledgeDate;
    }

    public boolean isDistance() {
        return isDistance;
    }

    public boolean isHour() {
        return isHour;
    }

    public boolean isDate() {
        return isDate;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getHour() {
        return hour;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }
}
