package common;

import filter.CheckItemAdapter;

/**
 * What the status filter calls the listener that counts the checked objects in its tab label, and
 * the expense filter the object list's check listener.
 */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        default void updateTitle() {
        }

        default void refreshObjectLabel() {
        }

        @Override
        default void onCheckItemChanged() {
            updateTitle();
            refreshObjectLabel();
        }
    }
}
