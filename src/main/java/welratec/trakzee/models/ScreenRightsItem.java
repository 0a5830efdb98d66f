/*
 * Holds a screen id and three separate permission flags: view, modify, and add/delete. Each flag
 * is false unless deserialization sets it.
 */
package welratec.trakzee.models;

/** What the user may do on one screen. */
public class ScreenRightsItem {
    private int screenId;
    private boolean modify;
    private boolean view;
    private boolean addDelete;

    public int getScreenId() {
        return screenId;
    }

    public boolean isModify() {
        return modify;
    }

    public boolean isView() {
        return view;
    }

    public boolean isAddDelete() {
        return addDelete;
    }
}
