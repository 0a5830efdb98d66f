package welratec.trakzee.models;

/** A column that a report's server reply names: the key of its values and its title. */
public class Header {
    private String key;
    private String title;

    public Header(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /** Whether the report shows this column. */
    private boolean showable;
    /** The column's place in the report, from the left. */
    private int order;

    public boolean getShowable() {
        return showable;
    }

    public int getOrder() {
        return order;
    }
}
