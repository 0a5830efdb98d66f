package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a table form: its element type (-1 hidden, -2 read-only text, 0 text, 1 choice,
 * 5 date, 6 time, 7 date and time), the key its value is sent under, its label, default value,
 * whether it must be filled, and a choice's options.
 */
public class TableFormItem implements Serializable {
    private int elementType;
    private String requestKey = "";
    private String label = "";
    private String defaultValue = "";
    private boolean required;
    private ArrayList<String> options;

    public int getElementType() {
        return elementType;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getLabel() {
        return label;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isRequired() {
        return required;
    }

    public ArrayList<String> getOptions() {
        return options;
    }
}
