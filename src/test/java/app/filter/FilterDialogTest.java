/*
 * Drives FilterDialog on a Robolectric host activity against a BackendStub that serves a filter
 * data file. The static helpers here are reused by the other filter dialog tests in this package.
 * Each helper first forces a layout of the dialog's RecyclerView, so the row texts it returns line
 * up one to one with the list's child views; tapping and tick checks depend on that. A test opens
 * the dialog, ticks rows tab by tab, then applies or closes, and checks what the listener
 * collected in handed.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;

/** The company, branch and object filter as the fuel consumption report builds it. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {
    private BackendStub stub;
    private Dialog dialog;
    /**
     * Each listener call adds one entry that joins the company, branch and object ids with
     * slashes, so one apply makes one entry and a closed dialog adds none.
     */
    private final List<String> handed = new ArrayList<>();

    @After
    public void tearDown() {
        stub.stop();
    }

    static BackendStub serveFilters() throws Exception {
        // Starts the stub with the file's contents, then stores a session through the app's
        // preferences before any dialog is built.
        BackendStub stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/filters2.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        return stub;
    }

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The texts of the rows the dialog's list shows. */
    static List<String> rows(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> true);
        // RecyclerView creates its row views only during layout, so without this measure and
        // layout pass getChildCount could be zero. The fixed 480 by 2000 size must hold every row:
        // a row past that height gets no view and is missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is taken to yield exactly one text, which ticked and tap rely on when they
            // use a text's position as a child index.
            texts.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return texts;
    }

    /** The rows whose box is ticked. */
    static List<String> ticked(Dialog dialog) {
        List<String> all = rows(dialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's checkbox decides; a row view without R.id.checkBox makes findViewById
            // return null and the call throw.
            if (((android.widget.CompoundButton) list.getChildAt(i).findViewById(R.id.checkBox)).isChecked()) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    static void tap(Dialog dialog, String row) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // A row text that is not on screen gives indexOf -1, getChildAt then returns null and the
        // click throws, so a tap must follow a tab or search that shows the row.
        list.getChildAt(rows(dialog).indexOf(row)).performClick();
        AppDriver.waitUntil(() -> true);
    }

    static void tab(Dialog dialog, int id, String firstRow) {
        ((RadioButton) dialog.findViewById(id)).setChecked(true);
        // The wait lasts until the first row is the expected text, which is how the test knows the
        // new tab's rows have loaded rather than the previous tab's.
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty() && rows(dialog).get(0).equals(firstRow));
    }

    static void search(Dialog dialog, String text) {
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(text, false);
        AppDriver.waitUntil(() -> true);
    }

    static void apply(Dialog dialog) {
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    /** The toolbar's back arrow. */
    static void cancel(Dialog dialog) {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        // Clicks each ImageButton among the toolbar's direct children, which is where the toolbar
        // puts its navigation arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppDriver.waitUntil(() -> true);
    }

    private void open() throws Exception {
        stub = serveFilters();
        dialog = new FilterDialog(host(), (company, branch, vehicle) -> handed.add(company + "/" + branch + "/" + vehicle));
        dialog.show();
        // Returns once the first tab's rows have loaded.
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty());
    }

    @Test
    public void picksFromTheServerListsReachTheListenerAsIds() throws Exception {
        open();
        assertEquals(List.of("All", "Acme Logistics", "Fleet Co"), rows(dialog));
        apply(dialog);
        // With no company ticked, apply only shows a toast: the listener is not called and the
        // dialog stays open.
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        assertTrue(handed.isEmpty());

        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        assertEquals(List.of("All", "North Depot", "South Depot"), rows(dialog));
        tap(dialog, "All");
        tab(dialog, R.id.rbVehicle, "All");
        // The lower-case query matches the upper-case plates, so the search ignores case.
        search(dialog, "mh12");
        assertEquals(List.of("MH12 AB 1001", "MH12 AB 1002"), rows(dialog));
        tap(dialog, "MH12 AB 1001");
        tap(dialog, "MH12 AB 1002");
        // The object tab's label counts the ticked objects.
        assertEquals("Object ( 2 )", ((RadioButton) dialog.findViewById(R.id.rbVehicle)).getText().toString());
        apply(dialog);

        // Fleet Co gives 21, ticking All under branches gives both depots 31 and 32, and the two
        // plates give 41 and 42; the All rows add no id of their own.
        assertEquals(List.of("21/31,32/41,42"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingKeepsTheLastAppliedCompanyAndBranch() throws Exception {
        open();
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "North Depot");
        tab(dialog, R.id.rbVehicle, "All");
        tap(dialog, "GJ01 XY 7");
        apply(dialog);
        assertEquals(List.of("21/31/43"), handed);

        dialog.show();
        tab(dialog, R.id.rbVehicle, "All");
        // Unticks the applied object, before the company and branch changes that closing should
        // throw away.
        tap(dialog, "GJ01 XY 7");
        tab(dialog, R.id.rbCompany, "All");
        tap(dialog, "All");
        // Tapping All ticks every company, the All row included.
        assertEquals(List.of("All", "Acme Logistics", "Fleet Co"), ticked(dialog));
        tab(dialog, R.id.rbBranch, "All");
        tap(dialog, "South Depot");
        // Back closes the dialog without calling the listener, so handed keeps only the one
        // applied entry.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertEquals(1, handed.size());

        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        // After reopening, every tab shows the ticks of the last apply, not the changes made
        // before closing.
        assertEquals(List.of("Fleet Co"), ticked(dialog));
        tab(dialog, R.id.rbBranch, "All");
        assertEquals(List.of("North Depot"), ticked(dialog));
        tab(dialog, R.id.rbVehicle, "All");
        assertEquals(List.of("GJ01 XY 7"), ticked(dialog));
    }
}
