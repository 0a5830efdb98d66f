package welratec.trakzee.models;

/** When a fuel event started and ended. */
public class FuelEventDateTime {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
