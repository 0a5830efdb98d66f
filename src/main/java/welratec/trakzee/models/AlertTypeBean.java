package welratec.trakzee.models;

/** An alert type of the alert filter list; alert id 0 is the "All" entry. */
public class AlertTypeBean {
    private int alertId;
    private String typeName;
    private boolean isCheck;

    public AlertTypeBean(int alertId, String typeName) {
        this.alertId = alertId;
        this.typeName = typeName;
    }

    public int getAlertId() {
        return alertId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public AlertTypeBean(int alertId, String typeName, boolean isCheck) {
        this(alertId, typeName);
        this.isCheck = isCheck;
    }
}
