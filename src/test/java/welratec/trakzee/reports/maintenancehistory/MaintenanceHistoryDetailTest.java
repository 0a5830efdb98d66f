/*
 * Drives the maintenance history detail screen under Robolectric against a backend stub fed from a
 * JSON fixture. It checks the service rows, the action bar texts and the JSON body the screen
 * posts. Each test stores a session, opens the activity with a history row built from JSON, and
 * waits for the rows to appear. It then swaps the stub's reply and reloads through the date filter
 * result to check what a refused or empty reply does to the table. The stub field is shared with
 * teardown so the server always stops.
 */
package welratec.trakzee.reports.maintenancehistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.MaintenanceHistoryItem;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceHistoryDetailTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Collects the first cell, the service name, of each row after the header at index 0.
     */
    private static List<String> services(MaintenanceHistoryDetailActivity activity) {
        ViewGroup rows = activity.binding.panelTableView.fixTableLayout.getRows();
        List<String> out = new ArrayList<>();
        for (int i = 1; i < rows.getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    /**
     * This report posts its fields as a JSON body, unlike the form fields of the fuel report, so
     * values are read from the parsed object by type.
     */
    private static JsonObject body(BackendStub.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    @Test
    public void listsTheBranchServicesReloadsForARangeAndShowsAFailedReply() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        MaintenanceHistoryItem row = new Gson().fromJson("{\"branchId\":\"12\",\"companyName\":\"Acme Fleet/North Depot\"}",
                MaintenanceHistoryItem.class);
        // The from and to extras give the report range; the second test opens without them.
        Intent intent = new Intent().putExtra("maintenanceHistoryData", row)
                .putExtra("from", 1772323200000L).putExtra("to", 1772755199000L);
        MaintenanceHistoryDetailActivity activity =
                Robolectric.buildActivity(MaintenanceHistoryDetailActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> services(activity).size() == 2);
        assertEquals(List.of("Oil change", "Brake service"), services(activity));
        // The title is fixed text, while the subtitle is the full company name from the history
        // row.
        assertEquals("Maintenance History Detail", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Acme Fleet/North Depot", activity.getSupportActionBar().getSubtitle().toString());
        // The display name prefix is the part of the company name before the slash.
        assertEquals("Acme Fleet", activity.getDisplayNamePrefix());
        assertEquals("getMaintenanceHistoryDetail", stub.requests().get(0).method);
        // branch_id in the body comes from the row's branchId, which the row JSON holds as a
        // string.
        assertEquals(12, body(stub.requests().get(0)).get("branch_id").getAsInt());
        assertEquals("Open", body(stub.requests().get(0)).get("Action").getAsString());

        // A range picked in the date filter loads the report again as a filter; the server's
        // refusal empties the table and shows its message.
        stub.put("getMaintenanceHistoryDetail", "{\"result\":0,\"message\":\"No access to this branch\"}");
        activity.binding.ivDateFilter.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("from", 1772582400000L).putExtra("to", 1772668799000L).putExtra("datePosition", 2));
        // Waiting for an AlertDialog in particular skips any other dialog shown while loading, so
        // the message is the one read.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Filter", body(stub.requests().get(1)).get("Action").getAsString());
        // The failed reload clears the rows loaded before, not just adds a message.
        assertEquals(List.of(), services(activity));
        // android.R.id.message is the text view inside an AlertDialog's standard layout.
        TextView message = AppDriver.latestDialog().findViewById(android.R.id.message);
        assertEquals("No access to this branch", message.getText().toString());
    }

    @Test
    public void anotherBranchGetsItsOwnServicesAndAnEmptyReplyEmptiesTheTable() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail3.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        stub.put("getMaintenanceHistoryDetail", "{\"result\":1,\"data\":[{\"serviceName\":\"Tyre change\"}]}");
        MaintenanceHistoryItem row = new Gson().fromJson("{\"branchId\":\"15\",\"companyName\":\"Beta Transport\"}",
                MaintenanceHistoryItem.class);
        // Without from and to extras the screen still sends its first load.
        MaintenanceHistoryDetailActivity activity = Robolectric.buildActivity(MaintenanceHistoryDetailActivity.class,
                new Intent().putExtra("maintenanceHistoryData", row)).setup().get();
        AppDriver.waitUntil(() -> services(activity).size() == 1);
        assertEquals(List.of("Tyre change"), services(activity));
        assertEquals("Beta Transport", activity.getSupportActionBar().getSubtitle().toString());
        // The second branch's own id goes in the body, not the one from the other test.
        assertEquals(15, body(stub.requests().get(0)).get("branch_id").getAsInt());

        // A reply with no rows leaves the table with its header alone and shows no message.
        stub.put("getMaintenanceHistoryDetail", "{\"result\":1,\"data\":[]}");
        activity.binding.ivDateFilter.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("from", 1772582400000L).putExtra("to", 1772668799000L));
        // An empty reply makes no visible change to poll for, so the test waits on the view
        // model's LiveData reaching Success instead.
        AppDriver.waitUntil(() -> activity.getViewModel().getMaintenanceHistoryDetailData().getValue()
                instanceof result.ResultState.Success);
        assertEquals(List.of(), services(activity));
        // Only the header row is left.
        assertEquals(1, activity.binding.panelTableView.fixTableLayout.getRows().getChildCount());
        // A successful empty reply shows no dialog at all.
        assertEquals(null, AppDriver.latestDialog());
    }
}
