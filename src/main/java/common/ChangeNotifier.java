package common;

/** What the status filter calls the listener that counts the checked objects in its tab label. */
public interface ChangeNotifier {
    interface ChangeNotifierListener {
        void updateTitle();
    }
}
