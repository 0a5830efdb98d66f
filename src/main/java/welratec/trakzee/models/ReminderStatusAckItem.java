package welratec.trakzee.models;

/** What the server reads for a reminder at an acknowledgement date: odometer, engine hours, days. */
public class ReminderStatusAckItem {
    private double odometer;
    private double engineHour;
    private int days;

    public double getOdometer() {
        return odometer;
    }

    public double getEngineHour() {
        return engineHour;
    }

    public int getDays() {
        return days;
    }
}
