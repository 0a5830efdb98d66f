package welratec.trakzee.vor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.util.List;

import common.BaseMapActivity;
import rent.RentStatusItem;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.vor.activity.VorVehicleActivity;
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity;
import welratec.trakzee.widget.MySearchView;

/** The vehicle on rent screens, on stubs/data/vor.json. */
@RunWith(RobolectricTestRunner.class)
public class VehicleOnRentTest {
    private static final String DATA = read();
    private BackendStub stub;

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static String read() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/data/vor.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Row n of the data file's reply to method. */
    static <T> T row(String method, int n, Class<T> type) {
        return new Gson().fromJson(JsonParser.parseString(DATA).getAsJsonObject().getAsJsonObject(method)
                .getAsJsonArray("data").get(n), type);
    }

    /** Opens the screen with the extras (key, value, ...) and lets its requests settle. */
    static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) value);
            } else {
                intent.putExtra((String) extras[i], (Serializable) value);
            }
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppDriver.waitUntil(() -> true);
        return activity;
    }

    @Test
    public void rentStatusMapPutsTheVehicleOfItsRowOnTheMap() {
        for (int n = 0; n < 2; n++) {
            RentStatusItem item = row("getVehicleOnRentVehicleStatusReport", n, RentStatusItem.class);
            RentStatusDetailMapActivity screen = open(RentStatusDetailMapActivity.class, "dataItem", item);
            String latLng = String.format(java.util.Locale.US, "(%f,%f)", item.getLatitude(), item.getLongitude());
            String map = ((BaseMapActivity<?>) screen).describeMap();
            assertTrue(map, map.contains("camera lat/lng: " + latLng + " zoom 15.0"));
            assertTrue(map, map.contains("marker lat/lng: " + latLng));
            assertEquals(item.getVehicleName(), screen.getSupportActionBar().getTitle().toString());
        }
    }

    private static List<String> texts(Activity screen) {
        android.view.View root = screen.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppDriver.texts(root);
    }

    @Test
    public void vorVehiclesListsTheAvailableAndRentedVehiclesAndSearchesThem() {
        VorVehicleActivity screen = open(VorVehicleActivity.class);
        List<String> shown = texts(screen);
        // the counts come from the server; the available tab keeps only the rows whose status is Available
        assertTrue(shown.toString(), shown.containsAll(List.of("Available [3]", "On Rent [1]", "GJ01AB1234", "GJ05XY9876", "MH12CD4455")));
        assertTrue(shown.toString(), !shown.contains("GJ01ZZ0001"));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        MySearchView search = (MySearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        search.setQuery("gj0", false);
        AppDriver.waitUntil(() -> true);
        shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("GJ01AB1234", "GJ05XY9876")) && !shown.contains("MH12CD4455"));
        // the on rent tab shows its own list
        screen.binding.tabLayout.getTabAt(1).select();
        AppDriver.waitUntil(() -> true);
        shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("GJ01ZZ0001"));
    }
}
