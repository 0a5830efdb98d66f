package welratec.trakzee.models;

/**
 * An object of the live tracking screen as its filter sees it: the object's status (running, idle,
 * stopped, inactive) and whether the screen shows it.
 */
public class FilterLiveTrackingCheck {
    private String status;
    private boolean isChecked;

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
