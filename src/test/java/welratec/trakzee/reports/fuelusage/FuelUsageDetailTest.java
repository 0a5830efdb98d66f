/*
 * Drives the fuel usage detail screen under Robolectric against a local backend stub that answers
 * from a JSON fixture. It checks the trips table the screen builds, the request it sends and what
 * the sort, row tap, export and date filter controls do. Each test first starts the stub and
 * stores a session in preferences. It then opens the activity with a summary row parsed from JSON
 * plus a from/to range, and waits for the asynchronous reply to fill the table before asserting.
 * The helpers read the rows straight from the activity's binding, skipping the header row at index
 * 0.
 */
package welratec.trakzee.reports.fuelusage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import welratec.trakzee.models.FuelUsageDetailItem;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

@RunWith(RobolectricTestRunner.class)
public class FuelUsageDetailTest {
    /**
     * Shared with the teardown so the server is stopped even when a test fails midway; it stays
     * null if the test fails before serving.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Looked up on every call rather than kept, because sorting and reloading rebuild the rows
     * under the same layout.
     */
    private static ViewGroup rows(FuelUsageDetail activity) {
        return activity.binding.panelTableView.fixTableLayout.getRows();
    }

    /** The start location cell of each table row under the header. */
    private static List<String> starts(FuelUsageDetail activity) {
        List<String> out = new ArrayList<>();
        // Starts at 1 so the header row is skipped; the start location is the third cell of a row,
        // index 2.
        for (int i = 1; i < rows(activity).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows(activity).getChildAt(i)).getChildAt(2)).getText().toString());
        }
        return out;
    }

    /** Opens the screen as the summary row (its JSON) does, for the given range. */
    private static FuelUsageDetail open(String row, long from, long to) {
        // The summary item is built from JSON so only the fields given are set, as the summary row
        // would pass them; from and to go in as long extras.
        Intent intent = new Intent().putExtra("FuelUsageSummaryData", new Gson().fromJson(row, FuelUsageSummaryItem.class))
                .putExtra("from", from).putExtra("to", to);
        // setup() takes the activity through create, start and resume, so the first load has been
        // asked for when get() returns, but its rows arrive later.
        return Robolectric.buildActivity(FuelUsageDetail.class, intent).setup().get();
    }

    @Test
    public void listsTheTripsSortsOpensTheMapFiltersAndExports() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelUsageDetail activity = open("{\"vehicleId\":\"302\",\"vehicleNumber\":\"MH12 CD 5678\"}", 1772668800000L, 1772755199000L);
        // The fixture's reply holds two trips for this vehicle, so two rows mark the load as done.
        AppDriver.waitUntil(() -> starts(activity).size() == 2);
        assertEquals(List.of("Ring Road, Surat", "NH 48, Kamrej"), starts(activity));
        // The first request recorded is the screen's opening load.
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("getFuelUsageDetail", request.method);
        assertEquals("302", request.fields.get("VehicleId"));
        assertEquals("Open", request.fields.get("Action"));
        // Only the length is compared, so the dd-MM-yyyy HH:mm:ss shape is checked without pinning
        // the exact value.
        assertEquals("05-03-2026 00:00:00".length(), request.fields.get("FromDate").length());

        // The fuel used column sorts numerically, and again the other way round.
        TextView fuelUsed = (TextView) ((ViewGroup) rows(activity).getChildAt(0)).getChildAt(16);
        // Cell 16 of the header row is the fuel used column; the first tap puts the NH 48 trip
        // ahead of the Ring Road one.
        fuelUsed.performClick();
        assertEquals(List.of("NH 48, Kamrej", "Ring Road, Surat"), starts(activity));
        fuelUsed.performClick();
        assertEquals(List.of("Ring Road, Surat", "NH 48, Kamrej"), starts(activity));

        // A tapped trip opens its map for the trip's own window.
        ((ViewGroup) rows(activity).getChildAt(2)).getChildAt(0).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelUsageDetailMapActivity.class.getName(), map.getComponent().getClassName());
        // Once sorted back, row 2 is the NH 48 trip, whose reach location is the one carried in
        // the map intent's trip extra.
        assertEquals("Adajan, Surat", ((FuelUsageDetailItem) map.getSerializableExtra("tripDetailData")).getReachLocation());
        assertEquals(302, map.getIntExtra("vehicleId", 0));
        // The map gets the trip's own start and end, not the report range the screen was opened
        // with.
        assertEquals(1772715900000L, map.getLongExtra("from", 0));
        assertEquals(1772719200000L, map.getLongExtra("to", 0));

        // Export writes the CSV into the app's external Downloads files directory, where the test
        // reads it back.
        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOWNLOADS), "fuel_usage_detail.csv").toPath());
        assertEquals(5, lines.size());
        // The last line is the NH 48 trip; every field is quoted, so the commas inside the
        // locations stay inside one field.
        assertEquals("\"05-03-2026 13:05:00\",\"NH 48, Kamrej\",\"96.5\",\"05-03-2026 14:00:00\",\"Adajan, Surat\",\"90.0\",\"28.0\",\"00:05:00\",\"6.5\",\"4.31\",\"7.1\"",
                lines.get(4));

        // A range picked in the date filter reloads the trips as a filter.
        activity.binding.ivDateFilter.performClick();
        // The date filter is a separate activity started for a result; receiveResult plays the
        // user's pick of a range.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDateDialogFilter.class.getName(), filter.getComponent().getClassName());
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("from", 1772582400000L).putExtra("to", 1772668799000L).putExtra("datePosition", 2));
        // The row count is two both before and after the reload, so the second request is also
        // awaited to know the new reply was handled.
        AppDriver.waitUntil(() -> stub.requests().size() == 2 && starts(activity).size() == 2);
        // The Action field tells a filter reload apart from the Open load sent when the screen
        // starts.
        assertEquals("Filter", stub.requests().get(1).fields.get("Action"));
        assertEquals("302", stub.requests().get(1).fields.get("VehicleId"));
    }

    @Test
    public void theOtherVehicleGetsItsOwnTripsAndAReplyWithoutDataEmptiesTheTable() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // Overrides the fixture's reply for this method only, giving one trip with just a start
        // time and start location set.
        stub.put("getFuelUsageDetail", "{\"result\":1,\"data\":[{\"startTime\":\"04-03-2026 06:30:00\",\"startLocation\":\"Vapi\"}]}");
        FuelUsageDetail activity = open("{\"vehicleId\":\"301\",\"vehicleNumber\":\"GJ01 AB 1234\"}", 1772582400000L, 1772668799000L);
        AppDriver.waitUntil(() -> starts(activity).size() == 1);
        assertEquals(List.of("Vapi"), starts(activity));
        // The action bar title comes from the vehicle number of the summary row.
        assertEquals("GJ01 AB 1234", activity.getSupportActionBar().getTitle().toString());
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("301", request.fields.get("VehicleId"));
        // FromDate is the from extra formatted in the JVM's default time zone with Locale.US, so
        // the expected value is built the same way.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(1772582400000L)),
                request.fields.get("FromDate"));

        // A reload whose reply has no data leaves the table empty, without the trip shown before.
        stub.put("getFuelUsageDetail", "{\"result\":0,\"message\":\"No data found\"}");
        activity.binding.ivDateFilter.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("from", 1772668800000L).putExtra("to", 1772755199000L));
        // Waiting for the second request and for no dialog to be reported makes sure the reply was
        // handled before the table is read.
        AppDriver.waitUntil(() -> stub.requests().size() == 2 && AppDriver.latestDialog() == null);
        // The trip from the first load is gone, not kept over the failed reload.
        assertEquals(List.of(), starts(activity));
    }
}
