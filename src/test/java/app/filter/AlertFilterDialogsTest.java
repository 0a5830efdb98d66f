/*
 * Exercises three filter dialogs with one FilterDialogDriver under Robolectric. Each test presses
 * apply early to see the toast for the first missing choice, then ticks rows across the tabs and
 * reads the single string the listener built. AlertFilterDialog and AlertTypeFilterDialog get
 * their alert types from types(), while DriverFilterDialog loads everything itself. The
 * AlertFilterDialog test also closes without applying and checks that the next apply repeats the
 * last one.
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
import testsupport.AppDriver;
import welratec.trakzee.models.AlertTypeBean;

/** AlertFilterDialog, AlertTypeFilterDialog and DriverFilterDialog as their report screens build them. */
@RunWith(RobolectricTestRunner.class)
public class AlertFilterDialogsTest {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * A new list per call, so no two dialogs share the list object they tick.
     */
    private static ArrayList<AlertTypeBean> types() {
        return new ArrayList<>(Hosts.replyList("getAlertFilterData", AlertTypeBean.class));
    }

    @Test
    public void alertFilterHandsBackCompaniesBranchAndTypesAndClosingDropsUnappliedTicks() {
        AlertFilterDialog dialog = new AlertFilterDialog(driver.host, (companyId, branchId, alertTypeIds) ->
                applied.add(companyId + "/" + branchId + "/" + alertTypeIds));
        dialog.setAlertTypes(types());
        driver.show(dialog);
        driver.apply();
        // The type check comes before the company check, so no other toast appears until a type is
        // ticked.
        assertEquals("Please select an alert type", ShadowToast.getTextOfLatestToast());

        driver.search("geo");
        assertEquals(List.of("Geofence In", "Geofence Out"), driver.rows());
        driver.tap("Geofence In");
        driver.tap("Geofence Out");
        driver.search("");
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbCompany, "All");
        // "All" ticks both companies, which gives "21,22".
        driver.tap("All");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("North Depot");
        driver.apply();
        // Company ids first, then the single branch, then the type ids, the reverse of
        // AlertFilterDialog2's order.
        assertEquals(List.of("21,22/31/62,63"), applied);
        assertFalse(dialog.isShowing());

        dialog.show();
        driver.tab(R.id.rbType, "Overspeed");
        driver.tap("Overspeed");
        // The two applied types plus Overspeed make three before the dialog is closed.
        driver.labelShows(R.id.rbType, "Type ( 3 )");
        driver.close();
        // reopened, the list holds the types of the last apply again
        dialog.show();
        driver.apply();
        // The second apply repeats the first, so the tick made before closing was dropped.
        assertEquals("21,22/31/62,63", applied.get(1));
    }

    @Test
    public void alertTypeFilterAsksForAnObjectAndHandsBackTheFoundOne() {
        AlertTypeFilterDialog dialog = new AlertTypeFilterDialog(driver.host, (companyIds, branchIds, objectIds, types) ->
                applied.add(companyIds + "/" + branchIds + "/" + objectIds + "/" + types));
        dialog.setAlertTypes(types());
        driver.show(dialog);
        AppDriver.waitUntil(() -> !driver.rows().isEmpty()); // the company list has come
        assertEquals(List.of("All", "Overspeed", "Geofence In", "Geofence Out"), driver.rows());
        // "All" ticks all three types, and tapping Geofence Out unticks its id 63, which leaves
        // "61,62" in the result below.
        driver.tap("All");
        driver.tap("Geofence Out");
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.apply();
        // This dialog also needs an object after company and branch.
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbObject, "All");
        driver.search("5678");
        // The search for "5678" leaves one object, id 42.
        driver.tap("KA02 5678");
        driver.apply();
        assertEquals(List.of("21/31,32/42/61,62"), applied);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void driverFilterListsTheDriversOfTheTickedBranchesFromTheServer() {
        DriverFilterDialog dialog = new DriverFilterDialog(driver.host, (companyIds, branchIds, driverIds) ->
                applied.add(companyIds + "/" + branchIds + "/" + driverIds), 0);
        driver.show(dialog);
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        // The company tab is the one shown first here, and "All" ticks both companies.
        driver.tap("All");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("South Depot");
        driver.tab(R.id.rbDriver, "All");
        // Only the driver of the one ticked branch is listed after "All", as the server returns
        // it.
        assertEquals(List.of("All", "Sunil Rao"), driver.rows());
        driver.search("sun");
        driver.tap("Sunil Rao");
        driver.apply();
        // Both company ids, branch 32, and the driver id 52.
        assertEquals(List.of("21,22/32/52"), applied);
        assertFalse(dialog.isShowing());
    }
}
