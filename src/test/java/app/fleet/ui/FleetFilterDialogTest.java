/*
 * Drives the fleet filter dialog under Robolectric against a stub backend fed from a JSON fixture,
 * which also seeds the application's filter items before the dialog is built. Each test starts
 * from a shown dialog whose list already has rows. It works the dialog only through the static
 * helpers, which lay out the list and read, tick or tap its rows, switch tabs and press Apply. It
 * then checks the "company/branch/rentStatus" strings the dialog hands to its integration
 * callback. The helpers and serve() are static so the vehicle model filter test can reuse them.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import examples.Hosts;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;

/** The fleet's company, branch and rent status filter, on the companies the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class FleetFilterDialogTest {
    private BackendStub stub;
    private FilterDialog dialog;
    private final List<String> handed = new ArrayList<>();

    /**
     * Starts the stub on the fixture, points Hosts at the same data and stores the fixture's
     * getTrakZeeFilterData reply in the application as its filter items; both callers run this
     * before they build their dialog.
     */
    static BackendStub serve() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/fleetui.json")));
        BackendStub stub = AppDriver.serve(data);
        Hosts.use(data);
        VTSApplication.Companion.getInstance().setFilterItems(
                new ArrayList<>(Hosts.replyList("getTrakZeeFilterData", FilterItems.class)));
        return stub;
    }

    @Before
    public void open() throws Exception {
        stub = serve();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        // Each hand-off is kept as one "company/branch/rentStatus" string, so a test can compare
        // the whole list of hand-offs at once.
        dialog.setIntegration((company, branch, rentStatus) -> handed.add(company + "/" + branch + "/" + rentStatus));
        dialog.show();
        // Tests begin only once the list shows a row; without this wait the first ticked() could
        // read an empty list.
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty());
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The texts of the rows the dialog's list shows. */
    static List<String> rows(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.rvFilter);
        AppDriver.waitUntil(() -> true);
        // Robolectric runs no layout pass by itself, so the list is measured and laid out at a
        // fixed 480 by 2000 to create its child rows; rows below that height are not children and
        // are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        // Texts of all children are flattened into one list, and ticked() and tap() use an index
        // in it as a child index, so they only line up when each row yields exactly one text.
        for (int i = 0; i < list.getChildCount(); i++) texts.addAll(AppDriver.texts(list.getChildAt(i)));
        return texts;
    }

    /** The rows whose box is ticked. */
    static List<String> ticked(Dialog dialog, int boxId) {
        List<String> all = rows(dialog);
        RecyclerView list = dialog.findViewById(R.id.rvFilter);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rent status rows hold R.id.radioButton and the other tabs R.id.checkBox; a child
            // without the given id yields null here and the cast call throws.
            if (((CompoundButton) list.getChildAt(i).findViewById(boxId)).isChecked()) out.add(all.get(i));
        }
        return out;
    }

    static void tap(Dialog dialog, String row) {
        RecyclerView list = dialog.findViewById(R.id.rvFilter);
        // A row not shown gives indexOf -1, getChildAt returns null for it and the click throws,
        // so the test fails at the tap.
        list.getChildAt(rows(dialog).indexOf(row)).performClick();
        AppDriver.waitUntil(() -> true);
    }

    static void tab(Dialog dialog, int id, String firstRow) {
        ((RadioButton) dialog.findViewById(id)).setChecked(true);
        // Every caller passes "All", so the wait ends once the new tab's list has loaded and
        // begins with that row.
        AppDriver.waitUntil(() -> !rows(dialog).isEmpty() && rows(dialog).get(0).equals(firstRow));
    }

    static void apply(Dialog dialog) {
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    static String label(Dialog dialog, int id) {
        return ((RadioButton) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theTickedCompaniesBranchesAndRentStatusAreApplied() {
        // All rows start ticked; unticking All clears every company, and Apply with none ticked
        // shows a toast instead of handing anything on.
        assertEquals(List.of("All", "Acme Logistics", "Blue Rentals", "Fleet Co"), ticked(dialog, R.id.checkBox));
        tap(dialog, "All");
        apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        tap(dialog, "Fleet Co");
        tap(dialog, "Acme Logistics");
        // Ticking two companies counts them in the tab label, and opening the branch tab then
        // requests branches for just those two company ids.
        assertEquals("Company ( 2 )", label(dialog, R.id.rbCompany));
        tab(dialog, R.id.rbBranch, "All");
        assertEquals("getBranch {UserId=0, CompanyId=22,21}", stub.requests().get(stub.requests().size() - 1).toString());
        // Unticking Airport Yard also unticks All, leaving the two depots.
        tap(dialog, "Airport Yard");
        assertEquals(List.of("North Depot", "South Depot"), ticked(dialog, R.id.checkBox));
        tab(dialog, R.id.rbRentStatus, "All");
        tap(dialog, "Available");
        // Going back to the company tab before Apply keeps the branch and rent picks: companies
        // 22,21, branches 31,32 without Airport Yard, and rent status 2 for Available.
        tab(dialog, R.id.rbCompany, "All");
        apply(dialog);

        assertEquals(List.of("22,21/31,32/2"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPutsBackTheAppliedCompaniesAndRentStatus() {
        tap(dialog, "Blue Rentals");
        tab(dialog, R.id.rbBranch, "All");
        tab(dialog, R.id.rbRentStatus, "All");
        tap(dialog, "On Rent");
        apply(dialog);
        // With every company handed on as 22,23,21 in the vehicle model test, unticking Blue
        // Rentals leaves 22,21; every branch stays ticked and On Rent is handed on as 1.
        assertEquals(List.of("22,21/31,32,33/1"), handed);

        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        tap(dialog, "Fleet Co");
        tab(dialog, R.id.rbRentStatus, "All");
        tap(dialog, "All");
        tab(dialog, R.id.rbCompany, "All");
        tap(dialog, "Acme Logistics");
        // The second round unticks both remaining companies and picks rent status All, so Apply
        // stops at the toast and back closes without a second hand-off.
        apply(dialog);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        dialog.onBackPressed();
        assertEquals(1, handed.size());

        dialog.show();
        tab(dialog, R.id.rbCompany, "All");
        // Reopening shows the last applied ticks, Blue Rentals still off, rather than the
        // discarded ones; the rent status is read through its radio button.
        assertEquals(List.of("Acme Logistics", "Fleet Co"), ticked(dialog, R.id.checkBox));
        tab(dialog, R.id.rbRentStatus, "All");
        assertEquals(List.of("On Rent"), ticked(dialog, R.id.radioButton));
    }
}
