/*
 * Drives MaintenanceFilterDialog through the FilterDialogTest helpers; its maintenance types come
 * from the application singleton and its status list is single-choice. The tests check that apply
 * asks first for a company and then for a maintenance type. They also check that the listener gets
 * the company, branch, object and type ids plus the status text, and that closing with back
 * restores every tab to the last apply.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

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
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.SpinnerItem;

/** The maintenance reminder filter: company, branch, object, maintenance types and status. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceFilterDialogTest {
    private BackendStub stub;
    private MaintenanceFilterDialog dialog;
    private final List<String> handed = new ArrayList<>();

    @Before
    public void open() throws Exception {
        stub = FilterDialogTest.serveFilters();
        ArrayList<SpinnerItem> types = new ArrayList<>();
        types.add(new SpinnerItem("61", "Oil change"));
        types.add(new SpinnerItem("62", "Tyre rotation"));
        types.add(new SpinnerItem("63", "Brake service"));
        // The type tab lists these names, so they are set before the dialog is built.
        VTSApplication.Companion.getInstance().setMaintenanceItems(types);
        dialog = new MaintenanceFilterDialog(FilterDialogTest.host(), (company, branch, vehicle, maintenance, status) ->
                handed.add(company + "/" + branch + "/" + vehicle + "/" + maintenance + "/" + status));
        dialog.show();
        // The first rows to load here are the status list.
        AppDriver.waitUntil(() -> !FilterDialogTest.rows(dialog).isEmpty());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The rows whose box or radio button is on. */
    private static List<String> picked(Dialog dialog) {
        List<String> all = FilterDialogTest.rows(dialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = list.getChildAt(i).findViewById(R.id.checkBox);
            // Status rows carry a radio button instead of a checkbox; a row with neither leaves
            // box null and isChecked throws.
            if (box == null) {
                box = list.getChildAt(i).findViewById(R.id.radioButton);
            }
            if (box.isChecked()) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    private void pickObjects() {
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tap(dialog, "Fleet Co");
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.tap(dialog, "All");
        FilterDialogTest.tab(dialog, R.id.rbVehicle, "All");
        // Searching and then clearing the search leaves both plates ticked and every object shown
        // again.
        FilterDialogTest.search(dialog, "mh12");
        FilterDialogTest.tap(dialog, "MH12 AB 1001");
        FilterDialogTest.tap(dialog, "MH12 AB 1002");
        FilterDialogTest.search(dialog, "");
    }

    @Test
    public void theTickedTypesAndThePickedStatusAreAppliedAsIds() {
        // The dialog opens on the status list with All picked.
        assertEquals(List.of("All", "Upcoming", "Due", "Overdue"), FilterDialogTest.rows(dialog));
        assertEquals(List.of("All"), picked(dialog));
        FilterDialogTest.apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        pickObjects();
        FilterDialogTest.apply(dialog);
        // Once objects are picked the next check is the type: with no type ticked, apply is
        // refused with its own toast.
        assertEquals("Please select a maintenance type", ShadowToast.getTextOfLatestToast());
        // The type tab has no All row, so its first row is the first type.
        FilterDialogTest.tab(dialog, R.id.rbMaintenance, "Oil change");
        FilterDialogTest.search(dialog, "brake");
        FilterDialogTest.tap(dialog, "Brake service");
        FilterDialogTest.search(dialog, "");
        FilterDialogTest.tap(dialog, "Oil change");
        // Picked rows follow list order, not tap order.
        assertEquals(List.of("Oil change", "Brake service"), picked(dialog));
        FilterDialogTest.tab(dialog, R.id.rbStatus, "All");
        // Picking Due turns All off, since the status list holds one choice.
        FilterDialogTest.tap(dialog, "Due");
        assertEquals(List.of("Due"), picked(dialog));
        assertEquals("Object ( 2 )", ((RadioButton) dialog.findViewById(R.id.rbVehicle)).getText().toString());
        FilterDialogTest.apply(dialog);

        // The types give 61 and 63 from their SpinnerItem ids, and the status reaches the listener
        // as its text.
        assertEquals(List.of("21/31,32/41,42/61,63/Due"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingHandsNothingAndPutsBackTheAppliedTypesAndStatus() {
        pickObjects();
        FilterDialogTest.tab(dialog, R.id.rbMaintenance, "Oil change");
        FilterDialogTest.tap(dialog, "Tyre rotation");
        FilterDialogTest.apply(dialog);
        // A status left untouched is handed as All.
        assertEquals(List.of("21/31,32/41,42/62/All"), handed);

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbMaintenance, "Oil change");
        FilterDialogTest.tap(dialog, "Tyre rotation");
        FilterDialogTest.tap(dialog, "Oil change");
        FilterDialogTest.tab(dialog, R.id.rbStatus, "All");
        FilterDialogTest.tap(dialog, "Overdue");
        FilterDialogTest.tab(dialog, R.id.rbVehicle, "All");
        FilterDialogTest.tap(dialog, "GJ01 XY 7");
        // Back drops the type, status and object changes, and the listener is not called.
        dialog.onBackPressed();
        assertEquals(1, handed.size());

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbMaintenance, "Oil change");
        assertEquals(List.of("Tyre rotation"), picked(dialog));
        FilterDialogTest.tab(dialog, R.id.rbStatus, "All");
        assertEquals(List.of("All"), picked(dialog));
        FilterDialogTest.tab(dialog, R.id.rbVehicle, "All");
        // The applied plates come back ticked, and GJ01 XY 7, ticked before closing, is off again.
        assertEquals(List.of("MH12 AB 1001", "MH12 AB 1002"), picked(dialog));
    }
}
