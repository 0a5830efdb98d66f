/*
 * Holds one alert status row, with every field as a string. Nothing in this class assigns a field,
 * so each getter returns null until something outside fills it.
 */
package alerts;

public class AlertStatusItem {
    private String vehicleNo;
    private String startTime;
    private String endTime;
    private String duration;
    /**
     * This is a string, so counting or sorting by it needs a parse first.
     */
    private String stoppageCount;
    private String location;
    private String category;
    private String driver;
    private String statusColor;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getStoppageCount() {
        return stoppageCount;
    }

    public String getLocation() {
        return location;
    }

    public String getCategory() {
        return category;
    }

    public String getDriver() {
        return driver;
    }

    public String getStatusColor() {
        return statusColor;
    }
}
