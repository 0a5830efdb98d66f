/*
 * Holds one job record for an object: name, status, date, driver, distances, duration, alert
 * count, and checkpoint counts as totals, early, delayed and visited. There are no setters or
 * initializers, so each String field stays null and each number zero until a deserializer writes
 * it.
 */
package welratec.trakzee.models;

public class ObjectDetailItem {
    private String jobName;
    private String status;
    private String date;
    /**
     * Kept as text, while jobDistance and unAuthorizedDistance below are numbers, so they cannot
     * be added to it without parsing first.
     */
    private String totalDistance;
    private String jobDuration;
    private int totalCheckPoints;
    private int earlyVisitedPoints;
    private int delayedVisitedPoints;
    private String driver;
    private int alerts;
    private double jobDistance;
    private double unAuthorizedDistance;
    private int visitedPoints;

    public String getJobName() {
        return jobName;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public String getJobDuration() {
        return jobDuration;
    }

    public int getTotalCheckPoints() {
        return totalCheckPoints;
    }

    public int getEarlyVisitedPoints() {
        return earlyVisitedPoints;
    }

    public int getDelayedVisitedPoints() {
        return delayedVisitedPoints;
    }

    public String getDriver() {
        return driver;
    }

    public int getAlerts() {
        return alerts;
    }

    public double getJobDistance() {
        return jobDistance;
    }

    public double getUnAuthorizedDistance() {
        return unAuthorizedDistance;
    }

    public int getVisitedPoints() {
        return visitedPoints;
    }
}
