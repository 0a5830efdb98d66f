/*
 * Runs the vehicle on rent screens against a backend served from one data file that is read once
 * per class. Each test gets a fresh stub in setUp. The static helpers row and open are also used
 * by the rent detail and utilization tests, to pull a row from that file and to start a screen
 * with typed extras. The tests cover the status map, the vehicle list with its search and tabs,
 * and the order form: its empty duration check, the charges and discount, the save, and the
 * geofence question.
 */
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

import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import common.BaseMapActivity;
import databinding.ActivityPlaceOrderBinding;
import rent.RentStatusItem;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.vor.activity.PlaceOrderActivity;
import welratec.trakzee.vor.activity.VorVehicleActivity;
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity;
import welratec.trakzee.widget.MySearchView;

/** The vehicle on rent screens, on stubs/data/vor.json. */
@RunWith(RobolectricTestRunner.class)
public class VehicleOnRentTest {
    /**
     * Read once when the class loads; setUp serves it, and the geofence test serves an altered
     * copy.
     */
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
            // Wrapped because a static initializer cannot throw a checked IOException.
            throw new IllegalStateException(e);
        }
    }

    /** Row n of the data file's reply to method. */
    static <T> T row(String method, int n, Class<T> type) {
        // Parses the whole file on each call; if the method key is missing, getAsJsonObject
        // returns null and the chained call throws NullPointerException.
        return new Gson().fromJson(JsonParser.parseString(DATA).getAsJsonObject().getAsJsonObject(method)
                .getAsJsonArray("data").get(n), type);
    }

    /** Opens the screen with the extras (key, value, ...) and lets its requests settle. */
    static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key and value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when it reaches the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else if (value instanceof Integer) {
                // Unboxed so the extra is stored as an int, which getIntExtra can read.
                intent.putExtra((String) extras[i], (int) (Integer) value);
            } else {
                // Everything else, including Long times and model objects, goes through the
                // Serializable overload; a value that is not Serializable throws
                // ClassCastException.
                intent.putExtra((String) extras[i], (Serializable) value);
            }
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets the screen's first requests and their replies be handled before the caller checks
        // anything.
        AppDriver.waitUntil(() -> true);
        return activity;
    }

    @Test
    public void rentStatusMapPutsTheVehicleOfItsRowOnTheMap() {
        for (int n = 0; n < 2; n++) {
            RentStatusItem item = row("getVehicleOnRentVehicleStatusReport", n, RentStatusItem.class);
            RentStatusDetailMapActivity screen = open(RentStatusDetailMapActivity.class, "dataItem", item);
            // Formatted with Locale.US so the decimal separator matches the map description
            // whatever the default locale is.
            String latLng = String.format(java.util.Locale.US, "(%f,%f)", item.getLatitude(), item.getLongitude());
            String map = ((BaseMapActivity<?>) screen).describeMap();
            assertTrue(map, map.contains("camera lat/lng: " + latLng + " zoom 15.0"));
            assertTrue(map, map.contains("marker lat/lng: " + latLng));
            assertEquals(item.getVehicleName(), screen.getSupportActionBar().getTitle().toString());
        }
    }

    private static List<String> texts(Activity screen) {
        android.view.View root = screen.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 1080 by 1920 so that lists create their row
        // views before the texts are collected.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppDriver.texts(root);
    }

    @Test
    public void vorVehiclesListsTheAvailableAndRentedVehiclesAndSearchesThem() {
        VorVehicleActivity screen = open(VorVehicleActivity.class);
        // Waits on the tab title because it carries the count the server sent.
        AppDriver.waitUntil(() -> texts(screen).contains("Available [3]"));
        List<String> shown = texts(screen);
        // the counts come from the server; the available tab keeps only the rows whose status is Available
        assertTrue(shown.toString(), shown.containsAll(List.of("Available [3]", "On Rent [1]", "GJ01AB1234", "GJ05XY9876", "MH12CD4455")));
        assertTrue(shown.toString(), !shown.contains("GJ01ZZ0001"));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        MySearchView search = (MySearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // Passed without submitting: the test expects the list to filter as soon as the query
        // changes.
        search.setQuery("gj0", false);
        AppDriver.waitUntil(() -> true);
        shown = texts(screen);
        // The lowercase query gj0 still keeps both GJ0 numbers, so the match ignores case.
        assertTrue(shown.toString(), shown.containsAll(List.of("GJ01AB1234", "GJ05XY9876")) && !shown.contains("MH12CD4455"));
        // a tapped available vehicle opens the order form for it
        AppDriver.tap(AppDriver.viewWithText(screen.getWindow().getDecorView(), "GJ05XY9876"));
        Intent order = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("GJ05XY9876", order.getStringExtra("vehicle_number"));
        // Ids travel as strings, the same form openOrderForm uses for its comma-joined list.
        assertEquals("102", order.getStringExtra("vehicle_id"));
        assertEquals(7, order.getIntExtra("companyId", 0));
        // the on rent tab shows its own list
        screen.binding.tabLayout.getTabAt(1).select();
        AppDriver.waitUntil(() -> true);
        shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("GJ01ZZ0001"));
    }

    private PlaceOrderActivity openOrderForm() {
        // Two vehicles in one order: numbers and ids are comma-joined in matching order, 101 for
        // GJ01AB1234 and 102 for GJ05XY9876.
        return open(PlaceOrderActivity.class, "vehicle_number", "GJ01AB1234,GJ05XY9876", "vehicle_id", "101,102", "companyId", 7);
    }

    private BackendStub.Request lastRequest(String method) {
        // Keeps overwriting, so the latest request for the method wins; the result is null if none
        // was sent.
        BackendStub.Request last = null;
        for (BackendStub.Request request : stub.requests()) {
            if (method.equals(request.method)) {
                last = request;
            }
        }
        return last;
    }

    /** Fills the form, picks a day scale and types a duration, then waits for the charges. */
    private static void fill(PlaceOrderActivity form) {
        ActivityPlaceOrderBinding b = form.getBinding();
        b.customerName.setText("Raj Mehta");
        b.email.setText("raj@fleet.test");
        b.mobileNo.setText("9876543210");
        b.address.setText("Ashram Road, Ahmedabad");
        // Opens the scale picker; row 1 of its list is Day.
        b.duration.performClick();
        AppDriver.waitUntil(() -> true);
        assertTrue(AppDriver.pickRow(AppDriver.latestDialog().findViewById(R.id.lvSelection), 1));
        assertEquals("Day", b.duration.getValueText());
        b.rentDuration.setText("3");
        // The charge comes from getChargesOfRent after the duration is typed, so the wait ends
        // once the field shows 1180.0.
        AppDriver.waitUntil(() -> "1180.0".equals(b.chargeInclTax.getValueText()));
    }

    @Test
    public void placeOrderRefusesAnEmptyDurationThenSendsTheFormAndCloses() {
        PlaceOrderActivity form = openOrderForm();
        ActivityPlaceOrderBinding b = form.getBinding();
        // Saving before fill hits the empty duration check, so a toast shows and no invoice is
        // sent.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertTrue(ShadowToast.showedToast("Please add a valid rent duration"));
        assertEquals(null, lastRequest("saveRentInvoice"));

        fill(form);
        // The label reads Day, but the request sends the type in lowercase.
        assertEquals("day", lastRequest("getChargesOfRent").fields.get("type"));
        assertEquals("3", lastRequest("getChargesOfRent").fields.get("duration"));
        // the discount comes off the charge with tax
        b.discount.setText("80");
        // 80 off the 1180.0 charge with tax leaves 1100.0; this is read with no wait, so it
        // updates as the discount text changes.
        assertEquals("1100.0", b.charges.getValueText());

        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppDriver.waitUntil(form::isFinishing);
        assertEquals("Generated invoice number is 5012", ShadowToast.getTextOfLatestToast());
        String sent = lastRequest("saveRentInvoice").body;
        // Besides the typed fields, the body holds the charge with tax, the discount typed as 80
        // and sent as 80.0, and both ids joined.
        for (String value : List.of("Raj Mehta", "raj@fleet.test", "9876543210", "Ashram Road, Ahmedabad", "day", "1180.0", "80.0", "passport", "101,102")) {
            assertTrue(value + " in " + sent, sent.contains(value));
        }
    }

    @Test
    public void vehiclesOutsideTheirGeofenceAreListedFirstAndAskBeforeTheOrder() {
        // Stops the stub from setUp before serving the altered data on a new one; tearDown then
        // stops the new one.
        stub.stop();
        // Marks vehicle 102 as outside its geofence by filling the empty field the data file
        // carries.
        stub = AppDriver.serve(DATA.replace("\"vehicleOutsideGeoFence\": \"\"", "\"vehicleOutsideGeoFence\": \"102\""));
        PlaceOrderActivity form = openOrderForm();
        // GJ05XY9876, which is vehicle 102, now comes first in the shown list even though it was
        // passed second.
        AppDriver.waitUntil(() -> "GJ05XY9876,GJ01AB1234".equals(form.getBinding().vehicle.getValueText()));
        fill(form);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppDriver.waitUntil(() -> true);
        android.app.Dialog ask = AppDriver.latestDialog();
        // Answering No closes the question and sends nothing, as the next assertion checks.
        AppDriver.tap(AppDriver.viewWithText(ask.getWindow().getDecorView(), "No"));
        AppDriver.waitUntil(() -> true);
        assertEquals(null, lastRequest("saveRentInvoice"));
        // A second save asks again; Yes sends the order, with 102 in it, and the form finishes.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppDriver.waitUntil(() -> true);
        AppDriver.tap(AppDriver.viewWithText(AppDriver.latestDialog().getWindow().getDecorView(), "Yes"));
        AppDriver.waitUntil(form::isFinishing);
        assertTrue(lastRequest("saveRentInvoice").body.contains("102"));
    }
}
