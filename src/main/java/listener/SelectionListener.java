package listener;

import listeners.CheckIntegration;
import listeners.OnCheckSelectedListener;

/**
 * Told what a selection dialog hands back: the picked id (ids, comma-joined, from a check list) and
 * its text. The same callback serves the one-pick dialog (onSelected) and the check list (onCheckApplied).
 */
public interface SelectionListener extends OnCheckSelectedListener, CheckIntegration {
    void onItemSelected(String checkId, String checkName);

    @Override
    default void onSelected(String checkId, String checkName) {
        onItemSelected(checkId, checkName);
    }

    @Override
    default void onCheckApplied(String checkId, String checkName) {
        onItemSelected(checkId, checkName);
    }
}
