/*
 * Read-only summary row for one vehicle, in which every value, the counts included, is kept as a
 * String. Values such as onTimes or onDistance must therefore be parsed before any arithmetic.
 * There are no setters or constructor, so the fields stay null unless something sets them by
 * reflection.
 */
package welratec.trakzee.models;

public class AcSummaryItem {
    private String vehicleNo;
    private String onDuration;
    private String offDuration;
    private String onTimes;
    private String offTimes;
    private String onDistance;
    private String offDistance;
    /**
     * Text unit for the on and off distances; this class does no conversion with it.
     */
    private String distanceUnit;
    private String running;
    private String idle;
    private String driver;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getOnDuration() {
        return onDuration;
    }

    public String getOffDuration() {
        return offDuration;
    }

    public String getOnTimes() {
        return onTimes;
    }

    public String getOffTimes() {
        return offTimes;
    }

    public String getOnDistance() {
        return onDistance;
    }

    public String getOffDistance() {
        return offDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getRunning() {
        return running;
    }

    public String getIdle() {
        return idle;
    }

    public String getDriver() {
        return driver;
    }
}
