package welratec.trakzee.models;

/** One cell of a widget's table. */
public class TableData {
    private String value;

    public String getValue() {
        return value;
    }
}
