package welratec.trakzee.models;

/** An entry of a vehicle's option menu: its id, its name and the key of its icon. */
public class OptionMenuItem {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
