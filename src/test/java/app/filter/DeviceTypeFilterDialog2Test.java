/*
 * Tests DeviceTypeFilterDialog2 under Robolectric through FilterDialogDriver, with device types
 * from the stored getGPSDeviceModel reply and nothing ticked at the start. The first test checks
 * the toasts for a missing device type and company, then picks types via search, both companies
 * and one branch. The second test applies one choice per tab, then changes the company and a type
 * and closes. It checks that reopening shows the applied counts and that apply repeats the first
 * values. It also checks that branches were asked for with getBranch.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import examples.Hosts;
import welratec.trakzee.models.DeviceTypeItem;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeFilterDialog2Test {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();
    private DeviceTypeFilterDialog2 dialog;

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * A new dialog is built, fed a copy of the device types and shown, so each test starts with
     * nothing ticked.
     */
    private void open() {
        dialog = new DeviceTypeFilterDialog2(driver.host, (companyIds, branchIds, deviceTypeIds) ->
                applied.add(companyIds + "/" + branchIds + "/" + deviceTypeIds));
        dialog.updateDeviceTypes(new ArrayList<>(Hosts.replyList("getGPSDeviceModel", DeviceTypeItem.class)));
        driver.show(dialog);
    }

    @Test
    public void picksCompaniesBranchAndDeviceTypesAndHandsTheirIdsBack() {
        open();
        driver.apply();
        // With nothing ticked, the device type check comes first.
        assertEquals("Please select a device type", ShadowToast.getTextOfLatestToast());

        driver.tab(R.id.rbPoiType, "All");
        // Unlike DeviceFilterDialog, no type starts ticked.
        driver.labelShows(R.id.rbPoiType, "Device Type ( 0 )");
        assertEquals(List.of("All", "GT06", "TK103", "FMB920"), driver.rows());
        driver.search("tk");
        assertEquals(List.of("TK103"), driver.rows());
        driver.tap("TK103");
        driver.search("");
        // The TK103 tick survives clearing the search, and GT06 joins it, which gives "7,8" below.
        driver.tap("GT06");
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        driver.tab(R.id.rbCompany, "All");
        // The company count is 0 before "All" is tapped.
        driver.labelShows(R.id.rbCompany, "Company ( 0 )");
        driver.tap("All");
        driver.tab(R.id.rbBranch, "All");
        // After "All" ticks both companies, the label read from the branch tab shows ( 2 ).
        driver.labelShows(R.id.rbCompany, "Company ( 2 )");
        // The branch rows cover both ticked companies.
        assertEquals(List.of("All", "North Depot", "South Depot"), driver.rows());
        driver.tap("South Depot");
        driver.apply();

        // Both company ids, branch 32, and the two device type ids.
        assertEquals(List.of("21,22/32/7,8"), applied);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingDropsTheUnappliedChecksAndReopeningShowsTheAppliedOnes() {
        open();
        driver.tab(R.id.rbPoiType, "All");
        driver.tap("FMB920");
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Beta Transport");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("North Depot");
        driver.apply();
        // One company, branch 31, and type 9.
        assertEquals(List.of("22/31/9"), applied);

        dialog.show();
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbPoiType, "All");
        driver.tap("GT06");
        // The company and type changes above are discarded on close.
        driver.close();
        assertFalse(dialog.isShowing());

        dialog.show();
        driver.tab(R.id.rbPoiType, "All");
        // Reopened, the type tab counts only the applied FMB920.
        driver.labelShows(R.id.rbPoiType, "Device Type ( 1 )");
        driver.tab(R.id.rbCompany, "All");
        driver.labelShows(R.id.rbCompany, "Company ( 1 )");
        driver.apply();
        // The second apply repeats "22/31/9" exactly.
        assertEquals(List.of("22/31/9", "22/31/9"), applied);
        // Branches come from the server, as recorded by the driver's request log.
        assertTrue(driver.requested("getBranch"));
    }
}
