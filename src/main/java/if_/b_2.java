package if_;

import android.view.View;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * osmdroid's InfoWindow under the short names its subclasses use: {@code a} is the window's view,
 * {@code g} runs when it opens on an item and {@code e} when it closes.
 */
public abstract class b_2 extends InfoWindow {

    protected final View a;

    public b_2(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
        a = mView;
    }

    public abstract void e();

    public abstract void g(Object item);

    @Override
    public void onOpen(Object item) {
        g(item);
    }

    @Override
    public void onClose() {
        e();
    }
}
