/*
 * Drives the live status filter dialog through its status, status-since, company, branch and
 * vehicle tabs against a stubbed backend. Apply hands five values to the callback: company, branch
 * and vehicle ids plus the status and since choices by name. The branch tab must have a pick
 * before Apply passes. Closing without applying restores the applied status even after the lists
 * are reloaded.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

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
public class StatusFilterDialogTest {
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
    public void statusSinceAndListsAreAppliedAndClosingPutsBackTheAppliedStatus() {
        // The callback joins company, branch, vehicle, status and since with slashes so a single
        // string can be compared.
        StatusFilterDialog shown = new StatusFilterDialog(DialogDriver.host(),
                (company, branch, vehicle, status, since) -> applied.add(company + "/" + branch + "/" + vehicle + "/" + status + "/" + since));
        shown.show();
        DialogDriver dialog = new DialogDriver(shown, R.id.recyclerView);
        dialog.shows("All", "Running", "Idle", "Stopped", "Inactive");
        // The status tab opens first with its search field hidden; the search only comes into play
        // on the vehicle tab.
        assertEquals(View.GONE, shown.findViewById(R.id.searchView).getVisibility());
        dialog.tab(R.id.rbStatusSince);
        dialog.shows("All", "More than an hour", "More than a day", "More than a week");
        dialog.tap("More than a day");
        dialog.tab(R.id.rbCompany);
        dialog.shows("All", "Acme Fleet");
        dialog.tap("Acme Fleet");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North");
        dialog.apply();
        // A company is ticked but no branch yet, so Apply is refused with the branch message.
        assertEquals("Please select a branch", ShadowToast.getTextOfLatestToast());
        dialog.tap("North");
        dialog.tab(R.id.rbVehicle);
        dialog.shows("All", "GJ01 1200", "MH02 7000");
        // "gj" narrows the two vehicles to the one whose number starts with GJ.
        dialog.search("gj");
        dialog.shows("GJ01 1200");
        dialog.tap("GJ01 1200");
        // picked last: each load of the lists puts back the applied status
        dialog.tab(R.id.rbStatus);
        dialog.tap("Running");
        dialog.apply();
        // Status and since arrive as the names RUNNING and DAY, while the lists arrive as ids 1,
        // 10 and 100.
        assertEquals(List.of("1/10/100/RUNNING/DAY"), applied);
        assertFalse(dialog.isShowing());

        dialog.reopen();
        dialog.tab(R.id.rbStatus);
        dialog.tap("Idle");
        dialog.close();
        dialog.reopen();
        // Going through the company tab first reloads the lists before the status tab is checked
        // for the applied Running.
        dialog.tab(R.id.rbCompany);
        dialog.tab(R.id.rbStatus);
        assertEquals(List.of("Running"), dialog.checked());
        assertEquals(1, applied.size());
    }
}
