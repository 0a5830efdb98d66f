package selection;

import filter.CheckItemAdapter;

/** What the selection and status dialogs call the object list's check listener. */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        default void onObjectCountChanged() {
        }

        default void onSelectionChanged() {
        }

        @Override
        default void onCheckItemChanged() {
            onObjectCountChanged();
            onSelectionChanged();
        }
    }
}
