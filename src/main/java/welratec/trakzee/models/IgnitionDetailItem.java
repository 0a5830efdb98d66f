package welratec.trakzee.models;

import java.io.Serializable;

/** One ignition-on period of a vehicle, from its start to when it reached (epoch milliseconds). */
public class IgnitionDetailItem implements Serializable {
    private long startMillis;
    private long reachMillis;

    public long getStartMillis() {
        return startMillis;
    }

    public long getReachMillis() {
        return reachMillis;
    }
}
