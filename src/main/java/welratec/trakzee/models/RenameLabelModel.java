package welratec.trakzee.models;

/** A label that the server renames: the label's name and the text to show instead. */
public class RenameLabelModel {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
