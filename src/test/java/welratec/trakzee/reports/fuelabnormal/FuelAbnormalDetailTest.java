/*
 * Tests the fuel abnormal detail screen, which fetches a vehicle's abnormal fuel events for a
 * range and shows them as table rows and as cards in a list below. open() starts a backend stub
 * with the given replies, saves a session and launches the activity with a summary row parsed from
 * JSON. The tests read the table back through rows(), cell() and starts(). The first test follows
 * the screen's taps: a row opens playback for that event's window, and the chart cell or a card's
 * chart text opens the fuel graph for the event's trip. The others cover a failure reply shown in
 * a dialog and a second vehicle's own request and rows.
 */
package welratec.trakzee.reports.fuelabnormal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity;

@RunWith(RobolectricTestRunner.class)
public class FuelAbnormalDetailTest {
    /**
     * Set by open(); the null check when stopping covers a test that never served.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Child 0 of the returned group is the header row.
     */
    private static ViewGroup rows(FuelAbnormalDetailActivity activity) {
        return activity.binding.panelTableView.fixTableLayout.getRows();
    }

    /**
     * Skips the image after each text, so column 6 is child 12 of its row.
     */
    private static TextView cell(FuelAbnormalDetailActivity activity, int row, int column) {
        // Each cell is a text followed by its image.
        return (TextView) ((ViewGroup) rows(activity).getChildAt(row)).getChildAt(column * 2);
    }

    /** The start time cell of each table row under the header. */
    private static List<String> starts(FuelAbnormalDetailActivity activity) {
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header, so a table with no events gives an empty list.
        for (int i = 1; i < rows(activity).getChildCount(); i++) {
            out.add(cell(activity, i, 0).getText().toString());
        }
        return out;
    }

    /**
     * The summary row used by the first two tests; its vehicle id, number and type are what the
     * requests and launched intents are checked against.
     */
    private static final String CAR = "{\"vehicleId\":402,\"vehicleNo\":\"MH14 GH 3456\",\"vehicleType\":\"Car\",\"spedUnit\":\"mi/h\"}";

    /** Serves the data and opens the screen as the summary row (its JSON) does. */
    private FuelAbnormalDetailActivity open(String data, String summaryRow) {
        stub = AppDriver.serve(data);
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelAbnormalSummaryItem row = new Gson().fromJson(summaryRow, FuelAbnormalSummaryItem.class);
        Intent intent = new Intent().putExtra("fuelTripSummaryData", row)
                .putExtra("from", 1772668800000L).putExtra("to", 1772841599000L);
        return Robolectric.buildActivity(FuelAbnormalDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheEventsOpensPlaybackForARowAndTheGraphForItsChartCell() throws Exception {
        FuelAbnormalDetailActivity activity = open(new String(Files.readAllBytes(Paths.get("stubs/data/fuel-abnormal.json"))), CAR);
        // Two rows under the header, one per event in the canned reply.
        AppDriver.waitUntil(() -> starts(activity).size() == 2);
        assertEquals(List.of("05-03-2026 08:10", "06-03-2026 14:00"), starts(activity));
        assertEquals("MH14 GH 3456", activity.getSupportActionBar().getTitle().toString());
        RecyclerView cards = (RecyclerView) activity.binding.panelBottom.getChildAt(0);
        // The card list holds one card per event, and no summary views are added.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(0, activity.binding.panelSummary.getChildCount());
        JsonObject request = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals("getFuelAbnormalDetail", stub.requests().get(0).method);
        assertEquals(402, request.get("vehicle_id").getAsInt());
        // The detail request carries an overview header id along with the vehicle id.
        assertEquals("3459", request.get("overview_header_id").getAsString());

        // A tapped row opens playback for the event's own window.
        cell(activity, 2, 2).performClick();
        // Row 2 is the second event; the playback window comes from that event, not from the range
        // the screen was opened with.
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(402, playback.getIntExtra("vehicleId", 0));
        assertEquals("Car", playback.getStringExtra("vehicleType"));
        assertEquals(1772805600000L, playback.getLongExtra("from", 0));
        assertEquals(1772806800000L, playback.getLongExtra("to", 0));

        // Its chart cell opens the fuel graph for the event's trip.
        TextView chart = cell(activity, 1, 6);
        // Column 6 holds the word Chart rather than a value; row 1 is the first event, whose trip
        // id and window are forwarded to the graph.
        assertEquals("Chart", chart.getText().toString());
        chart.performClick();
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelFillDrainGraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals(7001, graph.getIntExtra("trip_id", 0));
        assertEquals("MH14 GH 3456", graph.getStringExtra("vehicleNumber"));
        assertEquals(1772698200000L, graph.getLongExtra("from", 0));
        assertEquals(1772699100000L, graph.getLongExtra("to", 0));

        // A card's chart text does the same for its own event.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1080, 1920);
        // Child 1 is the second card, so the forwarded trip id belongs to the second event.
        cards.getChildAt(1).findViewById(com.eagleeye.gps.R.id.tv_graph).performClick();
        assertEquals(7002, shadowOf(activity).getNextStartedActivity().getIntExtra("trip_id", 0));
    }

    @Test
    public void aFailedReplyShowsTheServersMessage() {
        // The reply is keyed by method name; a result of 0 with a message is the failure case.
        FuelAbnormalDetailActivity activity = open("{\"getFuelAbnormalDetail\":{\"result\":0,\"message\":\"No data found\"}}", CAR);
        // The dialog appears only after the reply is handled, so the test waits for it.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // A failed reply adds no rows.
        assertTrue(starts(activity).isEmpty());
        TextView message = AppDriver.latestDialog().findViewById(android.R.id.message);
        assertEquals("No data found", message.getText().toString());
    }

    @Test
    public void theOtherVehicleGetsItsOwnEvents() {
        // A single event with only a start time, location and trip id still renders as a row.
        FuelAbnormalDetailActivity activity = open("{\"getFuelAbnormalDetail\":{\"result\":1,\"data\":"
                        + "[{\"startTime\":\"04-03-2026 06:30\",\"location\":\"Vapi\",\"tripId\":7003}]}}",
                "{\"vehicleId\":401,\"vehicleNo\":\"GJ05 EF 9012\",\"vehicleType\":\"Truck\",\"spedUnit\":\"km/h\"}");
        AppDriver.waitUntil(() -> starts(activity).size() == 1);
        assertEquals(List.of("04-03-2026 06:30"), starts(activity));
        assertEquals("GJ05 EF 9012", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((RecyclerView) activity.binding.panelBottom.getChildAt(0)).getAdapter().getItemCount());
        JsonObject request = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals(401, request.get("vehicle_id").getAsInt());
        // The expected string is formatted from the range start in the JVM's default zone, so the
        // check holds in any zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(1772668800000L)),
                request.get("from_date").getAsString());
    }
}
