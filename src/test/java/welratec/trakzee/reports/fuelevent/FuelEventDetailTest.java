/*
 * Checks the fuel event detail screen under Robolectric against a stub backend: it loads the
 * events for the summary row's vehicle, renders them in a table whose first cell is the action,
 * re-sorts on a header tap, opens a map for a tapped row and writes a CSV export. Unlike the JSON
 * bodies checked elsewhere, the requests here are read back through the stub's parsed form fields.
 * Each test serves the canned data file, saves a session and opens the screen through open(); the
 * second test swaps the detail reply with put before each of its two openings.
 */
package welratec.trakzee.reports.fuelevent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.FuelEventSummaryItem;

@RunWith(RobolectricTestRunner.class)
public class FuelEventDetailTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Child 0 is the header row.
     */
    private static ViewGroup rows(FuelEventDetail activity) {
        return activity.binding.panelTableView.fixTableLayout.getRows();
    }

    /** The action cell of each table row under the header. */
    private static List<String> actions(FuelEventDetail activity) {
        List<String> out = new ArrayList<>();
        // Skips the header; cell 0 of each data row holds the event action.
        for (int i = 1; i < rows(activity).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows(activity).getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    /** Opens the screen as the summary row (its JSON) does, for the given range. */
    private static FuelEventDetail open(String row, long from, long to) {
        // The extra key is the one the screen reads the row from; from and to are epoch
        // milliseconds.
        Intent intent = new Intent().putExtra("fuelEventSummaryData", new Gson().fromJson(row, FuelEventSummaryItem.class))
                .putExtra("from", from).putExtra("to", to);
        return Robolectric.buildActivity(FuelEventDetail.class, intent).setup().get();
    }

    @Test
    public void listsTheEventsSortsOpensTheMapAndExports() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelEventDetail activity = open("{\"vehicleId\":301,\"vehicleNo\":\"GJ01 AB 1234\"}", 1772668800000L, 1772755199000L);
        // Polls until the asynchronous load has filled two data rows.
        AppDriver.waitUntil(() -> actions(activity).size() == 2);
        assertEquals(List.of("Fill", "Drain"), actions(activity));
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("getFuelEventDetailData", request.method);
        // Form fields arrive as strings, so the id is compared as text.
        assertEquals("301", request.fields.get("vehicle_id"));
        assertEquals("Open", request.fields.get("Action"));
        // Keeps only the keys whose value has the date-time shape; matching the full list means
        // both dates passed.
        assertEquals(List.of("from_date", "to_date"), List.of("from_date", "to_date").stream()
                .filter(key -> request.fields.get(key).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d")).toList());

        // The difference column sorts numerically: the drain (-38) comes first.
        ((ViewGroup) rows(activity).getChildAt(0)).getChildAt(16).performClick();
        assertEquals(List.of("Drain", "Fill"), actions(activity));

        // A tapped row opens its map with the event and the vehicle.
        ((ViewGroup) rows(activity).getChildAt(2)).getChildAt(4).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelEventMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Fill", ((FuelEventDetailItem) map.getSerializableExtra("fuelEventDetailData")).getAction());
        assertEquals(301, map.getIntExtra("vehicleId", 0));
        assertEquals("GJ01 AB 1234", map.getStringExtra("vehicleNo"));

        // The export is read back from the app's external Downloads directory; every cell is
        // quoted and numbers carry one decimal.
        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOWNLOADS), "fuel_event_detail.csv").toPath());
        assertEquals("\"Drain\",\"05-03-2026 22:47:05\",\"NH 48, Kamrej\",\"80.0\",\"61.0\",\"-19.0\",\"160.0\",\"122.0\",\"-38.0\"",
                lines.get(3));
    }

    @Test
    public void anotherVehicleGetsItsOwnEventsAndAReplyWithoutDataShowsAnEmptyTable() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // A single drain event with only a date and location, so the other cells are left without
        // values.
        stub.put("getFuelEventDetailData", "{\"result\":1,\"data\":[{\"action\":\"Drain\",\"dateTime\":\"04-03-2026 02:10:00\",\"location\":\"Vapi\"}]}");
        FuelEventDetail activity = open("{\"vehicleId\":302,\"vehicleNo\":\"MH12 CD 5678\"}", 1772582400000L, 1772668799000L);
        AppDriver.waitUntil(() -> actions(activity).size() == 1);
        // Cell 4 holds the location.
        assertEquals("Vapi", ((TextView) ((ViewGroup) rows(activity).getChildAt(1)).getChildAt(4)).getText().toString());
        assertEquals("MH12 CD 5678", activity.getSupportActionBar().getTitle().toString());
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("302", request.fields.get("vehicle_id"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(1772582400000L)),
                request.fields.get("from_date"));

        // A reply without data leaves the table with its header alone.
        stub.put("getFuelEventDetailData", "{\"result\":0,\"message\":\"No data found\"}");
        // A fresh activity is opened rather than reloading, so its table starts with no rows of
        // its own.
        FuelEventDetail empty = open("{\"vehicleId\":303,\"vehicleNo\":\"GJ05 EF 9012\"}", 1772582400000L, 1772668799000L);
        // Two recorded requests and no dialog show the empty reply was handled without an error
        // dialog.
        AppDriver.waitUntil(() -> stub.requests().size() == 2 && AppDriver.latestDialog() == null);
        assertEquals(List.of(), actions(empty));
        // Only the header row is left.
        assertEquals(1, rows(empty).getChildCount());
    }
}
