package welratec.trakzee.models;

import java.io.Serializable;

/** One work-hour period of a vehicle, from start to end (epoch milliseconds). */
public class WorkHourDetailItem implements Serializable {
    private long startMillis;
    private long endMillis;

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }
}
