/*
 * Holds one job's summary for the day: its name and status, planned and actual start and end times
 * as text, checkpoint counts, planned and completed distance, and how many points were visited
 * early, late or on time. Every field is read-only through a getter, and nothing sets them.
 */
package welratec.trakzee.models;

public class TodaysJobWasteSummaryItem {
    private String jobName;
    private String status;
    private String plannedStartTime;
    private String plannedEndTime;
    private String actualStartTime;
    private String actualEndTime;
    /**
     * Checkpoint counts are ints that stay 0 when unset; this class does not enforce any relation
     * between the planned, total and missed counts.
     */
    private int plannedCheckpoints;
    private int totalCheckPoints;
    private int missedCheckpoints;
    /**
     * A ready-made status string; nothing here derives it from the counts above.
     */
    private String checkpointsCompleteStatus;
    /**
     * Both distances are text, so any unit or number format stays as it was received.
     */
    private String distance;
    private String distanceCompleted;
    private int earlyVisited;
    private int delayVisited;
    private int onTimeVisitedPoints;

    public String getJobName() {
        return jobName;
    }

    public String getStatus() {
        return status;
    }

    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public String getPlannedEndTime() {
        return plannedEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public int getPlannedCheckpoints() {
        return plannedCheckpoints;
    }

    public int getTotalCheckPoints() {
        return totalCheckPoints;
    }

    public int getMissedCheckpoints() {
        return missedCheckpoints;
    }

    public String getCheckpointsCompleteStatus() {
        return checkpointsCompleteStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceCompleted() {
        return distanceCompleted;
    }

    public int getEarlyVisited() {
        return earlyVisited;
    }

    public int getDelayVisited() {
        return delayVisited;
    }

    public int getOnTimeVisitedPoints() {
        return onTimeVisitedPoints;
    }
}
