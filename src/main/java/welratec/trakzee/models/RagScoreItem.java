package welratec.trakzee.models;

public class RagScoreItem {
    private String filterTitle;
    private String filterValue;

    /** The label a score filter row shows. */
    public String getFilterTitle() {
        return filterTitle;
    }

    /** The value a score filter row stands for. */
    public String getFilterValue() {
        return filterValue;
    }

    private String driverName;
    private String distance;
    private String drivingTime;
    private double totalScore;

    public String getDriverName() {
        return driverName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDrivingTime() {
        return drivingTime;
    }

    public double getTotalScore() {
        return totalScore;
    }
}
