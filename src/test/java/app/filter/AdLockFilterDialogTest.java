/*
 * Tests AdLockFilterDialog through FilterDialogDriver, which hosts it in Robolectric and works its
 * tabs, rows, search box and buttons. The dialog loads its companies itself, so the test waits for
 * rows before checking them. Apply is pressed after each missing choice to see a toast naming it,
 * then again once company, branches and a status are picked. A second round reopens the dialog,
 * taps another status, closes it, reopens and applies, and expects the values handed back the
 * first time.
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

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AdLockFilterDialogTest {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    /**
     * Each apply adds one "companies/branches/status" string, so the list length counts how often
     * the listener fired.
     */
    private final List<String> applied = new ArrayList<>();
    private AdLockFilterDialog dialog;

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void picksCompanyBranchesAndOneStatusAndHandsTheirIdsBack() {
        dialog = new AdLockFilterDialog(driver.host, (companyIds, branchIds, adLockStatus) ->
                applied.add(companyIds + "/" + branchIds + "/" + adLockStatus));
        driver.show(dialog);
        AppDriver.waitUntil(() -> !driver.rows().isEmpty()); // the company list has come
        assertEquals(List.of("All", "Alpha Logistics", "Beta Transport"), driver.rows());
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        // After one company is ticked, the Company tab label counts it as "( 1 )".
        driver.labelShows(R.id.rbCompany, "Company ( 1 )");
        driver.apply();
        assertEquals("Please select a branch", ShadowToast.getTextOfLatestToast());
        // "All" on the branch tab ticks every branch, which gives the "31,32" below.
        driver.tap("All");
        driver.tab(R.id.rbStatus, "Lock");
        assertEquals(List.of("Lock", "Unlock"), driver.rows());
        // "Unlock" matches "un" while "Lock" does not, so the search ignores case.
        driver.search("un");
        assertEquals(List.of("Unlock"), driver.rows());
        driver.tap("Unlock");
        driver.apply();
        // One company id, the two branch ids joined by a comma, and the id of the picked status.
        assertEquals(List.of("21/31,32/4471"), applied);
        assertFalse(dialog.isShowing());

        // a status picked and then closed without applying is not kept
        dialog.show();
        driver.tab(R.id.rbStatus, "Lock");
        driver.tap("Lock");
        driver.close();
        dialog.show();
        // Apply hands back the status of the last apply, not the Lock tapped before closing.
        driver.apply();
        assertEquals(List.of("21/31,32/4471", "21/31,32/4471"), applied);
    }
}
