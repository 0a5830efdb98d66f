/*
 * Tests AlertFilterDialog2 under Robolectric with FilterDialogDriver, feeding it alert types from
 * the stored getAlertFilterData reply. Apply is tried with nothing picked to check the toasts,
 * which ask for an alert type first and then a company. Types are then ticked through a search,
 * and a company and all its branches are ticked before apply. A second round ticks one more type
 * and closes without applying. On reopening, the label and the handed-back values match the first
 * apply.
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
import welratec.trakzee.models.AlertTypeBean;

@RunWith(RobolectricTestRunner.class)
public class AlertFilterDialog2Test {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void picksAlertTypesCompanyAndBranchesAndClosingKeepsTheAppliedTypes() {
        AlertFilterDialog2 dialog = new AlertFilterDialog2(driver.host, (alertTypes, companyId, branch) ->
                applied.add(alertTypes + "/" + companyId + "/" + branch));
        // The dialog gets a new ArrayList copy of the reply, so its ticks never touch the list
        // Hosts returns.
        dialog.setAlertTypes(new ArrayList<>(Hosts.replyList("getAlertFilterData", AlertTypeBean.class)));
        driver.show(dialog);
        driver.apply();
        assertEquals("Please select an alert type", ShadowToast.getTextOfLatestToast());

        // A synthetic "All" row precedes the three types.
        assertEquals(List.of("All", "Overspeed", "Geofence In", "Geofence Out"), driver.rows());
        driver.search("geo");
        assertEquals(List.of("Geofence In", "Geofence Out"), driver.rows());
        driver.tap("Geofence In");
        driver.tap("Geofence Out");
        // Clearing the search brings back every row and keeps the two ticks made while the list
        // was filtered.
        driver.search("");
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.apply();
        // Type ids come first, then the one company, then its two branches.
        assertEquals(List.of("62,63/21/31,32"), applied);
        assertFalse(dialog.isShowing());

        // the "All" row follows the ticks; closing drops the unapplied one
        dialog.show();
        driver.tab(R.id.rbType, "All");
        assertEquals(List.of("All", "Overspeed", "Geofence In", "Geofence Out"), driver.rows());
        driver.tap("Overspeed");
        // The two applied types plus Overspeed make three.
        driver.labelShows(R.id.rbType, "Type ( 3 )");
        driver.close();
        dialog.show();
        // After closing, the label is back at the two applied types.
        driver.labelShows(R.id.rbType, "Type ( 2 )");
        driver.apply();
        assertEquals(List.of("62,63/21/31,32", "62,63/21/31,32"), applied);
    }
}
