package am;

import filter.CheckItemAdapter;

/** What the geofence filter calls the object list's check listener. */
public interface ChangeNotifier {
    interface ChangeNotifierListener extends CheckItemAdapter.CheckItemChangeListener {
        void updateObjectLabel();

        @Override
        default void onCheckItemChanged() {
            updateObjectLabel();
        }
    }
}
