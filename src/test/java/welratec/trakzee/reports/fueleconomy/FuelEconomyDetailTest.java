/*
 * Drives the fuel economy detail screen under Robolectric against a stub backend that answers each
 * method with a canned JSON reply. Each test serves a data file (or swaps one method's reply with
 * put), saves a session in preferences, then opens the screen with an intent holding a Gson-built
 * summary row and a from/to range. The helpers read the rendered table straight from the view
 * binding, so assertions see the texts the user would see, while the stub's recorded requests show
 * what was sent and in which order. The @After hook stops the stub the test started.
 */
package welratec.trakzee.reports.fueleconomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

@RunWith(RobolectricTestRunner.class)
public class FuelEconomyDetailTest {
    /**
     * Null until a test serves; the teardown's null check covers a test that fails before that.
     */
    private BackendStub stub;

    /**
     * JUnit runs this after every test, passed or failed, so the stub is shut down even when an
     * assertion throws.
     */
    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Child 0 of these rows is the header, so data rows start at index 1.
     */
    private static ViewGroup rows(FuelEconomyDetailActivity activity) {
        return activity.binding.panelTableView.fixTableLayout.getRows();
    }

    /** The date cell of each table row under the header. */
    private static List<String> dates(FuelEconomyDetailActivity activity) {
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header; cell 0 of each data row holds the date.
        for (int i = 1; i < rows(activity).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows(activity).getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    /** Opens the screen as the summary row (its JSON) does, for the given range. */
    private static FuelEconomyDetailActivity open(String row, long from, long to) {
        // The row is whatever Gson parses from the JSON, so fields left out keep their defaults;
        // from and to are epoch milliseconds.
        Intent intent = new Intent().putExtra("fuelTripSummaryData", new Gson().fromJson(row, FuelEconomySummaryItem.class))
                .putExtra("from", from).putExtra("to", to);
        // setup() takes the activity through create, start and resume, so any load it starts on
        // the way up is already running when this returns.
        return Robolectric.buildActivity(FuelEconomyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheTripsInTableAndCardsOpensPlaybackAndReloadsForARange() throws Exception {
        // The session is saved before the screen is built, so it is in place when the first
        // request is made.
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelEconomyDetailActivity activity = open("{\"vehicleId\":302,\"vehicleNo\":\"MH12 CD 5678\",\"vehicleType\":\"Car\",\"spedUnit\":\"mi/h\"}",
                1772668800000L, 1772841599000L);
        // The load is asynchronous, so the test polls until two data rows exist instead of
        // asserting at once.
        AppDriver.waitUntil(() -> dates(activity).size() == 2);
        assertEquals(List.of("05-03-2026", "06-03-2026"), dates(activity));
        assertEquals("MH12 CD 5678", activity.getSupportActionBar().getTitle().toString());
        // The cards show the same trips, and the placeholders are gone.
        assertEquals(2, ((RecyclerView) activity.binding.panelBottom.getChildAt(0)).getAdapter().getItemCount());
        // An empty summary panel shows the placeholder views were removed once data arrived.
        assertEquals(0, activity.binding.panelSummary.getChildCount());
        // Request 0 is the detail load; its body is JSON, and vehicle_id must match the row's
        // vehicleId.
        JsonObject request = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals("getFuelEconomyDetail", stub.requests().get(0).method);
        assertEquals(302, request.get("vehicle_id").getAsInt());
        // Only the day-month-year and time shape is checked, because the text depends on the
        // default time zone of the run.
        assertTrue(request.get("from_date").getAsString().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        // A tapped trip opens playback for the trip's own window.
        ((ViewGroup) rows(activity).getChildAt(2)).getChildAt(2).performClick();
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(302, playback.getIntExtra("vehicleId", 0));
        assertEquals("Car", playback.getStringExtra("vehicleType"));
        // The playback window is the trip's, not the report's: it lies inside the requested range
        // and spans 3300000 ms, which is 55 minutes.
        assertEquals(1772784600000L, playback.getLongExtra("from", 0));
        assertEquals(1772787900000L, playback.getLongExtra("to", 0));

        // A range picked in the date filter loads the report again for it.
        activity.binding.ivDateFilter.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDateDialogFilter.class.getName(), filter.getComponent().getClassName());
        // receiveResult feeds the filter's reply into the activity's result handling, as if the
        // dialog had closed with OK.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("from", 1772582400000L).putExtra("to", 1772668799000L).putExtra("datePosition", 2));
        // Waits both for the second request and for the rebuilt table; the canned reply is
        // unchanged, so there are still two rows.
        AppDriver.waitUntil(() -> stub.requests().size() >= 2 && dates(activity).size() == 2);
        JsonObject again = JsonParser.parseString(stub.requests().get(1).body).getAsJsonObject();
        assertEquals(2, again.get("date_position").getAsInt());
    }

    @Test
    public void theOtherVehicleGetsItsOwnTripsAndAFailedReloadShowsTheServersMessage() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // Replaces the file's detail reply with one trip, so this vehicle's rows cannot be
        // confused with the first test's.
        stub.put("getFuelEconomyDetail", "{\"result\":1,\"data\":[{\"date\":\"04-03-2026\",\"startLocation\":\"Vapi\"}]}");
        FuelEconomyDetailActivity activity = open("{\"vehicleId\":301,\"vehicleNo\":\"GJ01 AB 1234\",\"vehicleType\":\"Truck\",\"spedUnit\":\"km/h\"}",
                1772582400000L, 1772668799000L);
        AppDriver.waitUntil(() -> dates(activity).size() == 1);
        assertEquals(List.of("04-03-2026"), dates(activity));
        assertEquals("GJ01 AB 1234", activity.getSupportActionBar().getTitle().toString());
        JsonObject request = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals(301, request.get("vehicle_id").getAsInt());
        // The expected text is the range start formatted with the same pattern in the default time
        // zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(1772582400000L)),
                request.get("from_date").getAsString());

        // A failed reload shows the server's message over an emptied table and no cards.
        stub.put("getFuelEconomyDetail", "{\"result\":0,\"message\":\"No data found\"}");
        // Opens the filter, then answers it with a new range that carries no datePosition.
        activity.binding.ivDateFilter.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("from", 1772668800000L).putExtra("to", 1772755199000L));
        // The dialog appearing is the sign that the failed reply has been handled.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof AlertDialog);
        assertEquals("No data found", ((TextView) AppDriver.latestDialog().findViewById(android.R.id.message)).getText().toString());
        // The rows from the first load are cleared rather than kept when the reload fails.
        assertTrue(dates(activity).isEmpty());
        assertEquals(0, ((RecyclerView) activity.binding.panelBottom.getChildAt(0)).getAdapter().getItemCount());
    }
}
