/*
 * Drives the company, branch and vehicle model filter against the fixture the fleet filter test
 * serves, reusing that test's static helpers for rows, ticks, taps, tabs and Apply. Setup opens
 * the branch tab and then the vehicle model tab, so each test starts on a loaded model list.
 * Hand-offs are kept as "company/branch/models" strings. The host activity's shared view model
 * shows the filterEnabled value after back.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import viewmodel.SharedViewModel;

/** The fleet's company, branch and vehicle model filter (FilterDialog2); the models load from the server. */
@RunWith(RobolectricTestRunner.class)
public class VehicleModelFilterDialogTest {
    private BackendStub stub;
    private AppCompatActivity host;
    private FilterDialog2 dialog;
    private final List<String> handed = new ArrayList<>();

    @Before
    public void open() throws Exception {
        // serve() also stores the application's filter items, and it runs before the dialog is
        // built.
        stub = FleetFilterDialogTest.serve();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new FilterDialog2(host, R.style.FullScreenDialogFilter);
        dialog.setSelectionListener((company, branch, models) -> handed.add(company + "/" + branch + "/" + models));
        dialog.show();
        FleetFilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FleetFilterDialogTest.tab(dialog, R.id.rbVehicleModel, "All");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private void search(String text) {
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(text, false);
        AppDriver.waitUntil(() -> true);
    }

    @Test
    public void theSearchedAndTickedModelsAreAppliedAsIds() {
        assertEquals(List.of("All", "Ashok Leyland Dost", "Eicher Pro 2049", "Tata Ace"),
                FleetFilterDialogTest.ticked(dialog, R.id.checkBox));
        // Unticking All clears every model, so Apply shows a toast and hands nothing on.
        FleetFilterDialogTest.tap(dialog, "All");
        FleetFilterDialogTest.apply(dialog);
        assertEquals("Please select a vehicle model", ShadowToast.getTextOfLatestToast());

        search("ta");
        // The query "ta" leaves only Tata Ace, the one model name that contains it.
        assertEquals(List.of("Tata Ace"), FleetFilterDialogTest.rows(dialog));
        FleetFilterDialogTest.tap(dialog, "Tata Ace");
        // The tick made while filtered survives clearing the query, so with Ashok Leyland Dost the
        // label counts 2.
        search("");
        FleetFilterDialogTest.tap(dialog, "Ashok Leyland Dost");
        assertEquals("Vehicle model ( 2 )", FleetFilterDialogTest.label(dialog, R.id.rbVehicleModel));
        FleetFilterDialogTest.apply(dialog);

        // Every company, 22,23,21, and branch, 31,32,33, stays ticked; the two models go on as
        // 7,5.
        assertEquals(List.of("22,23,21/31,32,33/7,5"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPutsBackTheAppliedModelsAndTellsTheScreenOnlyBeforeAnyApply() {
        SharedViewModel shared = new ViewModelProvider(host).get(SharedViewModel.class);
        dialog.onBackPressed();
        // Back before any Apply leaves filterEnabled true and hands nothing on.
        assertTrue(shared.getFilterEnabled().getValue());
        assertTrue(handed.isEmpty());

        dialog.show();
        FleetFilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FleetFilterDialogTest.tab(dialog, R.id.rbVehicleModel, "All");
        FleetFilterDialogTest.tap(dialog, "Eicher Pro 2049");
        FleetFilterDialogTest.apply(dialog);
        // Unticking Eicher Pro 2049 from all models leaves the same two as the first test, 7,5.
        assertEquals(List.of("22,23,21/31,32,33/7,5"), handed);

        dialog.show();
        FleetFilterDialogTest.tab(dialog, R.id.rbVehicleModel, "All");
        FleetFilterDialogTest.tap(dialog, "All");
        FleetFilterDialogTest.apply(dialog);
        dialog.onBackPressed();
        // Apply with no model ticked, followed by back, leaves filterEnabled false.
        assertFalse(shared.getFilterEnabled().getValue());

        dialog.show();
        FleetFilterDialogTest.tab(dialog, R.id.rbVehicleModel, "All");
        // Reopening shows the ticks of the last handed-on Apply, not the emptied ones.
        assertEquals(List.of("Ashok Leyland Dost", "Tata Ace"), FleetFilterDialogTest.ticked(dialog, R.id.checkBox));
    }
}
