package welratec.trakzee.models;

import java.io.Serializable;

/** One reading of a tooltip widget: its label, value and unit. */
public class Widgets implements Serializable {
    private String label = "";
    private String value = "";
    private String unit = "";

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
