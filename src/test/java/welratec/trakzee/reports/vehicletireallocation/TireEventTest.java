/*
 * Drives the tire event screen against a stubbed backend: each test saves a session, opens the
 * activity with a tire parsed from JSON as its dataItem extra, and waits until the table has
 * filled. It then checks the bar title, the row order and the request the screen sent. The first
 * test also sorts by the odometer header and exports a CSV file. The second covers another tire
 * and a reply that carries no data array.
 */
package welratec.trakzee.reports.vehicletireallocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.TireEventsModel;

@RunWith(RobolectricTestRunner.class)
public class TireEventTest {
    /**
     * Set inside each test rather than in a setup method, so it is still null when a test fails
     * before it serves anything.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        // The null check keeps stopServer from throwing when a test failed before AppDriver.serve
        // returned.
        if (stub != null) {
            stub.stop();
        }
    }

    /** The first cell of each table row under the header. */
    private static List<String> events(TireEvent activity) {
        ViewGroup rows = activity.binding.panelTableView.fixTableLayout.getRows();
        List<String> out = new java.util.ArrayList<>();
        // Starts at 1 because row 0 is the header, so a table with only the header gives an empty
        // list.
        for (int i = 1; i < rows.getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheTiresEventsSortsAndExports() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        TireEventsModel tire = new Gson().fromJson("{\"tireId\":55,\"vehicleId\":301,\"tireSerialNo\":\"MRF-88231\"}",
                TireEventsModel.class);
        TireEvent activity = Robolectric.buildActivity(TireEvent.class, new Intent().putExtra("dataItem", tire))
                .setup().get();
        // The rows appear only after the reply has been handled, so the test polls rather than
        // reading them straight after setup.
        AppDriver.waitUntil(() -> events(activity).size() == 3);
        assertEquals("MRF-88231", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("Fitted", "Rotated", "Inspected"), events(activity));
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("getObjectTireEventReport", request.method);
        // The extra's tireId and vehicleId are sent as tire_id and vehicle_id, which are 55 and
        // 301 here.
        assertTrue(request.body.contains("\"tire_id\":55") && request.body.contains("\"vehicle_id\":301"));

        // The odometer header sorts by the number, a second tap turns the order round.
        ViewGroup header = (ViewGroup) activity.binding.panelTableView.fixTableLayout.getRows().getChildAt(0);
        // Child 8 of the header row is the odometer column; the first tap gives ascending order,
        // which moves Inspected between Fitted and Rotated.
        header.getChildAt(8).performClick();
        assertEquals(List.of("Fitted", "Inspected", "Rotated"), events(activity));
        // The header is looked up again before the second tap, so the click goes to the header the
        // table holds after sorting.
        header = (ViewGroup) activity.binding.panelTableView.fixTableLayout.getRows().getChildAt(0);
        header.getChildAt(8).performClick();
        assertEquals(List.of("Rotated", "Inspected", "Fitted"), events(activity));

        // The export follows the table's current order: after the two taps its first data row is
        // Rotated, which has the highest odometer.
        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        File file = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                "vehicle_tire_event_detail.csv");
        List<String> lines = Files.readAllLines(file.toPath());
        // The column header is at index 2, so two lines come before it; the size of 6 is those two
        // lines, the header and the three events.
        assertEquals("\"Event\",\"Date\",\"Vehicle\",\"Position\",\"Odometer\"", lines.get(2));
        assertEquals("\"Rotated\",\"15-03-2026\",\"GJ01 AB 1234\",\"Rear right\",\"25410.5\"", lines.get(3));
        assertEquals(6, lines.size());
    }

    @Test
    public void anotherTireGetsItsOwnEventsAndAReplyWithoutDataLeavesTheTableEmpty() throws Exception {
        // The reply is inline, with one event that carries nothing but its name.
        stub = AppDriver.serve("{\"getObjectTireEventReport\":{\"result\":1,\"data\":[{\"event\":\"Removed\"}]}}");
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        TireEventsModel tire = new Gson().fromJson("{\"tireId\":56,\"vehicleId\":302,\"tireSerialNo\":\"CEAT-1207\"}",
                TireEventsModel.class);
        TireEvent second = Robolectric.buildActivity(TireEvent.class, new Intent().putExtra("dataItem", tire))
                .setup().get();
        AppDriver.waitUntil(() -> events(second).size() == 1);
        assertEquals("CEAT-1207", second.getSupportActionBar().getTitle());
        assertEquals(List.of("Removed"), events(second));
        String request = stub.requests().get(0).body;
        assertTrue(request.contains("\"tire_id\":56") && request.contains("\"vehicle_id\":302"));

        // A reply without data: the loader goes, the table stays empty, nothing is shown or thrown (waitUntil fails on a throw).
        stub.put("getObjectTireEventReport", "{\"result\":1,\"message\":\"No events\"}");
        // A new activity on the same tire picks up the replaced reply.
        TireEvent empty = Robolectric.buildActivity(TireEvent.class, new Intent().putExtra("dataItem", tire))
                .setup().get();
        // Two requests in all: the first screen's and this one's.
        AppDriver.waitUntil(() -> stub.requests().size() == 2 && AppDriver.latestDialog() == null);
        assertEquals(List.of(), events(empty));
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
