package vehicle;

/** A named entry of a check list, such as a vehicle model; id 0 is the "All" entry. */
public class NamedFilterItem {
    private int id;
    private String name;
    private boolean isChecked;

    public NamedFilterItem(int id, String name, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** The entries of a reply that holds a list of them, as getVehicleModel answers. */
    private java.util.ArrayList<NamedFilterItem> items = new java.util.ArrayList<>();

    public java.util.ArrayList<NamedFilterItem> getItems() {
        return items;
    }
}
