package column;

/**
 * A column of a report table: the key of the item's value that its cells show (the item's JSON
 * field name), and the text of its header or bottom cell.
 */
public class ColumnItem {
    private final String key;
    private final String title;

    public ColumnItem(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
