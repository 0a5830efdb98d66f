/*
 * Drives OverSpeedFilterDialog against a stub serving one company, one branch and two objects,
 * using a DialogDriver wrapper instead of the FilterDialogTest helpers. Both tests start with
 * openAndPickAnObject, which checks the company refusal, picks every level and leaves one object
 * ticked. They then move on to the speed limit tabs: one picks the alert's limit and checks
 * closing, the other types a custom value.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class OverSpeedFilterDialogTest {
    /**
     * Replies are keyed by request method name, each with result 1 and its data, and are served by
     * the stub started in setUp.
     */
    private static final String DATA = "{"
            + "\"getCompany\":{\"result\":1,\"data\":[{\"companyId\":\"1\",\"companyName\":\"Acme Fleet\"}]},"
            + "\"getBranch\":{\"result\":1,\"data\":[{\"branchId\":\"10\",\"branchName\":\"North\"}]},"
            + "\"getVehicleData\":{\"result\":1,\"data\":[{\"vehicleId\":\"100\",\"vehicleNumber\":\"GJ01 1200\"},"
            + "{\"vehicleId\":\"101\",\"vehicleNumber\":\"MH02 7000\"}]}}";

    private BackendStub stub;
    private final List<String> applied = new ArrayList<>();
    private OverSpeedFilterDialog dialog;

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Leaves the dialog with Acme Fleet, North and MH02 7000 picked. The mh search keeps only that
     * plate, and the label count confirms there is a single tick.
     */
    private DialogDriver openAndPickAnObject() {
        dialog = new OverSpeedFilterDialog(DialogDriver.host(), (company, branch, object, type, value) ->
                applied.add(company + "/" + branch + "/" + object + "/" + type + "/" + value), 0);
        dialog.show();
        DialogDriver driver = new DialogDriver(dialog, R.id.recyclerView);
        driver.shows("All", "Acme Fleet");
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        driver.tap("Acme Fleet");
        driver.tab(R.id.rbBranch);
        driver.shows("All", "North");
        driver.tap("North");
        driver.tab(R.id.rbObject);
        driver.shows("All", "GJ01 1200", "MH02 7000");
        driver.search("mh");
        driver.shows("MH02 7000");
        driver.tap("MH02 7000");
        driver.labelShows(R.id.rbObject, "Object ( 1 )");
        return driver;
    }

    @Test
    public void theAlertsLimitIsAppliedAndClosingPutsBackTheAppliedObject() {
        DialogDriver driver = openAndPickAnObject();
        driver.tab(R.id.rbSpeedLimit);
        // The limit source tab offers Custom and As per alert, with the alert's limit on at first.
        driver.shows("Custom", "As per alert");
        assertEquals(List.of("As per alert"), driver.checked());
        driver.tab(R.id.rbSpeedLimitValue);
        assertEquals(List.of("Overspeed"), driver.checked());
        driver.tap("Zone over-speeding");
        driver.apply();
        // Company 1, branch 10 and object 101, followed by the limit type and value the dialog
        // hands for the alert choice.
        assertEquals(List.of("1/10/101/2/53"), applied);
        assertFalse(driver.isShowing());

        driver.reopen();
        driver.tab(R.id.rbObject);
        driver.tap("GJ01 1200");
        // Closing drops the GJ01 1200 tick, so reopening shows only the applied object and the
        // listener count stays at one.
        driver.close();
        driver.reopen();
        driver.tab(R.id.rbObject);
        assertEquals(List.of("MH02 7000"), driver.checked());
        assertEquals(1, applied.size());
    }

    @Test
    public void aCustomLimitIsTypedAndAnEmptyOneIsRefused() {
        DialogDriver driver = openAndPickAnObject();
        driver.tab(R.id.rbSpeedLimit);
        driver.tap("Custom");
        driver.tab(R.id.rbSpeedLimitValue);
        EditText input = dialog.findViewById(R.id.speedLimitInput);
        // With Custom picked, the value tab swaps the list for a text field.
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerView).getVisibility());
        driver.apply();
        // With the field empty, apply only raises a toast; once 80 is typed, the listener gets
        // limit type 1 and the typed value.
        assertEquals("Please add a speed limit value", ShadowToast.getTextOfLatestToast());
        input.setText("80");
        driver.apply();
        assertEquals(List.of("1/10/101/1/80"), applied);
    }
}
