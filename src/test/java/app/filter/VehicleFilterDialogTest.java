/*
 * Drives the vehicle filter dialog through company, branch, object and count mode tabs against a
 * stubbed backend. A branch is required before Apply passes. The callback gets company, branch,
 * comma-joined object ids and the mode, joined by slashes. Closing without applying restores the
 * applied count mode.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class VehicleFilterDialogTest {
    private static final String DATA = "{"
            + "\"getCompany\":{\"result\":1,\"data\":[{\"companyId\":\"1\",\"companyName\":\"Acme Fleet\"}]},"
            + "\"getBranch\":{\"result\":1,\"data\":[{\"branchId\":\"10\",\"branchName\":\"North\"}]},"
            + "\"getVehicleData\":{\"result\":1,\"data\":[{\"vehicleId\":\"100\",\"vehicleNumber\":\"GJ01 1200\"},"
            + "{\"vehicleId\":\"101\",\"vehicleNumber\":\"MH02 7000\"}]}}";

    private BackendStub stub;
    private final List<String> applied = new ArrayList<>();

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void objectsAndACountModeAreAppliedAndClosingPutsBackTheAppliedMode() {
        VehicleFilterDialog shown = new VehicleFilterDialog(DialogDriver.host(),
                (company, branch, objects, mode) -> applied.add(company + "/" + branch + "/" + objects + "/" + mode));
        shown.show();
        DialogDriver dialog = new DialogDriver(shown, R.id.recyclerView);
        dialog.shows("All", "Acme Fleet");
        // All on the company tab ticks the only company, so branches load for it.
        dialog.tap("All");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North");
        dialog.apply();
        assertEquals("Please select a branch", ShadowToast.getTextOfLatestToast());
        dialog.tap("North");
        dialog.tab(R.id.rbObject);
        dialog.shows("All", "GJ01 1200", "MH02 7000");
        dialog.tap("All");
        // All on the object tab ticks both vehicles, and the tab label counts them.
        dialog.labelShows(R.id.rbObject, "Object ( 2 )");
        dialog.tab(R.id.rbCountMode);
        dialog.shows("Ignition", "Speed");
        // Ignition is ticked by default before any choice is made.
        assertEquals(List.of("Ignition"), dialog.checked());
        dialog.tap("Speed");
        dialog.apply();
        // Both vehicles come through as 100,101, and the Speed mode is handed back as 1.
        assertEquals(List.of("1/10/100,101/1"), applied);
        assertFalse(dialog.isShowing());

        dialog.reopen();
        dialog.tab(R.id.rbCountMode);
        dialog.tap("Ignition");
        dialog.close();
        dialog.reopen();
        dialog.tab(R.id.rbCountMode);
        // Ignition was ticked but closed away, so the applied Speed must return.
        assertEquals(List.of("Speed"), dialog.checked());
        assertEquals(1, applied.size());
    }
}
