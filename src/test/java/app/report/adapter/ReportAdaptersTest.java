/*
 * Runs each report adapter in CASES over the two rows of its reply in stubs/data/report-rows.json.
 * ReportRows builds each adapter as its screen would and feeds it the rows, shown in a
 * RecyclerView on one plain activity. For every case the first test checks the item count and a
 * text of the first row. Where a search key is given, it also checks that filtering by the key
 * keeps only the second item and that an empty query brings both back. The second test checks
 * per-row states such as status texts, dividers, colours, progress bars, nested wheel lists and an
 * info dialog. It also checks that taps reach the adapter's listener, whose calls are recorded in
 * handedBack.
 */
package app.report.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.fleet.ui.FilterAdapter;

/** The report adapters, fed from the replies in stubs/data/report-rows.json as their screens would. */
@RunWith(RobolectricTestRunner.class)
public class ReportAdaptersTest {

    /** An adapter, the reply its screen loads, a text its first row shows, and its second row's search key. */
    record Case(String adapter, String method, String firstRowShows, String secondKey) {
    }

    /**
     * Each reply must hold exactly two rows for the count check; a null search key skips the
     * search check for that adapter.
     */
    private static final List<Case> CASES = List.of(
            new Case("AcSummaryAdapter", "getAcDigitalInputSummaryReport", "02:30 hrs", "MH12"),
            new Case("AdasDmsSummaryAdapter", "getSummaryVehicleEvent", "3 events", "mh12cd"),
            new Case("AlertStatusAdapter", "getAlertStatusReport", "Ring Road, Ahmedabad", "MH12"),
            new Case("AlertSummaryAdapter", "getCardViewAlertData", "3 alerts", "MH12"),
            new Case("DigitalPortDetailAdapter", "getDigitalPortDetail", "02:30 hrs", "01:15"),
            new Case("DigitalPortSummaryAdapter", "getDigitalPortSummary", "3 times", "MH12"),
            new Case("DriverAlertDetailAdapter", "getDriverAlertDetailReport", "GJ01AB1234", "16:40"),
            new Case("ExpenseCostAdapter", "expenseReport", "Fuel", null),
            new Case("ExpenseSummaryAdapter", "expenseReport", "$120.0", "MH12"),
            new Case("FuelFillDrainAdapter", "getFillDrainDetail", "04:40 PM", null),
            new Case("FuelEconomyDetailAdapter", "getFuelEconomyDetail", "12.5 ltr", null),
            new Case("FuelEconomySummaryAdapter", "getFuelEconomySummary", "(3)", "MH12"),
            new Case("GeofenceReportDetailAdapter", "getTrakzeeGeofenceDetailSummaryData", "GF-101 Ravi Kumar", "GF-202"),
            new Case("GeofenceSummaryAdapter", "getTrakzeeGeofenceSummaryData", "Depot A", "MH12"),
            new Case("IgnitionSummaryAdapter", "getIgnitionDigitalPortSummaryReport", "4 time(s)", "MH12"),
            new Case("InactiveSummaryAdapter", "getInactiveSummary", "02:30 hrs", "MH12"),
            new Case("LoadingUnloadingSummaryAdapter", "getLoadUnloadSummary", "12.5 km", "MH12"),
            new Case("ObjectDetailAdapter", "getSWMVehicleJobDetailSummary", "3 alert(s)", "Market"),
            new Case("PoiSummaryAdapter", "getTrakzeePOISummaryData", "Depot A", "MH12"),
            new Case("RagScoreAdapter", "getRagScoreReport", "43", "Anita"),
            new Case("RfidSummaryAdapter", "getRfidDataReport", "Ring Road, Ahmedabad", "MH12"),
            new Case("SmsEmailDetailAdapter", "getSmsEmailDetailReport", "Overspeed", "16:40"),
            new Case("TireEventDetailAdapter", "getTireEventDetail", "12.5 km", "braking"),
            new Case("TireEventSummaryAdapter", "getTireEventSummary", "2026-12-01", "Michelin"),
            new Case("TodaysJobWasteSummaryAdapter", "getSWMTodayJobSummary", "60%", "sweep"),
            new Case("TollDistanceDetailAdapter", "getTollTravelDistanceDetail", "Toll 1 2026-12-01 10:15", "Manesar"),
            new Case("TollSummaryAdapter", "getTollTravelDistanceSummary", "3 toll(s)", "MH12"),
            new Case("TpmsSummaryAdapter", "getTPMSChartData", "GJ01AB1234", "MH12"),
            new Case("TravelSummaryAdapter", "getTravelSummary", "02:30 hrs", "MH12"),
            new Case("VehicleCostAdapter", "vehicleCostReport", "$ 12.5", "MH12"),
            new Case("ViolationSummaryAdapter", "getElockViolationSummary", "GJ01AB1234", "MH12"),
            new Case("ZallaVioSummaryAdapter", "getZallaVioSummaryReport", "hrs (3 times)", "MH12"));

    /**
     * One activity serves every show call; setContentView swaps in the new list each time.
     */
    private final AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * handedBack is never cleared, so its indexes count calls across every adapter shown in a
     * test: index 1 is the second tap overall.
     */
    private final List<String> handedBack = new ArrayList<>();
    /**
     * The list of the latest show; row, text and settle all read it.
     */
    private RecyclerView list;

    private FilterAdapter<Object, ?> show(String adapterName, String method) throws ReflectiveOperationException {
        // Any listener call the adapter makes is recorded as the call name, a space and its first
        // argument.
        FilterAdapter<Object, ?> adapter = ReportRows.adapter(adapterName, screen, (call, args) -> handedBack.add(call + " " + args[0]));
        adapter.setItems(ReportRows.rows(adapter, ReportRows.reply("stubs/data/report-rows.json", method)));
        list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // The list is attached to the activity's window so that layout can create and bind view
        // holders.
        screen.setContentView(list);
        settle();
        return adapter;
    }

    /**
     * First idles the main looper so that posted work, such as filter results, is delivered. Then
     * it measures and lays out the list at a fixed 1080 by 4000 pixels so that rows are bound
     * without a real screen.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        // Only positions that have been laid out have a holder; for any other position the holder
        // found is null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects texts depth-first in child order. Views that are neither a TextView nor a ViewGroup
     * add nothing, and buttons count because they are TextViews.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void everyAdapterBindsItsRowsAndItsSearchKeepsTheMatchingOnes() throws Exception {
        for (Case c : CASES) {
            FilterAdapter<Object, ?> adapter = show(c.adapter(), c.method());
            // In these assertions the first argument is the failure message, naming the adapter.
            assertEquals(c.adapter(), 2, adapter.getItemCount());
            assertTrue(c.adapter() + " " + texts(row(0)), texts(row(0)).contains(c.firstRowShows()));
            if (c.secondKey() != null) {
                // The filter runs asynchronously, so settle is needed before its result can be
                // read.
                adapter.getFilter().filter(c.secondKey());
                settle();
                // The key matches the second row only, so the filtered list is exactly the
                // adapter's second item.
                assertEquals(c.adapter(), List.of(adapter.getItems().get(1)), adapter.getFilteredItems());
                adapter.getFilter().filter("");
                settle();
                assertEquals(c.adapter(), 2, adapter.getItemCount());
            }
        }
    }

    @Test
    public void rowsShowTheirStatesAndHandTapsOn() throws Exception {
        show("AlertStatusAdapter", "getAlertStatusReport");
        // Tapping the second row's comment view calls onItemClick on the listener.
        row(1).findViewById(R.id.tv_comment).performClick();
        assertEquals(1, handedBack.size());
        assertTrue(handedBack.get(0).startsWith("onItemClick "));

        show("DigitalPortDetailAdapter", "getDigitalPortDetail");
        assertEquals("On", text(0, R.id.status_text));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.divider).getVisibility());
        assertEquals("Off", text(1, R.id.status_text));
        // Row 1, the last of the two rows, has its divider gone, while row 0 shows it.
        assertEquals(View.GONE, row(1).findViewById(R.id.divider).getVisibility());

        show("RagScoreAdapter", "getRagScoreReport");
        assertEquals(screen.getColor(R.color.report_start_text_color), ((TextView) row(0).findViewById(R.id.score_text)).getCurrentTextColor());
        assertEquals(screen.getColor(R.color.report_stoppage_count), ((TextView) row(1).findViewById(R.id.score_text)).getCurrentTextColor());
        // The two rows' scores take different text colours.
        assertEquals("320", text(1, R.id.score_text));

        show("ObjectDetailAdapter", "getSWMVehicleJobDetailSummary");
        assertEquals(screen.getColor(R.color.colorJobSummaryStatus), ((TextView) row(0).findViewById(R.id.tv_status)).getCurrentTextColor());
        row(0).findViewById(R.id.iv_alerts).performClick();
        // Entry 0 is the earlier AlertStatusAdapter tap, so this alerts tap is entry 1.
        assertTrue(handedBack.get(1).startsWith("onObjectDetailClick "));

        show("TpmsSummaryAdapter", "getTPMSChartData");
        // Spare wheels are left out; a vehicle with no wheels shows the no-data panel.
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.recycler_wheels)).getAdapter().getItemCount());
        assertEquals(View.GONE, row(0).findViewById(R.id.lay_no_data).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.lay_no_data).getVisibility());

        show("TravelSummaryAdapter", "getTravelSummary");
        // Odometer digits fill the boxes from the last digit: 12345 shows 5, 4, 3, 2, 1.
        assertEquals("5", text(0, R.id.start_odometer1));
        // Box 1 holds the last digit 5 and box 5 the first digit 1 of 12345.
        assertEquals("1", text(0, R.id.start_odometer5));
        assertEquals(25, ((ProgressBar) row(0).findViewById(R.id.progress_running)).getProgress());

        show("TodaysJobWasteSummaryAdapter", "getSWMTodayJobSummary");
        assertEquals(60, ((ProgressBar) row(0).findViewById(R.id.progress_checkpoints)).getProgress());
        // The checkpoint bar shows 60 but is disabled.
        assertFalse(row(0).findViewById(R.id.progress_checkpoints).isEnabled());

        show("ZallaVioSummaryAdapter", "getZallaVioSummaryReport");
        row(0).findViewById(R.id.iv_info).performClick();
        // The tap posts the dialog, so the looper is idled before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's texts include the object number and its IMEI line.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("GJ01AB1234", "IMEI number: 356938035643809")));
    }
}
