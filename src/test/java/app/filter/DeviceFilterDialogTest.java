/*
 * Tests DeviceFilterDialog under Robolectric via FilterDialogDriver. Its device types come from
 * the server already ticked, and unticking one changes both the label and the ids handed back.
 * Apply is pressed as each choice is still missing to check the toasts, and the object is then
 * found by search. A second round ticks every object, closes without applying, reopens and applies
 * again, and expects the first result once more.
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

@RunWith(RobolectricTestRunner.class)
public class DeviceFilterDialogTest {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    /**
     * Each apply adds one "objects/deviceTypes" string.
     */
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    /** As SendCommandSummaryFragment builds it: the device types from the server, all ticked. */
    @Test
    public void picksObjectsAndDeviceTypesAndHandsTheirIdsBack() {
        DeviceFilterDialog dialog = new DeviceFilterDialog(driver.host, (vehicleIds, deviceTypeIds) ->
                applied.add(vehicleIds + "/" + deviceTypeIds));
        driver.show(dialog);
        driver.tab(R.id.rbDeviceType, "All");
        assertEquals(List.of("All", "GT06", "TK103", "FMB920"), driver.rows());
        // All three types start ticked.
        driver.labelShows(R.id.rbDeviceType, "Device Type ( 3 )");
        driver.tap("TK103");
        // Unticking TK103 leaves two types, which come back as "7,9".
        driver.labelShows(R.id.rbDeviceType, "Device Type ( 2 )");
        driver.apply();
        // The device types already satisfy the check, so the first toast asks for a company.
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        driver.tab(R.id.rbCompany, "All");
        driver.tap("Alpha Logistics");
        driver.tab(R.id.rbBranch, "All");
        driver.tap("All");
        driver.apply();
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbObject, "All");
        driver.search("5678");
        assertEquals(List.of("KA02 5678"), driver.rows());
        driver.tap("KA02 5678");
        // The label counts only the ticked object, even though the search narrowed the rows.
        driver.labelShows(R.id.rbObject, "Object ( 1 )");
        driver.apply();
        // Object id 42, then the two device type ids still ticked.
        assertEquals(List.of("42/7,9"), applied);
        assertFalse(dialog.isShowing());

        // objects ticked and then closed without applying are not kept
        dialog.show();
        driver.tab(R.id.rbObject, "All");
        // "All" ticks every object, but closing discards the ticks.
        driver.tap("All");
        driver.close();
        dialog.show();
        // The label is back at the one object that was applied.
        driver.labelShows(R.id.rbObject, "Object ( 1 )");
        driver.apply();
        assertEquals(List.of("42/7,9", "42/7,9"), applied);
    }
}
