/*
 * Drives the four-tab driver filter, which adds a rating tab, under Robolectric. Company, branch,
 * driver and rating picks reach the callback. A close without Apply drops any changes made since
 * the last Apply.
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
public class DriverFilterDialog4Test {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    /** As ValmeDorSummaryFragment builds it: the drivers of getDriverData, listed by the ticked branches. */
    @Test
    public void picksDriversOfTheTickedBranchesAndRatingsAndHandsThemBack() {
        DriverFilterDialog4 dialog = new DriverFilterDialog4(driver.host, (companyIds, branchIds, driverIds, rating) ->
                applied.add(companyIds + "/" + branchIds + "/" + driverIds + "/" + rating));
        dialog.addDrivers(Hosts.reply("getDriverData", DriverItem.class).getDriverData());
        driver.show(dialog);
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        // The company tab is the one shown first, so no tab switch is needed.
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.tab(R.id.rbDriver, "All");
        assertEquals(List.of("All", "Ravi Kumar", "Sunil Rao"), driver.rows());
        driver.search("sun");
        // Drivers start all ticked after a branch change, so this tap unticks Sunil Rao and leaves
        // only driver 51.
        driver.tap("Sunil Rao");
        driver.tab(R.id.rbRating, "All");
        assertEquals(List.of("All", "Excellent", "Good", "Average", "Poor"), driver.rows());
        driver.apply();
        // With every rating still ticked, the rating is handed back as All rather than as a list.
        assertEquals(List.of("21/31,32/51/All"), applied);
        assertFalse(dialog.isShowing());

        // a rating unticked and then closed without applying is not kept
        dialog.show();
        driver.tab(R.id.rbRating, "All");
        driver.tap("Poor");
        driver.close();
        dialog.show();
        driver.tab(R.id.rbRating, "All");
        driver.tap("Good");
        driver.apply();
        // The close dropped Poor's untick, so only Good is missing from the three rating ids.
        assertEquals("21/31,32/51/1,3,4", applied.get(1));
    }
}
