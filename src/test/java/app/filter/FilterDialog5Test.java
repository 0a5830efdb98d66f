/*
 * Drives the filter's company, branch, object and vehicle category tabs under Robolectric. Apply
 * needs an object, and the ticked ids and the category reach the callback. Cancel keeps the last
 * applied category.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;

/** The company, branch, object and vehicle category filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialog5Test {
    private BackendStub stub;
    private final List<String> handed = new ArrayList<>();

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void theTicksAndTheCategoryReachTheCallbackAndCloseKeepsTheAppliedCategory() throws Exception {
        stub = FilterDialogTest.serveFilters();
        FilterDialog5 dialog = new FilterDialog5(FilterDialogTest.host(),
                (company, branch, object, category) -> handed.add(company + "/" + branch + "/" + object + "/" + category));
        dialog.show();
        // Waits for the first tab's rows before switching tabs.
        AppDriver.waitUntil(() -> !FilterDialogTest.rows(dialog).isEmpty());

        FilterDialogTest.tab(dialog, R.id.rbVehicleCategory, "All");
        // Movable is picked next, and the category is handed back as 1.
        assertEquals(List.of("All", "Immovable", "Movable"), FilterDialogTest.rows(dialog));
        FilterDialogTest.tap(dialog, "Movable");
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tap(dialog, "Fleet Co");
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.tap(dialog, "All");
        FilterDialogTest.apply(dialog);
        // Company and branch are set but no object, so Apply refuses.
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());

        FilterDialogTest.tab(dialog, R.id.rbVehicle, "All");
        FilterDialogTest.tap(dialog, "GJ01 XY 7");
        FilterDialogTest.tap(dialog, "MH12 AB 1002");
        FilterDialogTest.apply(dialog);
        // Object ids come back in tap order: GJ01 XY 7 is 43 and MH12 AB 1002 is 42.
        assertEquals(List.of("21/31,32/43,42/1"), handed);
        assertFalse(dialog.isShowing());

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbVehicleCategory, "All");
        FilterDialogTest.tap(dialog, "Immovable");
        FilterDialogTest.cancel(dialog);
        // Cancel hands nothing more back.
        assertEquals(1, handed.size());
        dialog.show();
        // Another tab is picked first, since checking a radio button that is already checked
        // changes nothing.
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tab(dialog, R.id.rbVehicleCategory, "All");
        // Immovable was cancelled, so only the applied Movable is ticked.
        assertEquals(List.of("Movable"), FilterDialogTest.ticked(dialog));
        assertTrue(dialog.isShowing());
    }
}
