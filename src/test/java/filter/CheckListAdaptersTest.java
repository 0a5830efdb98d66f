/*
 * Checks every multi-select filter list against three behaviours: sorted rows under an "All" row,
 * an "All" check that follows the other rows, and search that narrows and then restores the rows.
 * Each list is filled with the same three names by its FilterLists builder. Each test loops over
 * CASES and wraps a freshly filled adapter in a FilterLists.Host, which lays it out in its own
 * activity and reads titles and check states back from the row views. Assertion messages carry the
 * expected rows, so a failure shows which case broke.
 */
package filter;

import static filter.FilterLists.CASE_SENSITIVE;
import static filter.FilterLists.GIVEN;
import static filter.FilterLists.IGNORING_CASE;
import static filter.FilterLists.NAMES;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

import app.fleet.ui.FilterAdapter;
import filter.FilterLists.Host;

/** The multi-select check lists with an "All" row. */
@RunWith(RobolectricTestRunner.class)
public class CheckListAdaptersTest {

    /** A list as its dialog fills it, the rows it shows for NAMES, and for no items. */
    record Case(Function<String[], FilterAdapter<?, ?>> fill, List<String> rows, List<String> emptyRows) {
    }

    /**
     * Each case pairs a builder with the order its list shows NAMES in. GIVEN keeps the input
     * order, CASE_SENSITIVE puts capital "Van" first, and IGNORING_CASE sorts alphabetically. Only
     * the ADAS list keeps its "All" row when given no items.
     */
    private static final List<Case> CASES = List.of(
            new Case(FilterLists::adas, IGNORING_CASE, List.of("All")),
            new Case(FilterLists::checkItems, CASE_SENSITIVE, List.of()),
            new Case(FilterLists::alertTypes, GIVEN, List.of()),
            new Case(FilterLists::deviceTypes, GIVEN, List.of()),
            new Case(FilterLists::drivers, CASE_SENSITIVE, List.of()),
            new Case(FilterLists::drivers2, GIVEN, List.of()),
            new Case(FilterLists::named, IGNORING_CASE, List.of()),
            new Case(FilterLists::poiTypes, GIVEN, List.of()),
            new Case(names -> FilterLists.geofences(false, names), GIVEN, List.of()));

    @Test
    public void rowsAreSortedUnderTheAllRow() {
        for (Case c : CASES) {
            assertEquals(c.rows(), new Host(c.fill().apply(NAMES)).titles());
            assertEquals(c.emptyRows(), new Host(c.fill().apply(new String[0])).titles());
        }
    }

    @Test
    public void allRowFollowsTheRows() {
        for (Case c : CASES) {
            Host host = new Host(c.fill().apply(NAMES));
            // Tapping rows 1 and 2 checks only those two. Row 3 completes the set, so "All"
            // becomes checked too. Unchecking row 1 clears "All", and tapping "All" checks every
            // row again.
            host.tap(1);
            host.tap(2);
            assertEquals(c.rows().toString(), List.of(false, true, true, false), host.checks());
            host.tap(3);
            assertEquals(c.rows().toString(), List.of(true, true, true, true), host.checks());
            host.tap(1);
            assertEquals(c.rows().toString(), List.of(false, false, true, true), host.checks());
            host.tap(0);
            assertEquals(c.rows().toString(), List.of(true, true, true, true), host.checks());
        }
    }

    @Test
    public void searchNarrowsTheRowsAndClearingRestoresThem() {
        for (Case c : CASES) {
            Host host = new Host(c.fill().apply(NAMES));
            // "CA" matches only "car", so matching ignores case and the "All" row is dropped while
            // text is set. The empty text brings back the full list, "All" included.
            assertEquals(List.of("car"), host.search("CA"));
            assertEquals(c.rows(), host.search(""));
        }
    }
}
