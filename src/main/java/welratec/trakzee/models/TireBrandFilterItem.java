package welratec.trakzee.models;

/** A tire brand of the tire filter, as the server lists it (getTireBrandData); checked is the pick. */
public class TireBrandFilterItem {
    private int tireBrandId;
    private String tireBrandName = "";
    private boolean checked;

    public int getTireBrandId() {
        return tireBrandId;
    }

    public void setTireBrandId(int tireBrandId) {
        this.tireBrandId = tireBrandId;
    }

    public String getTireBrandName() {
        return tireBrandName;
    }

    public void setTireBrandName(String tireBrandName) {
        this.tireBrandName = tireBrandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
