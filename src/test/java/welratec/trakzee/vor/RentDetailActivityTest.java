/*
 * Opens the rent detail screen for the first two rent summary rows of the shared data file and
 * checks the title, the getRentDetail request and the invoices shown. For the second row it also
 * sorts twice by the Amount header and picks a date range, which must send a third request marked
 * as a filter. Requests pile up on one stub across the loop, so screen n's request sits at index
 * n.
 */
package welratec.trakzee.vor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eagleeye.gps.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rent.RentSummaryItem;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.vor.reports.rentsummary.RentDetailActivity;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/** The rent detail of a rent summary row, on stubs/data/vor.json. */
@RunWith(RobolectricTestRunner.class)
public class RentDetailActivityTest {
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    private List<String> requests() {
        // Keeps only this method's requests, as text; the assertions look for key=value fragments
        // in it.
        return stub.requests().stream().filter(r -> "getRentDetail".equals(r.method)).map(Object::toString)
                .collect(Collectors.toList());
    }

    private static List<String> table(Activity screen) {
        // The condition is always true, so the call only lets pending work run before the table's
        // texts are read.
        AppDriver.waitUntil(() -> true);
        return AppDriver.texts(screen.findViewById(R.id.fixTableLayout));
    }

    @Test
    public void eachRowOpensItsRentsInvoicesWhichSortAndReloadForAPickedRange() throws IOException {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/vor.json"))));
        for (int n = 0; n < 2; n++) {
            // The item comes from the same file the stub serves, so its ids match what the screen
            // sends.
            RentSummaryItem item = VehicleOnRentTest.row("rentSummaryRows", n, RentSummaryItem.class);
            RentDetailActivity screen = VehicleOnRentTest.open(RentDetailActivity.class, "rentSummaryData", item,
                    "from", 1796083200000L, "to", 1797206399000L);
            assertEquals(item.getVehicleName(), screen.getSupportActionBar().getTitle().toString());
            // Copied into an effectively final local so the lambda below can use it.
            int opened = n + 1;
            AppDriver.waitUntil(() -> requests().size() == opened && invoices(screen).size() == 2);
            // The expected from_date_time is the from extra formatted by day, so the check holds
            // in any time zone.
            assertTrue(requests().get(n), requests().get(n).contains("rent_summary_id=" + item.getId()
                    + ", vehicle_id=" + item.getVehicleId() + ", from_date_time=" + day(1796083200000L)));
            assertTrue(requests().get(n).contains("Action=Open"));
            assertEquals(List.of("INV-0012", "INV-0009"), invoices(screen));
            if (n == 1) {
                // a tap on the Amount header sorts by amount, again the other way round
                clickHeader(screen, "Amount");
                assertEquals(List.of("INV-0009", "INV-0012"), invoices(screen));
                clickHeader(screen, "Amount");
                assertEquals(List.of("INV-0012", "INV-0009"), invoices(screen));

                // the date filter hands back a range: the detail reloads for it as a filtered view
                screen.findViewById(R.id.dateFilterLayout).performClick();
                Intent picker = shadowOf(screen).getNextStartedActivity();
                assertEquals(ReportDateDialogFilter.class.getName(), picker.getComponent().getClassName());
                shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                        .putExtra("from", 1796774400000L).putExtra("to", 1796860799000L).putExtra("datePosition", 1));
                // The third request overall: one for each opened screen, then this reload.
                AppDriver.waitUntil(() -> requests().size() == 3);
                assertTrue(requests().get(2), requests().get(2).contains("from_date_time=" + day(1796774400000L)));
                assertTrue(requests().get(2).contains("Action=Filter"));
            }
        }
    }

    /** The date of the time as the screen sends it, in this machine's time zone. */
    private static String day(long time) {
        // Uses the same pattern and US locale as the expected request text; both sides follow the
        // default zone, so they shift together.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(time));
    }

    private static List<String> invoices(Activity screen) {
        // Keeps only the invoice numbers, in table order, and drops headers and other cells.
        return table(screen).stream().filter(t -> t.startsWith("INV-")).collect(Collectors.toList());
    }

    private static void clickHeader(Activity screen, String title) {
        // Finds the header cell by its text inside the table and taps it.
        AppDriver.tap(AppDriver.viewWithText(screen.findViewById(R.id.fixTableLayout), title));
    }
}
