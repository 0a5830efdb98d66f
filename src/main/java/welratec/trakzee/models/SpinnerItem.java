package welratec.trakzee.models;

/** A choice in a spinner or filter list: its id, the text a row shows and whether it is checked. */
public class SpinnerItem {
    private String spinnerId;
    private String spinnerText;
    private boolean isChecked;

    public SpinnerItem() {
    }

    public SpinnerItem(String spinnerId, String spinnerText) {
        this(spinnerId, spinnerText, false);
    }

    public SpinnerItem(String spinnerId, String spinnerText, boolean isChecked) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.isChecked = isChecked;
    }

    public String getSpinnerId() {
        return spinnerId;
    }

    /** The text a spinner row shows. */
    public String getSpinnerText() {
        return spinnerText;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public void setSpinnerText(String spinnerText) {
        this.spinnerText = spinnerText;
    }
}
