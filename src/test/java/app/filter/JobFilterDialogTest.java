/*
 * Drives JobFilterDialog through the FilterDialogTest helpers. It checks that the job list follows
 * the ticked company, that ticks survive a search, and that only apply reaches the listener.
 * Opening waits both for the first rows and for the job list request recorded by the stub, so
 * later job tab checks see loaded data.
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

/** The company, branch and job filter: the jobs listed follow the ticked companies. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterDialogTest {
    private BackendStub stub;
    private final List<String> handed = new ArrayList<>();

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void theJobsOfTheTickedCompanyAreAppliedAndClosingHandsNothing() throws Exception {
        stub = FilterDialogTest.serveFilters();
        JobFilterDialog dialog = new JobFilterDialog(FilterDialogTest.host(),
                (companies, branches, jobs) -> handed.add(companies + "/" + branches + "/" + jobs), 0);
        dialog.show();
        AppDriver.waitUntil(() -> !FilterDialogTest.rows(dialog).isEmpty()
                && stub.requests().stream().anyMatch(r -> "getTrakzeeJobList".equals(r.method)));
        FilterDialogTest.apply(dialog);
        // Applying with no company ticked is refused with a toast.
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        FilterDialogTest.tap(dialog, "Fleet Co");
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.tap(dialog, "All");
        FilterDialogTest.tab(dialog, R.id.rbJob, "All");
        assertEquals(List.of("All", "Route A", "Route B"), FilterDialogTest.rows(dialog));
        FilterDialogTest.search(dialog, "route b");
        FilterDialogTest.tap(dialog, "Route B");
        // Clearing the search shows every job again, with Route B still ticked from the filtered
        // view.
        FilterDialogTest.search(dialog, "");
        FilterDialogTest.tap(dialog, "Route A");
        // Ticking both jobs also turns the All row on.
        assertEquals(List.of("All", "Route A", "Route B"), FilterDialogTest.ticked(dialog));
        assertEquals("Job ( 2 )", ((android.widget.RadioButton) dialog.findViewById(R.id.rbJob)).getText().toString());
        FilterDialogTest.apply(dialog);
        // Fleet Co gives 21, both branches give 31 and 32, and the two routes give 51 and 52.
        assertEquals(List.of("21/31,32/51,52"), handed);
        assertFalse(dialog.isShowing());

        dialog.show();
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        FilterDialogTest.tap(dialog, "Acme Logistics");
        dialog.onBackPressed();
        // Back after ticking Acme Logistics adds nothing to handed.
        assertEquals(1, handed.size());
        dialog.show();
        // Going to Branch first makes the Company check a real tab change, so the list shows the
        // restored ticks; the Acme Logistics tick, never applied, is gone.
        FilterDialogTest.tab(dialog, R.id.rbBranch, "All");
        FilterDialogTest.tab(dialog, R.id.rbCompany, "All");
        assertEquals(List.of("Fleet Co"), FilterDialogTest.ticked(dialog));
        assertTrue(dialog.isShowing());
    }
}
