package welratec.trakzee.models;

import java.io.Serializable;

/** One OBD parameter of a vehicle: its code, name, value and unit. */
public class ObdData implements Serializable {
    private String code = "";
    private String name = "";
    private String value = "";
    private String unit = "";

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
