/*
 * Checks three single-choice adapters through FilterLists.Host: RadioFilterAdapter over plain
 * strings, and ReminderStatusAdapter and RagScoreFilterAdapter over models parsed from JSON. It
 * checks that rows keep their given order, that a tap moves the radio and the selected value to
 * the tapped row, and that search narrows and then restores the rows. Each builder sets the item
 * mapper before the items, and each adapter takes its items through its own setter.
 */
package filter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import filter.FilterLists.Host;
import welratec.trakzee.models.RagScoreItem;
import welratec.trakzee.models.ReminderStatusItem;

/** The single-choice radio lists: reminder status, score filter and plain strings. */
@RunWith(RobolectricTestRunner.class)
public class RadioAdaptersTest {
    /**
     * Every builder here yields these titles for its full input, so every test compares with this
     * one list.
     */
    private static final List<String> TITLES = List.of("All", "Due", "Overdue");

    private static RadioFilterAdapter strings(String... items) {
        RadioFilterAdapter adapter = new RadioFilterAdapter();
        // Plain strings are their own titles.
        adapter.setItemMapper(item -> item);
        adapter.setItems(new ArrayList<>(List.of(items)));
        return adapter;
    }

    private static ReminderStatusAdapter statuses(String json) {
        ReminderStatusAdapter adapter = new ReminderStatusAdapter();
        adapter.setItemMapper(ReminderStatusItem::getStatusTitle);
        // Gson accepts the unquoted names and values in these strings, and the TypeToken keeps the
        // element type for the list.
        adapter.replaceItems(new Gson().fromJson(json, new TypeToken<ArrayList<ReminderStatusItem>>() { }.getType()));
        return adapter;
    }

    private static RagScoreFilterAdapter scores(String json) {
        RagScoreFilterAdapter adapter = new RagScoreFilterAdapter();
        adapter.setItemMapper(RagScoreItem::getFilterTitle);
        adapter.updateItems(new Gson().fromJson(json, new TypeToken<ArrayList<RagScoreItem>>() { }.getType()));
        return adapter;
    }

    /**
     * Titles match TITLES, but the values are lowercase except "All". The tap test lowercases
     * whatever the adapter reports, so it holds whether the selection yields the title or the
     * value.
     */
    private static final String STATUSES = "[{statusTitle:All,statusValue:All},{statusTitle:Due,statusValue:due},"
            + "{statusTitle:Overdue,statusValue:overdue}]";
    private static final String SCORES = "[{filterTitle:All,filterValue:All},{filterTitle:Due,filterValue:due},"
            + "{filterTitle:Overdue,filterValue:overdue}]";

    @Test
    public void rowsKeepTheGivenOrder() {
        assertEquals(TITLES, new Host(strings("All", "Due", "Overdue")).titles());
        assertEquals(TITLES, new Host(statuses(STATUSES)).titles());
        assertEquals(TITLES, new Host(scores(SCORES)).titles());
        // Empty input gives no rows at all, with no "All" row.
        assertEquals(List.of(), new Host(strings()).titles());
        assertEquals(List.of(), new Host(statuses("[]")).titles());
        assertEquals(List.of(), new Host(scores("[]")).titles());
    }

    @Test
    public void tapFlipsTheRadioOfTheTappedRow() {
        RadioFilterAdapter strings = strings("All", "Due", "Overdue");
        ReminderStatusAdapter statuses = statuses(STATUSES);
        RagScoreFilterAdapter scores = scores(SCORES);
        // Each supplier reads one adapter's selection through that adapter's own method; index i
        // pairs it with the adapter it was built from.
        List<Supplier<String>> selected = List.of(strings::findSelectedItem, statuses::getSelected, scores::getSelectedFilter);
        List<app.fleet.ui.FilterAdapter<?, ?>> adapters = List.of(strings, statuses, scores);
        for (int i = 0; i < adapters.size(); i++) {
            Host host = new Host(adapters.get(i));
            // Tapping row 2 and then row 1 shows that the second tap clears the first, so only one
            // radio is on at a time.
            host.tap(2);
            assertEquals(List.of(false, false, true), host.checks());
            assertEquals("overdue", selected.get(i).get().toLowerCase());
            host.tap(1);
            assertEquals(List.of(false, true, false), host.checks());
            assertEquals("due", selected.get(i).get().toLowerCase());
        }
    }

    @Test
    public void searchNarrowsTheRowsAndClearingRestoresThem() {
        for (Host host : List.of(new Host(strings("All", "Due", "Overdue")), new Host(statuses(STATUSES)),
                new Host(scores(SCORES)))) {
            // "ov" matches only "Overdue", ignoring case. The empty text restores all three rows.
            assertEquals(List.of("Overdue"), host.search("ov"));
            assertEquals(TITLES, host.search(""));
        }
    }
}
