/*
 * Tests the fuel fill/drain detail screen, which makes two calls in order: it first asks for the
 * report's column customization, then loads the events and builds the table header from the
 * returned columns. The open() helpers start the stub from a JSON object of canned replies, save a
 * session and launch the screen with a summary row and range; tests change one reply by adding to
 * that object before opening. table() reads the text cells of every row, header included, so whole
 * rows can be compared. The tests cover the table, CSV export and chart menu, a refused column
 * list, and an empty event reply.
 */
package welratec.trakzee.reports.fuelfilldrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.FuelFillDrainSummaryItem;

@RunWith(RobolectricTestRunner.class)
public class FuelFillDrainDetailTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Vehicle and range shared by the first two tests.
     */
    private FuelFillDrainDetailActivity open(JsonObject data) {
        return open(data, "{\"vehicleId\":302,\"vehicleNumber\":\"GJ05 CD 5678\"}", 1772668800000L, 1772841599000L);
    }

    private FuelFillDrainDetailActivity open(JsonObject data, String summaryRow, long from, long to) {
        // Each call starts a new stub and overwrites the field, so a test that opens twice must
        // stop the earlier stub first.
        stub = AppDriver.serve(data.toString());
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // Gson leaves fields absent from the JSON at their defaults.
        FuelFillDrainSummaryItem row = new Gson().fromJson(summaryRow, FuelFillDrainSummaryItem.class);
        Intent intent = new Intent().putExtra("FuelFillDrainSummaryData", row)
                .putExtra("from", from).putExtra("to", to);
        return Robolectric.buildActivity(FuelFillDrainDetailActivity.class, intent).setup().get();
    }

    private static JsonObject data() throws Exception {
        // Parsed afresh on every call, so one test's added replies never reach another test.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))))
                .getAsJsonObject();
    }

    /** The texts of each table row, the header first. */
    private static List<List<String>> table(FuelFillDrainDetailActivity activity) {
        ViewGroup rows = activity.getBinding().panelTableView.fixTableLayout.getRows();
        List<List<String>> out = new ArrayList<>();
        // Index 0 is the header row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Non-text children are skipped, so only visible cell texts are compared.
                if (row.getChildAt(j) instanceof TextView) cells.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            out.add(cells);
        }
        return out;
    }

    @Test
    public void showsTheEventsInTheReportsColumnsExportsThemAndOpensTheGraph() throws Exception {
        FuelFillDrainDetailActivity activity = open(data());
        // Four rows: the header and three events.
        AppDriver.waitUntil(() -> table(activity).size() == 4);
        // The columns come from the report's customization: the hidden one dropped, the rest in order.
        assertEquals("getReportCustomization", stub.requests().get(0).method);
        JsonObject columns = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        // report_id is sent as a string, not a number.
        assertEquals("2904", columns.get("report_id").getAsString());
        JsonObject body = JsonParser.parseString(stub.requests().get(1).body).getAsJsonObject();
        assertEquals(302, body.get("vehicle_id").getAsInt());
        // to_date carries a day only, with no time part.
        assertEquals("06-03-2026", body.get("to_date").getAsString());
        assertEquals(List.of("Port Name", "Event", "Fuel (L)"), table(activity).get(0));
        // Row index 2 is the second event, a drain, with its date, type and amount in the
        // customized column order.
        assertEquals(List.of("05-03-2026 18:40", "Drain", "8.0"), table(activity).get(2));

        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "fuel_fill_drain_detail.csv").toPath());
        // The export carries columns the table leaves out, such as start and end times and the
        // location.
        assertEquals(6, lines.size());
        // The line is passed as the message, so a failure prints what the file held.
        assertTrue(lines.get(5), lines.get(5).contains("\"Fill\",\"08:05 am\",\"08:15 am\",\"30.0\",\"Adajan, Surat\""));

        shadowOf(activity).clickMenuItem(R.id.menu_chart);
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelFillDrainGraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals(302, graph.getIntExtra("vehicleId", 0));
        assertEquals("GJ05 CD 5678", graph.getStringExtra("vehicleNumber"));
        // The graph receives the same range start as this screen.
        assertEquals(1772668800000L, graph.getLongExtra("from", 0));
    }

    @Test
    public void aRefusedColumnListShowsTheServersMessageAndLoadsNoEvents() throws Exception {
        JsonObject data = data();
        // A result of 0 from the customization call stops the screen before it asks for events.
        data.add("getReportCustomization", JsonParser.parseString("{\"result\":0,\"message\":\"No columns\"}"));
        FuelFillDrainDetailActivity activity = open(data);
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        assertTrue(AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("No columns"));
        // Only one request: the events were never requested.
        assertEquals(1, stub.requests().size());
        // No rows at all, not even a header, since the header is built from the columns.
        assertEquals(0, table(activity).size());
    }

    @Test
    public void aSecondVehicleGetsItsOwnEventsAndAReplyWithNoDataLeavesTheTableEmpty() throws Exception {
        JsonObject data = data();
        data.add("getFillDrainDetail", JsonParser.parseString("{\"result\":1,\"data\":{\"reportData\":[{\"eventType\":\"Drain\","
                + "\"diff\":\"12.0\",\"location\":\"Vapi\",\"eventStartDateTime\":\"10-03-2026 14:00\"}]}}"));
        String row = "{\"vehicleId\":415,\"vehicleNumber\":\"GJ06 EF 4150\"}";
        // Noon to noon the next day: the same dates in any time zone.
        FuelFillDrainDetailActivity second = open(data, row, 1773144000000L, 1773230400000L);
        // The header plus one event.
        AppDriver.waitUntil(() -> table(second).size() == 2);
        assertEquals(List.of("10-03-2026 14:00", "Drain", "12.0"), table(second).get(1));
        assertEquals("GJ06 EF 4150", second.getSupportActionBar().getTitle().toString());
        // Request 1 is the events call; request 0 was the customization.
        JsonObject body = JsonParser.parseString(stub.requests().get(1).body).getAsJsonObject();
        assertEquals(List.of("415", "10-03-2026", "11-03-2026"), List.of(body.get("vehicle_id").getAsString(),
                body.get("from_date").getAsString(), body.get("to_date").getAsString()));

        // Stopped here because the next open() starts another stub and replaces the field.
        stub.stop();
        data.add("getFillDrainDetail", JsonParser.parseString("{\"result\":0,\"message\":\"No data found\"}"));
        // The data object still holds the earlier event override until this add replaces it; the
        // customization reply is untouched.
        FuelFillDrainDetailActivity empty = open(data, row, 1773144000000L, 1773230400000L);
        // The loader goes when the reply comes (waitUntil fails if handling the reply threw).
        AppDriver.waitUntil(() -> stub.requests().size() == 2 && AppDriver.latestDialog() == null);
        // The header remains because the column call still succeeded.
        assertEquals(List.of(List.of("Port Name", "Event", "Fuel (L)")), table(empty));
    }
}
