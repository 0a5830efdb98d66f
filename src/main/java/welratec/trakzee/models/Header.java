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
}
