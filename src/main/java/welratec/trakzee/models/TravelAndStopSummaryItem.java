/*
 * Holds one vehicle's travel-and-stop summary: vehicle and driver; running, stop, idle and
 * inactive times as text; average and maximum speed; running distance with its unit; start and end
 * locations; and the odometer readings at start and stop.
 */
package welratec.trakzee.models;

public class TravelAndStopSummaryItem {
    private String vehicleNumber;
    private String driverName;
    private String runningTime;
    private String stopTime;
    private String idelTime;
    private String inactiveTime;
    private String avgSpeed;
    private String maxSpeed;
    private double runningDistance;
    private String distanceUnit;
    private String startLocation;
    private String endLocation;
    /**
     * Odometer readings are doubles. Their difference (for example 1250.0 - 1200.5 = 49.5) is not
     * computed here, and nothing ties it to runningDistance.
     */
    private double startOdometer;
    private double stopOdometer;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getIdelTime() {
        return idelTime;
    }

    public String getInactiveTime() {
        return inactiveTime;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public double getRunningDistance() {
        return runningDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public double getStartOdometer() {
        return startOdometer;
    }

    public double getStopOdometer() {
        return stopOdometer;
    }
}
