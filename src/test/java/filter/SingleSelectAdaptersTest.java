/*
 * Checks six single-select filter adapters from FilterLists, each read and driven through a Host
 * wrapper. The first test compares the row titles built from NAMES with CASE_SENSITIVE, and
 * expects no rows when no names are given. The second taps row 2 and then row 1 on every adapter.
 * After each tap it checks the tick states, the id from the adapter's own getter, and the id its
 * listener last reported. The third checks that searching narrows the two default lists and that
 * an empty query brings every row back.
 */
package filter;

import static filter.FilterLists.CASE_SENSITIVE;
import static filter.FilterLists.NAMES;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import filter.FilterLists.Host;

/** The lists that keep one selected id. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectAdaptersTest {

    @Test
    public void rowsAreSortedUnderTheAllRow() {
        // Both default adapters built from NAMES must yield titles equal to CASE_SENSITIVE.
        assertEquals(CASE_SENSITIVE, new Host(FilterLists.defaultItems(NAMES)).titles());
        assertEquals(CASE_SENSITIVE, new Host(FilterLists.defaultFilterItems(NAMES)).titles());
        // With no names the Host reads no rows at all, not even a header row.
        assertEquals(List.of(), new Host(FilterLists.defaultItems()).titles());
        assertEquals(List.of(), new Host(FilterLists.defaultFilterItems()).titles());
    }

    @Test
    public void tapSelectsOneRowAndReportsItsId() {
        // Keyed by adapter instance, so each adapter's last report can be looked up on its own; a
        // later put overwrites, so only the newest report stays.
        Map<Object, String> reported = new HashMap<>();
        DefaultItemAdapter defaultItems = FilterLists.defaultItems(NAMES);
        defaultItems.setListener((checked, position, id) -> reported.put(defaultItems, String.valueOf(id)));
        // This one takes no listener: its dialog reads getSelectedIds.
        DefaultItemFilterAdapter defaultFilterItems = FilterLists.defaultFilterItems(NAMES);
        CheckItemAdapter checkItems = FilterLists.checkItems(NAMES);
        checkItems.setSelectAll(true);
        checkItems.setListener(() -> reported.put(checkItems, checkItems.getSelectedIds()));
        DeviceTypeFilterAdapter deviceTypes = FilterLists.deviceTypes(NAMES);
        // The second tap must leave row 2 unticked (see the checks list below), so these adapters
        // run in single mode before their listeners are attached.
        deviceTypes.setSingleMode(true);
        // These two report getSavedIds rather than getSelectedIds, and the selected list below
        // reads the same getter for them.
        deviceTypes.setChildCheckListener(() -> reported.put(deviceTypes, deviceTypes.getSavedIds()));
        DriverFilterAdapter drivers = FilterLists.drivers(NAMES);
        drivers.setSingleMode(true);
        drivers.setChildCheckListener(() -> reported.put(drivers, drivers.getSavedIds()));
        filter.FilterAdapter geofences = FilterLists.geofences(true, NAMES);
        geofences.setChildCheckListener((checked, id, position) -> reported.put(geofences, String.valueOf(id)));

        // Index-aligned with the adapters list below: the supplier at i must read the adapter at
        // i, or the id comparison checks the wrong list.
        List<Supplier<String>> selected = List.of(defaultItems::getSelectedIds, defaultFilterItems::getSelectedIds,
                checkItems::getSelectedIds, deviceTypes::getSavedIds, drivers::getSavedIds, geofences::getSelectedIds);
        List<app.fleet.ui.FilterAdapter<?, ?>> adapters =
                List.of(defaultItems, defaultFilterItems, checkItems, deviceTypes, drivers, geofences);
        for (int i = 0; i < adapters.size(); i++) {
            Host host = new Host(adapters.get(i));
            // Tapping row 2 first and then row 1 shows whether a new tap clears the earlier pick.
            for (int row : new int[] {2, 1}) {
                host.tap(row);
                // The expected id comes from the tapped row's title through FilterLists.idOf.
                String id = String.valueOf(FilterLists.idOf(host.titles().get(row)));
                // Exactly one of four rows may be ticked: after tapping 2 the states are [false,
                // false, true, false], after tapping 1 they are [false, true, false, false]; the
                // titles are the failure message.
                assertEquals(host.titles().toString(), row == 2 ? List.of(false, false, true, false)
                        : List.of(false, true, false, false), host.checks());
                assertEquals(id, selected.get(i).get());
                // defaultFilterItems has no listener, so the map holds no entry for it and get
                // returns null.
                assertEquals(adapters.get(i) == defaultFilterItems ? null : id, reported.get(adapters.get(i)));
            }
        }
    }

    @Test
    public void searchNarrowsTheRowsAndClearingRestoresThem() {
        for (Host host : List.of(new Host(FilterLists.defaultItems(NAMES)),
                new Host(FilterLists.defaultFilterItems(NAMES)))) {
            // "CA" finds "car", so the search ignores case, and the result holds only that title.
            assertEquals(List.of("car"), host.search("CA"));
            assertEquals(CASE_SENSITIVE, host.search(""));
        }
    }
}
