/*
 * Drives the four-tab object and geofence filter under Robolectric. Setup serves the filter stub,
 * writes three geofences with ids 301 to 303 into the app's Room table, opens the dialog and waits
 * until its geofence tab counts all three. Geofences start all ticked and are handed back as ids.
 * Apply refuses when no company or no geofence is ticked, and Back discards any changes since the
 * last Apply.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import welratec.trakzee.roomdatabase.AppDatabase;

/** The company, branch, object and geofence filter; its geofences come from the device's table. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialog3Test {
    private BackendStub stub;
    private FilterDialog3 dialog;
    private final List<String> handed = new ArrayList<>();

    @Before
    public void open() throws Exception {
        stub = FilterDialogTest.serveFilters();
        AppCompatActivity host = FilterDialogTest.host();
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance(host).getOpenHelper().getWritableDatabase();
        // The table is emptied first so the geofence count is exactly the three rows inserted
        // below.
        db.execSQL("DELETE FROM geofence");
        String[] names = {"Pune Warehouse", "Mumbai Port", "Nashik Yard"};
        for (int i = 0; i < names.length; i++) {
            // Ids 301, 302 and 303 follow the order of the names, which the expected id lists
            // below rely on.
            db.execSQL("INSERT INTO geofence (id, name, region) VALUES (?, ?, 0)", new Object[]{301 + i, names[i]});
        }
        dialog = new FilterDialog3(host, (company, branch, vehicle, geoFences) ->
                handed.add(company + "/" + branch + "/" + vehicle + "/" + geoFences), 0);
        dialog.show();
        // Both conditions matter: the label count shows the geofences were read, and the non-empty
        // list shows the first tab has loaded.
        AppDriver.waitUntil(() -> label(R.id.rbGeoFence).equals("Geofence ( 3 )") && !FilterDialogTest.rows(dialog).isEmpty());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private String label(int id) {
        // Tab labels carry their tick counts, as in Geofence ( 3 ).
        return ((RadioButton) dialog.findViewById(id)).getText().toString();
    }

    private void pickObjects() {
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tap(dialog, "Fleet Co");
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.tap(dialog, "All");
        FilterDialogTest.tab(dialog, R.id.rbObject, "All");
        // Narrows the list to the two MH12 plates, ids 41 and 42; the search is then cleared.
        FilterDialogTest.search(dialog, "mh12");
        FilterDialogTest.tap(dialog, "MH12 AB 1001");
        FilterDialogTest.tap(dialog, "MH12 AB 1002");
        FilterDialogTest.search(dialog, "");
    }

    @Test
    public void theTickedObjectsAndGeofencesAreAppliedAsIds() {
        FilterDialogTest.apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        pickObjects();
        assertEquals("Object ( 2 )", label(R.id.rbObject));
        FilterDialogTest.tab(dialog, R.id.rbGeoFence, "Pune Warehouse");
        assertEquals(List.of("Pune Warehouse", "Mumbai Port", "Nashik Yard"), FilterDialogTest.ticked(dialog));
        FilterDialogTest.search(dialog, "pune");
        assertEquals(List.of("Pune Warehouse"), FilterDialogTest.rows(dialog));
        // Unticks Pune Warehouse, which drops 301 and brings the count down to 2.
        FilterDialogTest.tap(dialog, "Pune Warehouse");
        assertEquals("Geofence ( 2 )", label(R.id.rbGeoFence));
        FilterDialogTest.apply(dialog);

        // The expected values are company 21, both branches 31 and 32, objects 41 and 42, and the
        // two geofences left ticked.
        assertEquals(List.of("21/31,32/41,42/302,303"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noGeofenceIsRefusedAndClosingPutsBackTheAppliedTicks() {
        pickObjects();
        FilterDialogTest.apply(dialog);
        assertEquals(List.of("21/31,32/41,42/301,302,303"), handed);

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbGeoFence, "Pune Warehouse");
        FilterDialogTest.tap(dialog, "Pune Warehouse");
        FilterDialogTest.tap(dialog, "Mumbai Port");
        FilterDialogTest.tap(dialog, "Nashik Yard");
        FilterDialogTest.apply(dialog);
        // With every geofence unticked, Apply refuses and the dialog stays open.
        assertEquals("Please select a geofence", ShadowToast.getTextOfLatestToast());
        FilterDialogTest.tab(dialog, R.id.rbObject, "All");
        FilterDialogTest.tap(dialog, "GJ01 XY 7");
        // Back closes without applying, so the handed list keeps its one entry.
        dialog.onBackPressed();
        assertEquals(1, handed.size());

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbGeoFence, "Pune Warehouse");
        // The ticks applied earlier are back: all the geofences, and only the two MH12 objects
        // without GJ01 XY 7.
        assertEquals(List.of("Pune Warehouse", "Mumbai Port", "Nashik Yard"), FilterDialogTest.ticked(dialog));
        FilterDialogTest.tab(dialog, R.id.rbObject, "All");
        assertEquals(List.of("MH12 AB 1001", "MH12 AB 1002"), FilterDialogTest.ticked(dialog));
    }
}
