/*
 * Drives the tracking filter the live tracking screen uses, with shared helpers from the other
 * filter tests and three objects checked up front. Apply hands back the checked ids with a true
 * flag. Each onStatusSelected call hands back a false flag and a set narrowed to the objects in
 * that status. That set is taken from the applied selection once there is one, and from every
 * object of the status before any apply. Closing without applying restores the applied company and
 * branch.
 */
package app.filter;

import static app.filter.FilterDialogTest.apply;
import static app.filter.FilterDialogTest.cancel;
import static app.filter.FilterDialogTest.rows;
import static app.filter.FilterDialogTest.search;
import static app.filter.FilterDialogTest.tab;
import static app.filter.FilterDialogTest.tap;
import static app.filter.FilterDialogTest.ticked;
import static app.filter.LiveTrackingFilterDialogTest.objects;
import static app.filter.LiveTrackingFilterDialogTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import utils.StatusFilter;

/**
 * The tracking filter as the live tracking screen builds it (41 and 43 running, 42 idle, all shown):
 * the status the screen picks narrows the object list and the selection it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingFilterDialogTest {
    private BackendStub stub;
    private TrackingFilterDialog dialog;
    /**
     * Each entry is the handed-back ids as printed by shown, a space, then the flag.
     */
    private final List<String> handed = new ArrayList<>();

    @Before
    public void open() throws Exception {
        stub = FilterDialogTest.serveFilters();
        dialog = new TrackingFilterDialog(FilterDialogTest.host(), (checked, filter) -> handed.add(shown(checked) + " " + filter));
        // 41, 42 and 43 start checked, so the first apply reflects one object being unticked from
        // that set.
        dialog.setCheckedItems(objects(41, 42, 43), null);
        dialog.show();
        // Waits until the first tab has rows, since the lists arrive from the stub after show.
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void aStatusNarrowsTheObjectsAndTheAppliedSelection() {
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "All");
        tab(dialog, R.id.rbObject, "All");
        tap(dialog, "MH12 AB 1001");
        apply(dialog);
        // Unticking one row leaves 42 and 43, handed back with true because it came from Apply.
        assertEquals(List.of("[42, 43] true"), handed);

        dialog.onStatusSelected(StatusFilter.RUNNING);
        // Of the applied 42 and 43 only 43 is running, so the status pick hands back just [43]
        // with false.
        assertEquals("[43] false", handed.get(1));
        dialog.show();
        tab(dialog, R.id.rbObject, "All");
        // After the running status the object tab lists only the two running objects, and only the
        // one still in the applied set is ticked.
        assertEquals(List.of("All", "GJ01 XY 7", "MH12 AB 1001"), rows(dialog));
        assertEquals(List.of("GJ01 XY 7"), ticked(dialog));
        search(dialog, "mh");
        assertEquals(List.of("MH12 AB 1001"), rows(dialog));
        search(dialog, "");

        dialog.onStatusSelected(StatusFilter.STOPPED);
        assertEquals("No vehicle found", ShadowToast.getTextOfLatestToast());
        dialog.onStatusSelected(StatusFilter.IDLE);
        // Stopped matches none of the applied objects, so a toast shows and [] is handed back;
        // idle then gives [42].
        assertEquals(List.of("[42, 43] true", "[43] false", "[] false", "[42] false"), handed);
    }

    @Test
    public void beforeAnyApplyAStatusTakesEveryObjectOfIt() {
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "All");
        tab(dialog, R.id.rbObject, "All");
        tap(dialog, "GJ01 XY 7");
        dialog.onStatusSelected(StatusFilter.RUNNING);
        // Before any apply the running status takes both running objects, 41 and 43, even though
        // one was just unticked.
        assertEquals(List.of("[41, 43] false"), handed);
    }

    @Test
    public void closingPutsBackTheAppliedCompany() {
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "North Depot");
        tab(dialog, R.id.rbObject, "All");
        apply(dialog);
        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        tap(dialog, "All");
        cancel(dialog);
        assertFalse(dialog.isShowing());
        // Cancel closes without a second handoff.
        assertEquals(1, handed.size());

        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        assertEquals(List.of("Fleet Co"), ticked(dialog));
        tab(dialog, R.id.rbBranch, "All");
        assertEquals(List.of("North Depot"), ticked(dialog));
    }
}
