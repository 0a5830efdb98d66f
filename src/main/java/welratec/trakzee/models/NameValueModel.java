package welratec.trakzee.models;

/** A numbered choice the server lists (a device type, a vehicle): its id (value) and name. */
public class NameValueModel {
    private int value;
    private String name = "";

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
