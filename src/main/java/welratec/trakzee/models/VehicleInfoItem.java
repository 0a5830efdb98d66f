package welratec.trakzee.models;

/** One line of a vehicle's details: a title, its value and an icon. */
public class VehicleInfoItem {
    private final String title;
    private final String value;
    private final int icon;

    public VehicleInfoItem(String title, String value, int icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
