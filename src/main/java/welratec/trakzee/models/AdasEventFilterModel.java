package welratec.trakzee.models;

/** An ADAS event type of the event filter list; id 0 is the "All" entry. */
public class AdasEventFilterModel {
    private int adasEventId;
    private String adasEvent;
    private boolean isCheck;

    public int getAdasEventId() {
        return adasEventId;
    }

    public void setAdasEventId(int adasEventId) {
        this.adasEventId = adasEventId;
    }

    public String getAdasEvent() {
        return adasEvent;
    }

    public void setAdasEvent(String adasEvent) {
        this.adasEvent = adasEvent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
