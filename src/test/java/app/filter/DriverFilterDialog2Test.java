/*
 * Drives the driver filter's company, branch and driver tabs under Robolectric, fed the canned
 * getDriverData reply. Apply without a company toasts, and the picks are handed back as
 * comma-joined id lists.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import examples.Hosts;
import welratec.trakzee.models.DriverItem;

@RunWith(RobolectricTestRunner.class)
public class DriverFilterDialog2Test {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void picksDriversOfTheTickedBranchesAndHandsTheirIdsBack() {
        DriverFilterDialog2 dialog = new DriverFilterDialog2(driver.host, (companyIds, branchIds, driverIds) ->
                applied.add(companyIds + "/" + branchIds + "/" + driverIds));
        // The drivers are supplied up front rather than loaded by the dialog; the driver tab lists
        // those of the ticked branches.
        dialog.addDrivers(Hosts.reply("getDriverData", DriverItem.class).getDriverData());
        driver.show(dialog);
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        driver.tab(R.id.rbCompany, "All");
        // The company list's All row ticks both companies, which gives 21,22.
        driver.tap("All");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("South Depot");
        driver.tab(R.id.rbDriver, "All");
        // only the driver of the ticked branch, ticked as all are after a branch change
        assertEquals(List.of("All", "Sunil Rao"), driver.rows());
        driver.apply();
        // The expected ids are both companies, South Depot's branch 32 and its one driver, 52.
        assertEquals(List.of("21,22/32/52"), applied);
        assertFalse(dialog.isShowing());

    }
}
