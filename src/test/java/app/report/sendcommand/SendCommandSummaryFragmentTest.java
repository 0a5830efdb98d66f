/*
 * Loads the sent-command summary through ReportDriver and checks its two rows. It checks that the
 * first request asks for vehicle 0 and device type -1, and that the no-data state is off. It then
 * opens the filter, stubs an empty reply and hands a device selection straight to the fragment.
 * The result must be the header-only table and a second request carrying the chosen vehicle and
 * device type ids.
 */
package app.report.sendcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import testsupport.AppDriver;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.BaseDialog;
import examples.ReportHosts;
import report.ReportDriver;

@RunWith(RobolectricTestRunner.class)
public class SendCommandSummaryFragmentTest {
    private ReportDriver driver;

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void showsTheSentCommandsAndReloadsWithTheFilteredObjectsAndDeviceTypes() {
        driver = new ReportDriver("stubs/data/report-fragments.json");
        ReportHosts.sendCommandSummary(driver.host);
        // Pending is the last row's status, so once it shows the whole table is in.
        driver.waitFor("Pending");
        assertEquals(List.of("Object", "Device Type", "Command", "Sent at", "Status",
                "KA01 1234", "GT06", "Engine stop", "2026-12-18 09:15:00", "Delivered",
                "KA02 5678", "TK103", "Engine resume", "2026-12-18 10:40:00", "Pending"), driver.table());
        // Without a filter the vehicle id is 0 and the device type id is -1.
        assertTrue(driver.requests("getSendCommandData").get(0).contains("\"vehicle_id\":\"0\",\"device_type_id\":\"-1\""));
        assertFalse(driver.showsNoData());

        driver.openFilter();
        SendCommandSummaryFragment fragment = (SendCommandSummaryFragment) driver.host.getSupportFragmentManager().getFragments().get(0);
        BaseDialog dialog = fragment.getFilterDialog();
        assertTrue(dialog.isShowing());
        // The reply is replaced before Apply, so the reload returns no rows.
        driver.stub.put("getSendCommandData", "{\"result\":1,\"data\":[]}");
        // what the device filter hands back on Apply
        fragment.onDeviceSelected("42", "7,9");
        // Waits until the reload has been sent, so the header-only table read next is that
        // reload's reply and not the first one.
        AppDriver.waitUntil(() -> driver.requests("getSendCommandData").size() == 2);
        driver.waitFor(null);
        assertEquals(List.of("Object", "Device Type", "Command", "Sent at", "Status"), driver.table());
        // The two device type ids travel as one comma-joined string.
        assertTrue(driver.requests("getSendCommandData").get(1).contains("\"vehicle_id\":\"42\",\"device_type_id\":\"7,9\""));
    }
}
