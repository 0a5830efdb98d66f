package model;

/** A named entry of a check list; id 0 is the "All" entry. */
public class FilterItem {
    private String name;
    private int id;
    private boolean isCheck;

    public FilterItem(String name, int id, boolean isCheck) {
        this.name = name;
        this.id = id;
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    // Other names the adapters use for the check flag.
    public boolean getCheck() {
        return isCheck;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setChecked(boolean checked) {
        isCheck = checked;
    }

    /** An unchecked entry. */
    public FilterItem(String name, int id) {
        this(name, id, false);
    }

    // The geofence filter fills a blank entry with these.
    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
