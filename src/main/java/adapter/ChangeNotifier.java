package adapter;

import filter.CheckItemAdapter;

/** What the vehicle filter calls the object list's check listener. */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        void onSelectionChanged();

        @Override
        default void onCheckItemChanged() {
            onSelectionChanged();
        }
    }
}
