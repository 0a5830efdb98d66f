package welratec.trakzee.models;

/** A named entry of a filter list; id 0 is the "All" entry. */
public class DefaultItem {
    private int id;
    private String name;
    private boolean isCheck;

    public DefaultItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    // The expense types' sub-types, as the expense filter reads them (expenseType).
    private java.util.ArrayList<DefaultItem> subType;

    public java.util.ArrayList<DefaultItem> getSubType() {
        return subType;
    }
}
