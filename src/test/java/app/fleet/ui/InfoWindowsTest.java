/*
 * Checks what each marker info window shows after its values are set: the two Google Maps adapters
 * build the whole window in getInfoWindow, and the osmdroid window fills its view when it opens.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The info windows of a map marker: the Google adapters and the osmdroid window show the values last set. */
@RunWith(RobolectricTestRunner.class)
public class InfoWindowsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void adaptersShowTheLatestValuesInTheWholeWindow() {
        GoogleMap map = new GoogleMap();
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(23.0, 72.5)).title("GJ01"));
        AreaInfoWindowAdapter area = new AreaInfoWindowAdapter(context);
        area.setAreaPerimeter("2.46 sq km", "6.30 km");
        // The first view still reads 2.46 sq km after the second set, so each call's view keeps
        // the values that were current at that call.
        View first = area.getInfoWindow(marker);
        area.setAreaPerimeter("1.00 sq km", "4.00 km");
        View second = area.getInfoWindow(marker);
        assertEquals("2.46 sq km", text(first, R.id.tvArea));
        assertEquals("1.00 sq km", text(second, R.id.tvArea));
        assertEquals("4.00 km", text(second, R.id.tvPerimeter));
        // A null getInfoContents leaves the view from getInfoWindow as the whole window.
        assertNull(area.getInfoContents(marker));

        SpeedInfoWindowAdapter speed = new SpeedInfoWindowAdapter(context);
        speed.setSpeed(3.456, "km");
        // The distance is shown with two decimals, 3.456 rounding to 3.46, followed by the unit
        // and "(*)".
        assertEquals("Vehicle away from my location: 3.46 km(*)", text(speed.getInfoWindow(marker), R.id.tvDistance));
        assertNull(speed.getInfoContents(marker));
    }

    @Test
    public void osmWindowShowsTheSpeedWhenItOpens() {
        MapView mapView = new MapView(context);
        SpeedInfoMarker window = new SpeedInfoMarker(context, R.layout.layout_speed_info_marker, mapView);
        window.setSpeed(12.25, "mi");
        // The view is read only after open(), which gets a plain Object as its item and zero
        // offsets; 12.25 already has two decimals, so it shows unchanged.
        window.open(new Object(), new GeoPoint(23.0, 72.5), 0, 0);
        assertEquals("Vehicle away from my location: 12.25 mi(*)", text(window.getView(), R.id.tvEstDistance));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
