/*
 * Drives ObjectExpiryFragment under Robolectric through ReportDriver, which serves a data file and
 * exposes the rendered table as one flat list of header and cell texts. One test waits for a known
 * row, checks the rows and the request sent, then opens the filter and calls onApply as the status
 * dialog would. The other test uses an empty reply. Each test creates its own driver so it can
 * choose the data file, and tearDown stops it.
 */
package app.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import examples.ReportHosts;
import report.ReportDriver;

@RunWith(RobolectricTestRunner.class)
public class ObjectExpiryFragmentTest {
    private ReportDriver driver;

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void showsTheUndismissedObjectsByDaysLeftAndFiltersByCategory() {
        driver = new ReportDriver("stubs/data/report-fragments.json");
        ReportHosts.objectExpiry(driver.host);
        // Waiting on a row's text holds the assertions until the reply has been rendered.
        driver.waitFor("KA01 1234");
        // The table reads row by row, three cells each, and days left run upward from -8 to 2;
        // KA03 9012 is not shown yet.
        assertEquals(List.of("Object", "Expiry date", "Days left",
                "KA02 5678", "2026-12-10", "-8", "KA01 1234", "2026-12-20", "2"), driver.table());
        // The first getExpireVehicleData request body carries the user id as a JSON number.
        assertTrue(driver.requests("getExpireVehicleData").get(0).contains("\"user_id\":7"));

        driver.openFilter();
        // The fragment is taken as index 0 of the host's fragment manager, so ReportHosts must
        // have added it first.
        ObjectExpiryFragment fragment = (ObjectExpiryFragment) driver.host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.getFilterDialog().isShowing());
        // what the status dialog hands back: a category keeps its objects in the map's order, dismissed ones too
        fragment.onApply(2);
        assertEquals(List.of("Object", "Expiry date", "Days left", "KA01 1234", "2026-12-20", "2"), driver.table());
        // With -1, KA03 9012 returns at -17, and all three rows stay ordered by days left.
        fragment.onApply(-1);
        assertEquals(List.of("Object", "Expiry date", "Days left", "KA03 9012", "2026-12-01", "-17",
                "KA02 5678", "2026-12-10", "-8", "KA01 1234", "2026-12-20", "2"), driver.table());
    }

    @Test
    public void saysNoDataWhenNoObjectHasExpired() {
        driver = new ReportDriver("stubs/data/report-fragments-empty.json");
        ReportHosts.objectExpiry(driver.host);
        // The empty reply has no row to wait for, so null is passed, and only the three headers
        // remain.
        driver.waitFor(null);
        assertEquals(List.of("Object", "Expiry date", "Days left"), driver.table());
    }
}
