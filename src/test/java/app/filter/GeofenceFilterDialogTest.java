/*
 * Drives GeofenceFilterDialog through the FilterDialogTest helpers. It checks that the
 * single-choice geofence type reaches the listener as its position in the type list, together with
 * the ticked company and branch ids. The test applies, reopens, changes the type, closes with
 * back, and then checks that the applied type comes back.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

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

/** The geofence type, company and branch filter. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceFilterDialogTest {
    private BackendStub stub;
    private final List<String> handed = new ArrayList<>();

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Returns the text of the first row whose radio button is on, or null when none is. Rows and
     * child views share positions because FilterDialogTest.rows lays the list out first.
     */
    private static String pickedType(GeofenceFilterDialog dialog) {
        List<String> rows = FilterDialogTest.rows(dialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CompoundButton) list.getChildAt(i).findViewById(R.id.radioButton)).isChecked()) {
                return rows.get(i);
            }
        }
        return null;
    }

    @Test
    public void theTypeIndexAndTheTickedIdsReachTheListenerAndCloseKeepsTheAppliedType() throws Exception {
        stub = FilterDialogTest.serveFilters();
        GeofenceFilterDialog dialog = new GeofenceFilterDialog(FilterDialogTest.host(),
                (type, company, branch) -> handed.add(type + "/" + company + "/" + branch));
        dialog.show();
        AppDriver.waitUntil(() -> !FilterDialogTest.rows(dialog).isEmpty());
        // The dialog opens on the type list with All picked.
        assertEquals(List.of("All", "Circle", "Polygon"), FilterDialogTest.rows(dialog));
        assertEquals("All", pickedType(dialog));
        FilterDialogTest.tap(dialog, "Polygon");
        FilterDialogTest.apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tap(dialog, "Acme Logistics");
        FilterDialogTest.tap(dialog, "Fleet Co");
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.search(dialog, "south");
        FilterDialogTest.tap(dialog, "South Depot");
        FilterDialogTest.apply(dialog);
        // Polygon is position 2 in All, Circle, Polygon; the two companies give 22 and 21, and
        // South Depot, picked through the search, gives 32.
        assertEquals(List.of("2/22,21/32"), handed);
        assertFalse(dialog.isShowing());

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbStatus, "All");
        FilterDialogTest.tap(dialog, "Circle");
        dialog.onBackPressed();
        assertEquals(1, handed.size());
        dialog.show();
        // setChecked(true) on a button that is already on fires no change, so moving to Company
        // first makes the Status check a real tab change and the list is rebuilt from the dialog's
        // state.
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tab(dialog, R.id.rbStatus, "All");
        assertEquals("Polygon", pickedType(dialog));
        assertTrue(dialog.isShowing());
    }
}
