package selection;

import filter.CheckItemAdapter;

/** What the selection dialogs call the object list's check listener. */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        void onObjectCountChanged();

        @Override
        default void onCheckItemChanged() {
            onObjectCountChanged();
        }
    }
}
