/*
 * Loads the fuel consumption report through ReportDriver with the replies in
 * stubs/data/report-fragments.json. It checks the table and the ids sent in the first request,
 * then opens the filter and swaps the stubbed reply for an empty data list. It then hands a filter
 * result straight to the fragment. The reload must carry the chosen company, branch and object
 * ids, and the table must fall back to its header cells alone.
 */
package app.fuel;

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
public class FuelConsumptionFragmentTest {
    private ReportDriver driver;

    /**
     * Stops the driver this test started, so the next test does not begin with it still running.
     */
    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void showsTheConsumptionAndReloadsForTheFilteredCompaniesBranchesAndObjects() {
        driver = new ReportDriver("stubs/data/report-fragments.json");
        ReportHosts.fuelConsumption(driver.host);
        // 8.00 is KA02 5678's mileage in the last row, so once it shows, both rows are in the
        // table.
        driver.waitFor("8.00");
        // The table is read cell by cell: five header cells, then five cells for each object.
        assertEquals(List.of("Object", "Distance", "Fuel consumed", "Mileage", "Fuel filled",
                "KA01 1234", "182.4", "21.5", "8.48", "40.0",
                "KA02 5678", "96.0", "12.0", "8.00", "0.0"), driver.table());
        // With no filter applied yet, the first request sends 0 for the company, branch and
        // vehicle ids.
        assertTrue(driver.requests("getTrakzeeFuelConsumption").get(0).contains("\"company_id\":\"0\",\"branch_id\":\"0\",\"vehicle_id\":\"0\""));

        driver.openFilter();
        FuelConsumptionFragment fragment = (FuelConsumptionFragment) driver.host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.getFilterDialog().isShowing());
        // The stub is replaced before the filter is applied, so the reload it triggers gets no
        // rows.
        driver.stub.put("getTrakzeeFuelConsumption", "{\"result\":1,\"data\":[]}");
        // what the company, branch and object filter hands back on Apply
        fragment.onFilterSelected("21", "31,32", "42");
        driver.waitFor(null);
        assertEquals(List.of("Object", "Distance", "Fuel consumed", "Mileage", "Fuel filled"), driver.table());
        // Request 1 is the reload; the two branch ids travel as one comma-joined string.
        assertTrue(driver.requests("getTrakzeeFuelConsumption").get(1).contains("\"company_id\":\"21\",\"branch_id\":\"31,32\",\"vehicle_id\":\"42\""));
    }
}
