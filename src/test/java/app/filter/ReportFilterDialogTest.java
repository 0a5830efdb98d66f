/*
 * Exercises the report filter dialog against a stubbed backend, walking its company, branch,
 * object and status tabs in the order a user would. Apply refuses to run until a company is
 * picked. A completed pick reaches the callback as one slash-joined string of ids and status.
 * Closing without applying must restore the last applied status. Each test starts its own stub
 * before the dialog opens and stops it afterwards, and every apply that gets through is recorded
 * in applied so the test can count them.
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
public class ReportFilterDialogTest {
    /**
     * Canned replies keyed by backend method name: one company, one branch and two vehicles, so
     * every tab's rows are known in advance.
     */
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

    /**
     * Waits for the company tab to show its All row and the single company before returning, so no
     * tap runs ahead of the first load.
     */
    private DialogDriver open() {
        ReportFilterDialog dialog = new ReportFilterDialog(DialogDriver.host(),
                (company, branch, vehicle, status) -> applied.add(company + "/" + branch + "/" + vehicle + "/" + status));
        dialog.show();
        DialogDriver driver = new DialogDriver(dialog, R.id.recyclerView);
        driver.shows("All", "Acme Fleet");
        return driver;
    }

    @Test
    public void listsAndAStatusAreAppliedAndClosingPutsBackTheAppliedStatus() {
        DialogDriver dialog = open();
        dialog.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        dialog.tap("Acme Fleet");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North");
        dialog.tap("North");
        dialog.tab(R.id.rbObject);
        dialog.shows("All", "GJ01 1200", "MH02 7000");
        // A lowercase query still matches the uppercase vehicle number, so the object search is
        // expected to ignore case.
        dialog.search("mh");
        dialog.shows("MH02 7000");
        dialog.tap("MH02 7000");
        dialog.labelShows(R.id.rbObject, "Object ( 1 )");
        dialog.tab(R.id.rbStatus);
        dialog.shows("All", "Running", "Idle", "Stopped", "Inactive");
        assertEquals(List.of("All"), dialog.checked());
        dialog.tap("Idle");
        dialog.apply();
        // The company 1, branch 10 and second vehicle 101 are joined with the status, where the
        // Idle row is handed back as 2.
        assertEquals(List.of("1/10/101/2"), applied);
        assertFalse(dialog.isShowing());

        // Stopped is ticked but never applied, so after close and reopen the status tab must still
        // show Idle and no second apply may be recorded.
        dialog.reopen();
        dialog.tab(R.id.rbStatus);
        dialog.tap("Stopped");
        dialog.close();
        dialog.reopen();
        dialog.tab(R.id.rbStatus);
        assertEquals(List.of("Idle"), dialog.checked());
        assertEquals(1, applied.size());
    }
}
