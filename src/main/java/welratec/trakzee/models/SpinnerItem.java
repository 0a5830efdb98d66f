package welratec.trakzee.models;

public class SpinnerItem {
    private String spinnerText;

    /** The text a spinner row shows. */
    public String getSpinnerText() {
        return spinnerText;
    }
}
