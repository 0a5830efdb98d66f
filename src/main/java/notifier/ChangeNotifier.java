package notifier;

import filter.CheckItemAdapter;

/** What the report filter calls the object list's check listener. */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        void onObjectChanged();

        @Override
        default void onCheckItemChanged() {
            onObjectChanged();
        }
    }
}
