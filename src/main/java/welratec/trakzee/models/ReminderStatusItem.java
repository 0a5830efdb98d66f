package welratec.trakzee.models;

/** A reminder status of the status filter list: the label shown and the value it stands for. */
public class ReminderStatusItem {
    private String statusTitle;
    private String statusValue;

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getStatusValue() {
        return statusValue;
    }

    private boolean isCheck;

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
