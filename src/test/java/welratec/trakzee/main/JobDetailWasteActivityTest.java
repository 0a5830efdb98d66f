/*
 * Tests the job detail screen against job-detail.json. Before each test a fresh BackendStub serves
 * the file. Each test opens the screen with the file's openJob data as a JobTrackingModel extra
 * and waits for the content panel to become visible. The tests check the header, the checkpoint
 * list, the map's markers and path, and the job request body. They also check that a checkpoint
 * row or a map marker opens the checkpoint pager, that back and close leave it, and that a failed
 * load leaves the loader showing with the server's message in a dialog.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import databinding.ActivityJobWasteDetailBinding;
import prefs.MapProvider;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.JobTrackingModel;

/** The job detail screen, on stubs/data/job-detail.json. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailWasteActivityTest {
    /**
     * Read once when the class loads; a read failure is rethrown as IllegalStateException, so the
     * class fails to initialise.
     */
    private static final String DATA = read();
    private BackendStub stub;

    @Before
    public void setUp() {
        // Must run before open: serve resets the view model factory and the crash list, and points
        // the app's server setting at this stub.
        stub = AppDriver.serve(DATA);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static String read() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/data/job-detail.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen with the job of the data file, as a job list would. */
    private JobDetailWasteActivity open() {
        JsonObject data = JsonParser.parseString(DATA).getAsJsonObject();
        // The model is the "data" member of openJob from the same file the server serves.
        JobTrackingModel model = new Gson().fromJson(data.getAsJsonObject("openJob").get("data"), JobTrackingModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailWasteActivity.class)
                .putExtra("openTooltipModel", model);
        return Robolectric.buildActivity(JobDetailWasteActivity.class, intent).setup().get();
    }

    private static ActivityJobWasteDetailBinding binding(JobDetailWasteActivity screen) {
        // Reads the screen's binding field directly.
        return screen.binding;
    }

    private static void waitForJob(JobDetailWasteActivity screen) {
        // The content panel turning visible marks that the job reply was handled; in the
        // failed-load test it stays hidden, so that test does not call this.
        AppDriver.waitUntil(() -> binding(screen).panelJobDetails.panelJobDetailContent.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsTheJobWithItsCheckpointsAndPath() {
        JobDetailWasteActivity screen = open();
        waitForJob(screen);
        ActivityJobWasteDetailBinding b = binding(screen);
        assertEquals("Ward 12 morning collection", b.panelVehicleToolbar.tvJobName.getText().toString());
        assertEquals("In progress", b.panelVehicleToolbar.tvJobStatus.getText().toString());
        // status 2 (in progress) shows the sub-detail strip with the visited share
        assertEquals(View.VISIBLE, b.panelVehicleToolbar.panelJobSubDetail.getVisibility());
        assertEquals("33% visited", b.panelVehicleToolbar.tvCheckpointVisitedPercentage.getText().toString());
        assertEquals(View.GONE, b.panelJobDetails.shimmerJobDetail.getVisibility());
        assertEquals("3", b.panelJobDetails.tvCheckpoints.getText().toString());
        assertEquals("Ward 12", b.panelJobDetails.tvWard.getText().toString());
        // Three checkpoint rows, matching the count of 3 shown above.
        assertEquals(3, b.panelJobDetails.rvCheckpoints.getAdapter().getItemCount());
        List<String> rows = AppDriver.texts(b.panelJobDetails.rvCheckpoints);
        // Both the address text and the "Missed" status must appear among the visible texts of the
        // rows; the row list is the failure message.
        assertTrue(rows.toString(), rows.contains("Bin 2, Income Tax") && rows.contains("Missed"));
        String map = String.valueOf(screen.getMapObject());
        // Splitting on "marker " gives one more piece than there are markers: 3 markers yield 4
        // pieces, so 1 is taken off.
        assertEquals(map, 3, map.split("marker ").length - 1);
        // The path must run through the three points in this order.
        assertTrue(map, map.contains("polyline [lat/lng: (23.022500,72.571400), lat/lng: (23.026000,72.569000), lat/lng: (23.030000,72.565000)]"));
        BackendStub.Request request = stub.requests().stream()
                .filter(r -> "getSWMLiveTrackingJobData".equals(r.method)).findFirst().orElse(null);
        assertNotNull(request);
        // The first recorded request for the job must carry job_id 7 in its JSON body.
        assertEquals(7, JsonParser.parseString(request.body).getAsJsonObject().get("job_id").getAsInt());
    }

    @Test
    public void aCheckpointRowOpensThePagerAndBackReturnsToTheJob() {
        JobDetailWasteActivity screen = open();
        waitForJob(screen);
        ActivityJobWasteDetailBinding b = binding(screen);
        // pickRow lays the recycler out and taps the holder at row 2; it returns true only when
        // that holder exists.
        assertTrue(AppDriver.pickRow(b.panelJobDetails.rvCheckpoints, 2));
        // The pager page index follows the tapped row index.
        AppDriver.waitUntil(() -> b.viewpagerCheckpoints.getCurrentItem() == 2);
        assertEquals(View.VISIBLE, b.viewpagerCheckpoints.getVisibility());
        // The toolbar panel is hidden while the pager shows.
        assertEquals(View.GONE, b.panelVehicleToolbar.getRoot().getVisibility());
        // The map's string form must report the camera at these coordinates after the pick.
        assertTrue(String.valueOf(screen.getMapObject()).contains("camera lat/lng: (23.037000,72.560000)"));

        // The first back closes the pager and brings the toolbar back without finishing; only the
        // second back finishes.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, b.panelVehicleToolbar.getRoot().getVisibility());
        assertEquals(View.GONE, b.viewpagerCheckpoints.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMarkerTapOpensItsCheckpointAndCloseLeavesFromThere() {
        // The OSM provider is chosen before open, so getMapObject returns an osmdroid MapView and
        // the cast below holds; the other tests read only the map object's string form.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("map_provider", MapProvider.MAP_PROVIDER_OSM.name()).commit();
        JobDetailWasteActivity screen = open();
        waitForJob(screen);
        ActivityJobWasteDetailBinding b = binding(screen);
        List<Marker> markers = new ArrayList<>();
        // Only Marker overlays are kept; the path and any other overlays are skipped.
        for (Overlay overlay : ((MapView) screen.getMapObject()).getOverlays()) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        assertEquals(3, markers.size());
        // Tapping the second marker returns true and moves the pager to page 1.
        assertTrue(screen.onMarkerTapped(markers.get(1)));
        AppDriver.waitUntil(() -> b.viewpagerCheckpoints.getCurrentItem() == 1);
        // The back-to-detail button shows while a checkpoint page is open.
        assertEquals(View.VISIBLE, b.btnBackDetail.getVisibility());

        // The close icon finishes the screen even from the pager state.
        b.panelVehicleToolbar.ivClose.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheServerMessageAndKeepsTheLoader() {
        // This replaces the job reply before the screen opens, so the first load gets result 0
        // with a message.
        stub.put("getSWMLiveTrackingJobData", "{\"result\": 0, \"message\": \"Job not found\"}");
        JobDetailWasteActivity screen = open();
        // waitForJob would time out here, because the content panel never shows, so the test waits
        // for the dialog instead.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        Dialog dialog = AppDriver.latestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("Job not found"));
        // The loader stays visible and the content stays hidden after the failure.
        assertEquals(View.VISIBLE, binding(screen).panelJobDetails.shimmerJobDetail.getVisibility());
        assertEquals(View.GONE, binding(screen).panelJobDetails.panelJobDetailContent.getVisibility());
    }
}
