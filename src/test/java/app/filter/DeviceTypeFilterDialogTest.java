/*
 * Drives the device type filter dialog under Robolectric on the served filters data. Apply with
 * nothing picked toasts, and the device type list is searchable and single-choice. The company and
 * device type pick reaches the listener as companyId/deviceTypeId. Closing with the back arrow
 * keeps the last applied pair.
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
public class DeviceTypeFilterDialogTest {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void picksOneCompanyAndOneLoadedDeviceTypeAndClosingKeepsTheAppliedPair() {
        DeviceTypeFilterDialog dialog = new DeviceTypeFilterDialog(driver.host);
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        dialog.setSelectionListener((companyId, deviceTypeId) -> {
            applied.add(companyId + "/" + deviceTypeId);
            return kotlin.Unit.INSTANCE;
        });
        driver.show(dialog);
        driver.apply();
        assertEquals("Please select a device type", ShadowToast.getTextOfLatestToast());

        driver.tab(R.id.rbDeviceType, "GT06");
        assertEquals(List.of("GT06", "TK103", "FMB920"), driver.rows());
        driver.search("tk");
        assertEquals(List.of("TK103"), driver.rows());
        // This pick is made while the search narrows the list; the search is cleared next so GT06
        // is on screen again.
        driver.tap("TK103");
        driver.search("");
        // one pick: GT06 takes TK103's place
        driver.tap("GT06");
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Beta Transport");
        driver.apply();
        assertEquals(List.of("22/7"), applied);
        assertFalse(dialog.isShowing());

        dialog.show();
        driver.tab(R.id.rbDeviceType, "GT06");
        driver.tap("FMB920");
        // FMB920 is picked but not applied, so the next Apply still has to hand back 22/7.
        driver.close();
        assertFalse(dialog.isShowing());
        dialog.show();
        driver.apply();
        assertEquals(List.of("22/7", "22/7"), applied);
    }
}
