/*
 * Loads the misuse summary through ReportDriver and checks both objects' rows and that the first
 * request sends vehicle 0 with Action=Open. It then opens the selection dialog, stubs an empty
 * reply and hands a selection straight to the fragment. The reload must send the chosen vehicle
 * with Action=Filter and leave only the header cells.
 */
package app.zallavio;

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
public class ZallaVioSummaryFragmentTest {
    private ReportDriver driver;

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void showsTheMisuseRowsAndReloadsForTheSelectedObjectsAsAFilteredView() {
        driver = new ReportDriver("stubs/data/report-fragments.json");
        ReportHosts.zallaVioSummary(driver.host);
        // Anita Shah is in the last row, so once that name shows the whole table is in.
        driver.waitFor("Anita Shah");
        assertEquals(List.of("Object", "Times", "Total duration", "Average duration", "Driver",
                "GJ01AB1234", "3", "02:30", "02:30", "Ravi Kumar",
                "MH12CD5678", "7", "01:15", "01:15", "Anita Shah"), driver.table());
        // With nothing selected yet, the vehicle id is 0.
        assertTrue(driver.requests("getZallaVioSummaryReport").get(0).contains("vehicle_id=0, Action=Open"));

        driver.openFilter();
        ZallaVioSummaryFragment fragment = (ZallaVioSummaryFragment) driver.host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.getFilterDialog().isShowing());
        driver.stub.put("getZallaVioSummaryReport", "{\"result\":1,\"data\":[]}");
        // what the selection dialog hands back on Apply
        fragment.onSelected("21", "31,32", "42");
        // The empty reply leaves no text to wait for, so null is passed.
        driver.waitFor(null);
        assertEquals(List.of("Object", "Times", "Total duration", "Average duration", "Driver"), driver.table());
        // Only the vehicle id 42 is checked in the reload; the company and branch ids are not
        // asserted.
        assertTrue(driver.requests("getZallaVioSummaryReport").get(1).contains("vehicle_id=42, Action=Filter"));
    }
}
