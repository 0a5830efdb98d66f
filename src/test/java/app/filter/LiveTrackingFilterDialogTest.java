/*
 * Drives LiveTrackingFilterDialog with a hand-built table of objects and checks two paths to the
 * listener. apply hands the ticked objects with manual set to true, and onStatusChanged hands the
 * applied objects that match a status with manual set to false. shown reduces the listener's table
 * to a sorted id list, so each handed entry reads like "[41, 43] true".
 */
package app.filter;

import static app.filter.FilterDialogTest.apply;
import static app.filter.FilterDialogTest.cancel;
import static app.filter.FilterDialogTest.rows;
import static app.filter.FilterDialogTest.search;
import static app.filter.FilterDialogTest.tab;
import static app.filter.FilterDialogTest.tap;
import static app.filter.FilterDialogTest.ticked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.FilterLiveTrackingCheck;

/**
 * The live tracking filter as the live tracking screen builds it: the screen's objects (41 and 43
 * running, 42 idle, all shown) in the object list of the ticked branches, applied by id, then
 * narrowed by the screen's status.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingFilterDialogTest {
    private BackendStub stub;
    private LiveTrackingFilterDialog dialog;
    private final List<String> handed = new ArrayList<>();

    /**
     * Gson parses a single-quoted JSON text into a table with integer keys. The third object's
     * status is spelled Running, so the running filter keeping 43 shows that the match ignores
     * case.
     */
    static Hashtable<Integer, FilterLiveTrackingCheck> objects(int running, int idle, int running2) {
        return new Gson().fromJson("{'" + running + "': {'status': 'running', 'isChecked': true}, '" + idle
                        + "': {'status': 'idle', 'isChecked': true}, '" + running2 + "': {'status': 'Running', 'isChecked': true}}",
                new TypeToken<Hashtable<Integer, FilterLiveTrackingCheck>>() { }.getType());
    }

    static String shown(Hashtable<Integer, FilterLiveTrackingCheck> objects) {
        // A TreeSet sorts the ids, so the text does not depend on Hashtable order, and only
        // entries with isChecked true are listed: with 41 and 43 checked and 42 not, the result is
        // "[41, 43]".
        TreeSet<Integer> ids = new TreeSet<>();
        for (Map.Entry<Integer, FilterLiveTrackingCheck> entry : objects.entrySet()) {
            if (entry.getValue().isChecked()) ids.add(entry.getKey());
        }
        return ids.toString();
    }

    @Before
    public void open() throws Exception {
        stub = FilterDialogTest.serveFilters();
        dialog = new LiveTrackingFilterDialog(FilterDialogTest.host(), (saved, manual) -> handed.add(shown(saved) + " " + manual));
        // Every object starts checked, in the shape the screen would hand them.
        dialog.setData(objects(41, 42, 43), null);
        dialog.show();
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Ticks Fleet Co and all its branches, then leaves the object tab showing, where every object
     * comes in ticked.
     */
    private void pickFleetCo() {
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "All");
        tab(dialog, R.id.rbObject, "All");
    }

    @Test
    public void appliedObjectsReachTheScreenAndAStatusKeepsToThem() {
        apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        pickFleetCo();
        assertEquals(List.of("All", "GJ01 XY 7", "MH12 AB 1001", "MH12 AB 1002"), ticked(dialog));
        search(dialog, "mh12");
        tap(dialog, "MH12 AB 1002");
        search(dialog, "");
        apply(dialog);
        // Unticking MH12 AB 1002 drops 42, leaving 41 and 43.
        assertEquals(List.of("[41, 43] true"), handed);
        assertFalse(dialog.isShowing());

        ShadowToast.reset();
        // 41 and 43 are both running. Idle matches only 42, which was never applied, so the
        // listener gets an empty list and a toast appears. The status all brings back every
        // applied object.
        dialog.onStatusChanged("running");
        dialog.onStatusChanged("idle");
        assertEquals("No vehicle found", ShadowToast.getTextOfLatestToast());
        dialog.onStatusChanged("all");
        assertEquals(List.of("[41, 43] true", "[41, 43] false", "[] false", "[41, 43] false"), handed);

        dialog.onStatusChanged("running");
        dialog.show();
        // With running as the status, the idle MH12 AB 1002 is left out of the object list.
        tab(dialog, R.id.rbObject, "All");
        assertEquals(List.of("All", "GJ01 XY 7", "MH12 AB 1001"), rows(dialog));
    }

    @Test
    public void closingPutsBackTheAppliedTicks() {
        pickFleetCo();
        apply(dialog);
        ShadowToast.reset();
        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        tap(dialog, "Acme Logistics");
        tab(dialog, R.id.rbObject, "All");
        tap(dialog, "GJ01 XY 7");
        // Closes through the toolbar arrow rather than back.
        cancel(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(1, handed.size());

        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        assertEquals(List.of("Fleet Co"), ticked(dialog));
        tab(dialog, R.id.rbObject, "All");
        assertEquals(List.of("All", "GJ01 XY 7", "MH12 AB 1001", "MH12 AB 1002"), ticked(dialog));
        // The toast reset after apply means a null here shows that closing raised no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
