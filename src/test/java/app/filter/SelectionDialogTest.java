/*
 * Drives the multi-purpose selection dialog, which hands back comma-joined company, branch and
 * object ids. The tests cover multi-select without a limit, multi-select capped at two objects,
 * and single-select. Each pick of companies or branches triggers a fresh backend load for the next
 * tab. Those requests are checked through the stub's request log rather than by timing. Apply
 * validates each level in turn before the callback runs. Closing without applying restores the
 * checks from the last apply.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class SelectionDialogTest {
    /**
     * Two companies, two branches and three vehicles: enough to pick several at every level and to
     * go past a limit of two objects.
     */
    private static final String DATA = "{"
            + "\"getCompany\":{\"result\":1,\"data\":[{\"companyId\":\"2\",\"companyName\":\"Zeta Haulage\"},{\"companyId\":\"1\",\"companyName\":\"Acme Fleet\"}]},"
            + "\"getBranch\":{\"result\":1,\"data\":[{\"branchId\":\"10\",\"branchName\":\"North\"},{\"branchId\":\"11\",\"branchName\":\"South\"}]},"
            + "\"getVehicleData\":{\"result\":1,\"data\":[{\"vehicleId\":\"100\",\"vehicleNumber\":\"GJ01 1200\"},"
            + "{\"vehicleId\":\"101\",\"vehicleNumber\":\"GJ01 1201\"},{\"vehicleId\":\"102\",\"vehicleNumber\":\"MH02 7000\"}]}}";

    private BackendStub stub;
    private final List<String> applied = new ArrayList<>();

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
        // A saved session is stored before every test, ahead of any dialog being built.
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** As the A/C misuse summary builds it: report 1361, objects picked one at a time or several. */
    private DialogDriver open(boolean multiSelect, int maxSelection) {
        // In the first test maxSelection is 0 and two objects are still accepted, while 2 in the
        // second test refuses three.
        SelectionDialog dialog = new SelectionDialog(DialogDriver.host(),
                (companyIds, branchIds, objectIds) -> applied.add(companyIds + "/" + branchIds + "/" + objectIds),
                1361, multiSelect, maxSelection);
        dialog.show();
        DialogDriver driver = new DialogDriver(dialog, R.id.recyclerView);
        driver.shows("All", "Acme Fleet", "Zeta Haulage");
        return driver;
    }

    /** Whether a request asked with that value: loads started one after another may arrive in either order. */
    private boolean asked(String method, String field, String value) {
        // Scans every recorded request with anyMatch, so the check passes however the loads
        // interleave; the field value must match exactly, e.g. "1,2".
        return stub.requests().stream().anyMatch(r -> method.equals(r.method) && value.equals(r.fields.get(field)));
    }

    @Test
    public void companiesBranchesAndObjectsArePickedAndHandedBack() {
        DialogDriver dialog = open(true, 0);
        dialog.tap("Acme Fleet");
        dialog.tap("Zeta Haulage");
        dialog.labelShows(R.id.rbCompany, "Company ( 2 )");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North", "South");
        // With both companies ticked, the branch request must carry both ids joined by a comma.
        AppDriver.waitUntil(() -> asked("getBranch", "CompanyId", "1,2"));
        dialog.tap("All");
        dialog.tab(R.id.rbObject);
        dialog.shows("All", "GJ01 1200", "GJ01 1201", "MH02 7000");
        // Tapping All on the branch tab must send both branch ids, 10 and 11, to the vehicle
        // request.
        AppDriver.waitUntil(() -> asked("getVehicleData", "BranchId", "10,11"));
        long replied = System.currentTimeMillis() + 500; // the reloaded objects reach the dialog
        AppDriver.waitUntil(() -> System.currentTimeMillis() > replied);
        dialog.search("gj01");
        dialog.shows("GJ01 1200", "GJ01 1201");
        dialog.tap("GJ01 1200");
        dialog.tap("GJ01 1201");
        dialog.labelShows(R.id.rbObject, "Object ( 2 )");
        dialog.apply();
        // Both companies, both branches via All, and only the two vehicles found by the "gj01"
        // search: 1,2 / 10,11 / 100,101.
        assertEquals(List.of("1,2/10,11/100,101"), applied);
    }

    @Test
    public void nothingPickedOrTooManyObjectsIsRefused() {
        // Multi-select capped at two objects, so each level's empty check and then the cap are hit
        // one by one.
        DialogDriver dialog = open(true, 2);
        dialog.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        dialog.tap("Acme Fleet");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North", "South");
        dialog.apply();
        assertEquals("Please select a branch", ShadowToast.getTextOfLatestToast());
        dialog.tap("North");
        dialog.tab(R.id.rbObject);
        dialog.shows("All", "GJ01 1200", "GJ01 1201", "MH02 7000");
        dialog.apply();
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());
        // All ticks three objects, one more than the cap of 2, so Apply is refused with the cap in
        // the message, nothing is handed back and the dialog stays open.
        dialog.tap("All");
        dialog.apply();
        assertEquals("You can select at most 2 objects", ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void singleObjectIsRequiredThenHandedBackAndClosingRestoresTheAppliedChecks() {
        // Single-select with no cap: one object is required before Apply passes.
        DialogDriver dialog = open(false, 0);
        dialog.tap("Acme Fleet");
        dialog.tab(R.id.rbBranch);
        dialog.shows("All", "North", "South");
        dialog.tap("South");
        dialog.tab(R.id.rbObject);
        dialog.shows("All", "GJ01 1200", "GJ01 1201", "MH02 7000");
        dialog.apply();
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        // In single-select a second tap replaces the first, so only the later vehicle stays
        // checked.
        dialog.tap("GJ01 1200");
        dialog.tap("MH02 7000");
        assertEquals(List.of("MH02 7000"), dialog.checked());
        dialog.apply();
        // Company 1, branch 11 (South) and vehicle 102 are the only picks handed back.
        assertEquals(List.of("1/11/102"), applied);
        assertFalse(dialog.isShowing());

        dialog.reopen();
        dialog.tab(R.id.rbCompany);
        dialog.tap("Zeta Haulage");
        // Ticking the second company while the first is applied ticks All too, since every company
        // is now checked.
        assertEquals(List.of("All", "Acme Fleet", "Zeta Haulage"), dialog.checked());
        dialog.close();
        assertFalse(dialog.isShowing());
        dialog.reopen();
        dialog.tab(R.id.rbCompany);
        // After close and reopen the applied company and branch come back, and the unapplied extra
        // company is gone.
        assertEquals(List.of("Acme Fleet"), dialog.checked());
        dialog.tab(R.id.rbBranch);
        assertEquals(List.of("South"), dialog.checked());
        assertEquals(1, applied.size());
    }
}
