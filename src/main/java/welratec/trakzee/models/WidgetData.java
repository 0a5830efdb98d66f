package welratec.trakzee.models;

/** One reading of a widget: its value, its unit (a percentage such as "75%") and its table. */
public class WidgetData {
    private String value;
    private String unit;
    private Table table;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public Table getTable() {
        return table;
    }
}
