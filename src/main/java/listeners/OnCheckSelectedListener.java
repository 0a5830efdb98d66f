package listeners;

/** Told which item of a selection dialog was picked: its id and its text. */
public interface OnCheckSelectedListener {
    void onSelected(String checkId, String checkName);
}
