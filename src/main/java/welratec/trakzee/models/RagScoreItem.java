package welratec.trakzee.models;

public class RagScoreItem {
    private String filterTitle;
    private String filterValue;

    /** The label a score filter row shows. */
    public String getFilterTitle() {
        return filterTitle;
    }

    /** The value a score filter row stands for. */
    public String getFilterValue() {
        return filterValue;
    }
}
