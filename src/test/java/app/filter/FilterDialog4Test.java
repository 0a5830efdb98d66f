/*
 * Drives the filter's company, branch, object, parameter and data interval tabs under Robolectric.
 * Parameters come from the served data, all ticked. Data intervals are fixed rows handed back in
 * seconds. The tests check the required picks, the cap of ten intervals, and that a close drops
 * unapplied ticks.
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

import welratec.trakzee.models.DefaultItem;

@RunWith(RobolectricTestRunner.class)
public class FilterDialog4Test {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    private FilterDialog4 open() {
        FilterDialog4 dialog = new FilterDialog4(driver.host, (companyIds, branchIds, vehicleIds, parameters, dataInterval) -> {
            // Reduces the DefaultItem parameters to their ids so the expected string stays short.
            List<Integer> ids = new ArrayList<>();
            for (DefaultItem parameter : parameters) {
                ids.add(parameter.getId());
            }
            applied.add(companyIds + "/" + branchIds + "/" + vehicleIds + "/" + ids + "/" + dataInterval);
        });
        driver.show(dialog);
        return dialog;
    }

    /** The parameters come from the server, all ticked; the data intervals are the dialog's own. */
    @Test
    public void picksObjectsParametersAndIntervalsAndHandsThemBack() {
        FilterDialog4 dialog = open();
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.tab(R.id.rbVehicle, "All");
        driver.search("5678");
        // KA02 5678 alone is picked, which gives id 42.
        driver.tap("KA02 5678");
        driver.labelShows(R.id.rbVehicle, "Object ( 1 )");
        assertEquals(List.of("All", "Speed", "Fuel level", "Temperature"), tab(R.id.rbParameter, "All"));
        driver.labelShows(R.id.rbParameter, "Parameter ( 3 )");
        // Unticks Temperature, which leaves parameter ids 1 and 2.
        driver.tap("Temperature");
        driver.apply();
        // No interval starts ticked, so Apply stops here.
        assertEquals("Please select a data interval", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbDataInterval, "10 seconds");
        driver.tap("1 minute");
        driver.tap("1 hour");
        driver.apply();
        // Intervals come back in seconds: 1 minute is 60 and 1 hour is 3600.
        assertEquals(List.of("21/31,32/42/[1, 2]/60,3600"), applied);
        assertFalse(dialog.isShowing());

        // an object ticked and then closed without applying is not kept
        dialog.show();
        driver.tab(R.id.rbVehicle, "All");
        driver.tap("KA01 1234");
        driver.close();
        dialog.show();
        // The count is back to one object, the applied pick.
        driver.labelShows(R.id.rbVehicle, "Object ( 1 )");
        driver.apply();
        assertEquals("21/31,32/42/[1, 2]/60,3600", applied.get(1));
    }

    /** At most ten data intervals are ticked at once; with the parameters' "All" unticked Apply says so. */
    @Test
    public void capsTheDataIntervalsAtTenAndNeedsAParameter() {
        open();
        // This is still the first tab, company, where All ticks both companies.
        driver.tap("All");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.tab(R.id.rbVehicle, "All");
        driver.tap("All");
        driver.tab(R.id.rbDataInterval, "10 seconds");
        // Eleven rows are tapped; the eleventh, 30 minutes, is not ticked because ten already are.
        for (String row : List.of("10 seconds", "20 seconds", "30 seconds", "40 seconds", "50 seconds", "1 minute",
                "2 minutes", "5 minutes", "10 minutes", "15 minutes", "30 minutes")) {
            driver.tap(row);
        }
        driver.tab(R.id.rbParameter, "All");
        // Unticks all parameters, so the label drops to 0.
        driver.tap("All");
        driver.labelShows(R.id.rbParameter, "Parameter ( 0 )");
        driver.apply();
        assertEquals("Please select a parameter", ShadowToast.getTextOfLatestToast());
        driver.tap("All");
        driver.apply();
        // The expected list has ten intervals from 10 to 900 seconds, with no 1800, and all three
        // parameters once All is ticked again.
        assertEquals(List.of("21,22/31,32/41,42/[1, 2, 3]/10,20,30,40,50,60,120,300,600,900"), applied);
    }

    /**
     * Switches tab, waits for firstRow at the top and returns the rows shown.
     */
    private List<String> tab(int id, String firstRow) {
        driver.tab(id, firstRow);
        return driver.rows();
    }
}
