/*
 * Loads the driver summary through ReportDriver and checks both drivers' rows and the first
 * request's parameters. Tapping a violations cell must start ValmeDorViolationActivityNew with
 * that row's item. The test then opens the filter, stubs an empty summary and applies a company,
 * branch, driver and rating selection directly. The second request must carry those values with
 * Action=Filter, and the table must shrink to its header.
 */
package app.valmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eagleeye.gps.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import examples.ReportHosts;
import report.ReportDriver;
import testsupport.AppDriver;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.reports.valmedor.ValmeDorViolationActivityNew;

@RunWith(RobolectricTestRunner.class)
public class ValmeDorSummaryFragmentTest {
    private ReportDriver driver;

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void showsTheDriversAndReloadsForTheAppliedCompaniesBranchesDriversAndRatingsAsAFilteredView() {
        driver = new ReportDriver("stubs/data/report-fragments.json");
        ReportHosts.valmeDorSummary(driver.host);
        driver.waitFor("Sunil Rao");
        assertEquals(List.of("Driver", "Rating", "Score", "Distance", "Violations",
                "Ravi Kumar", "Excellent", "92", "412.5", "2",
                "Sunil Rao", "Poor", "48", "130.0", "11"), driver.table());
        // Requests here are matched as key=value pairs: on opening, driver_id and rating are sent
        // empty.
        assertTrue(driver.requests("getValmeDorSummary").get(0).contains("driver_id=, rating=, "));
        // The first load is marked Action=Open; the filtered reload below is marked Action=Filter
        // instead.
        assertTrue(driver.requests("getValmeDorSummary").get(0).contains("Action=Open"));
        // the driver list for the filter is asked for with the report
        AppDriver.waitUntil(() -> !driver.requests("getDriverData").isEmpty());

        // a tap on a driver's violations opens the violations with that row
        AppDriver.tap(AppDriver.viewWithText(driver.host.findViewById(R.id.report_table), "11"));
        // The tap on 11, Sunil Rao's violations count, is expected to have started an activity.
        Intent started = shadowOf(driver.host).getNextStartedActivity();
        assertEquals(ValmeDorViolationActivityNew.class.getName(), started.getComponent().getClassName());
        // The intent carries the tapped row's summary item under the valmeDorSummary key.
        assertEquals("Sunil Rao", ((ValmeDorSummaryItem.ValmeDorSummary) started.getSerializableExtra("valmeDorSummary")).getDriverName());

        driver.openFilter();
        ValmeDorSummaryFragment fragment = (ValmeDorSummaryFragment) driver.host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.getFilterDialog().isShowing());
        // This report's data is an object with a summary list, not a bare list, so the empty reply
        // keeps that shape.
        driver.stub.put("getValmeDorSummary", "{\"result\":1,\"data\":{\"summary\":[]}}");
        // what the driver filter hands back on Apply
        fragment.onFilterApplied("21", "31,32", "52", "1");
        driver.waitFor(null);
        assertEquals(List.of("Driver", "Rating", "Score", "Distance", "Violations"), driver.table());
        String filtered = driver.requests("getValmeDorSummary").get(1);
        // Two branch ids travel comma-joined, and the rating is sent as 1.
        assertTrue(filtered, filtered.contains("company_id=21, branch_id=31,32, driver_id=52, rating=1, ") && filtered.contains("Action=Filter"));
    }
}
