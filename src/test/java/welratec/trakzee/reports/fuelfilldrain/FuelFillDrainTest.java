/*
 * Covers two screens for a vehicle's fuel fills and drains: a card screen that groups events by
 * day and draws per-day bars, and a graph screen that plots fuel readings per port together with
 * speed, ignition and power, plus the formatter that labels the graph's time axis. Tests serve the
 * canned data file through serve(), open a screen with an intent holding the vehicle and range,
 * wait until chart data is set, then read entry values with ys(). Replies swapped in with put
 * check a second vehicle, an empty reply, and a reply with no ports.
 */
package welratec.trakzee.reports.fuelfilldrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.widget.FuelBarChart;

@RunWith(RobolectricTestRunner.class)
public class FuelFillDrainTest {
    private BackendStub stub;

    /**
     * Runs even when a test fails, so its stub is always stopped.
     */
    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Both screens expect the stub and a saved session before they are built.
     */
    private void serve() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
    }

    /**
     * Collects each entry's y in index order; taking the common data-set interface lets line and
     * bar sets share it.
     */
    private static List<Float> ys(com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    @Test
    public void cardsGroupEventsByDayAndTheChartMenuOpensTheGraph() throws Exception {
        serve();
        FuelFillDrainSummaryItem row = new Gson().fromJson("{\"vehicleId\":302,\"vehicleNumber\":\"GJ05 CD 5678\"}",
                FuelFillDrainSummaryItem.class);
        Intent intent = new Intent().putExtra("FuelFillDrainSummaryData", row)
                .putExtra("from", 1772668800000L).putExtra("to", 1772841599000L);
        // The card screen takes the summary row under the same extra key as the detail table.
        FuelDetailCardActivity activity = Robolectric.buildActivity(FuelDetailCardActivity.class, intent).setup().get();
        FuelBarChart chart = activity.getBinding().chart;
        // Chart data stays null until the reply has been drawn, so it serves as the done signal.
        AppDriver.waitUntil(() -> chart.getData() != null);
        JsonObject body = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals(302, body.get("vehicle_id").getAsInt());
        // from_date is a bare day for this call.
        assertEquals("05-03-2026", body.get("from_date").getAsString());
        // Three events of two days make two day cards, the chart a fill and a drain bar a day.
        assertEquals(2, activity.getBinding().rvFuelList.getAdapter().getItemCount());
        List<String> bars = chart.getData().getDataSets().stream()
                .map(set -> ((com.github.mikephil.charting.data.BarDataSet) set).getLabel() + "=" + ys(set))
                .collect(Collectors.toList());
        // A day with no drain still gets a 0.0 bar, so both sets have one entry per day.
        assertEquals(List.of("Fill=[42.5, 30.0]", "Drain=[8.0, 0.0]"), bars);
        // Each bar carries its day and event label as its data.
        assertEquals("05 Mar Fill", chart.getData().getDataSets().get(0).getEntryForIndex(0).getData());
        // Fill bars sit at x minus 0.2 and drain bars at x plus 0.2, so the pair for day 0 stand
        // side by side around x = 0.
        assertEquals(-0.2f, chart.getData().getDataSets().get(0).getEntryForIndex(0).getX(), 1e-6f);
        assertEquals(0.2f, chart.getData().getDataSets().get(1).getEntryForIndex(0).getX(), 1e-6f);

        // Calls the menu handler directly with a fake item instead of opening the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_chart));
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelFillDrainGraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals(302, graph.getIntExtra("vehicleId", 0));
        // The graph receives the card screen's range end unchanged.
        assertEquals(1772841599000L, graph.getLongExtra("to", 0));
    }

    @Test
    public void graphDrawsThePortsSeriesAndTogglesThem() throws Exception {
        serve();
        Intent intent = new Intent().putExtra("vehicleId", 302).putExtra("vehicleNumber", "GJ05 CD 5678")
                .putExtra("from", 1772668800000L).putExtra("to", 1772841599000L);
        FuelFillDrainGraphActivity activity = Robolectric.buildActivity(FuelFillDrainGraphActivity.class, intent).setup().get();
        // Waits for the combined chart to get data from the reply.
        AppDriver.waitUntil(() -> activity.getBinding().lineChartFuelDrain.getData() != null);
        assertEquals("getFuelLevelChartData", stub.requests().get(0).method);
        assertEquals(302, JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject().get("vehicle_id").getAsInt());
        // The label is built from the reply's fuel unit.
        assertEquals("Fuel (ltr)", activity.getBinding().tvFuelLabel.getText().toString());

        CombinedData data = activity.getBinding().lineChartFuelDrain.getData();
        List<ILineDataSet> lines = data.getLineData().getDataSets();
        // Fuel level, raw level, speed and the event icons; only the fuel level (with its icons) shows.
        assertEquals(List.of(40f, 82.5f, 80.1f, 72.1f), ys(lines.get(0)));
        // Index 2 is the speed line, which the test later turns on.
        assertEquals(List.of(0f, 0f, 52f, 64.4f), ys(lines.get(2)));
        assertEquals(List.of(true, false, false, true), lines.stream().map(ILineDataSet::isVisible).collect(Collectors.toList()));
        // A fill and a drain: each an icon on the fuel line.
        Entry fill = lines.get(3).getEntryForIndex(0);
        // The fill icon sits at 82.5, the level of the second fuel reading.
        assertEquals(82.5f, fill.getY(), 0f);
        assertNotNull(fill.getIcon());
        // Ignition bars stand at the top speed while on; power bars while the power is not on.
        BarData bars = data.getBarData();
        List<IBarDataSet> barSets = bars.getDataSets();
        // A 0 marks a reading with no bar; the fourth reading is the one where power is not on.
        assertEquals(List.of(0f, 64f, 64f, 64f), ys(barSets.get(0)));
        assertEquals(List.of(0f, 0f, 0f, 64f), ys(barSets.get(1)));

        // Checking speed shows its line and turns on the right axis.
        activity.getBinding().chkSpeed.setChecked(true);
        assertTrue(lines.get(2).isVisible());
        assertTrue(activity.getBinding().lineChartFuelDrain.getAxisRight().isEnabled());
        // Unchecking the fuel algorithm box turns the left axis off.
        activity.getBinding().chkFuelAlgorithm.setChecked(false);
        assertFalse(activity.getBinding().lineChartFuelDrain.getAxisLeft().isEnabled());

        // Another port draws its own readings and shows the fuel level alone again.
        activity.getBinding().spinnerFuelPort.setSelection(1);
        // Idling the main looper lets the work queued by the selection run before the chart is
        // read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<ILineDataSet> port2 = activity.getBinding().lineChartFuelDrain.getData().getLineData().getDataSets();
        assertEquals(List.of(20f, 19.5f), ys(port2.get(0)));
        // Switching port resets visibility, so the speed line checked above is hidden again.
        assertEquals(List.of(true, false, false, true), port2.stream().map(ILineDataSet::isVisible).collect(Collectors.toList()));
    }

    @Test
    public void axisLabelsShowTheDateWhenTheDayChangesElseTheTime() {
        utils.AppPreferences prefs = AppDriver.prefs();
        long day1 = 1772682000000L;
        // Times go in as millisecond strings: a start, one hour later, and one day later.
        ArrayList<String> times = new ArrayList<>(List.of(String.valueOf(day1), String.valueOf(day1 + 3600000L),
                String.valueOf(day1 + 86400000L)));
        // The formatter looks up an x value as an index into these times.
        FuelFillDrainGraphActivity.DateAxisFormatter formatter = new FuelFillDrainGraphActivity.DateAxisFormatter(times, prefs);
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat(prefs.getDateFormat());
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm");
        // Index 0 has no earlier time to compare with and shows the date.
        assertEquals(date.format(new java.util.Date(day1)), formatter.getAxisLabel(0f, null));
        assertEquals(date.format(new java.util.Date(day1 + 3600000L)), formatter.getAxisLabel(1f, null));
        assertEquals(time.format(new java.util.Date(day1 + 3600000L)), formatter.getAxisLabel(1f, null));
        assertEquals(date.format(new java.util.Date(day1 + 86400000L)), formatter.getAxisLabel(2f, null));
        // An x past the end of the list yields an empty label instead of an exception.
        assertEquals("", formatter.getAxisLabel(3f, null));
    }

    @Test
    public void cardsOfASecondVehicleShowItsOwnEventsAndNoEventsShowNoData() throws Exception {
        serve();
        // One drain event and one day of graph data with no fill.
        stub.put("getFillDrainDetail", "{\"result\":1,\"data\":{\"reportData\":[{\"eventType\":\"Drain\",\"diff\":\"12.0\","
                + "\"eventStartDateTime\":\"10-03-2026 14:00\",\"eventDateTime\":{\"startTime\":\"02:00 pm\",\"endTime\":\"02:10 pm\"}}],"
                + "\"graphData\":[{\"rdate\":\"10-03-2026 00:00\",\"fill\":0,\"drain\":12.0}]}}");
        FuelFillDrainSummaryItem row = new Gson().fromJson("{\"vehicleId\":415,\"vehicleNumber\":\"GJ06 EF 4150\"}",
                FuelFillDrainSummaryItem.class);
        // Noon to noon the next day: the same dates in any time zone.
        Intent intent = new Intent().putExtra("FuelFillDrainSummaryData", row)
                .putExtra("from", 1773144000000L).putExtra("to", 1773230400000L);
        // Same summary row key and range as the first card test, for another vehicle.
        FuelDetailCardActivity second = Robolectric.buildActivity(FuelDetailCardActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> second.getBinding().chart.getData() != null);
        JsonObject body = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals(List.of("415", "10-03-2026", "11-03-2026"), List.of(body.get("vehicle_id").getAsString(),
                body.get("from_date").getAsString(), body.get("to_date").getAsString()));
        assertEquals("GJ06 EF 4150", second.getSupportActionBar().getTitle().toString());
        assertEquals(1, second.getBinding().rvFuelList.getAdapter().getItemCount());
        // The fill set holds a 0 for the day that had only a drain.
        assertEquals(List.of(0f), ys(second.getBinding().chart.getData().getDataSets().get(0)));
        assertEquals(List.of(12f), ys(second.getBinding().chart.getData().getDataSets().get(1)));

        stub.put("getFillDrainDetail", "{\"result\":1,\"data\":{\"reportData\":[],\"graphData\":[]}}");
        // Reuses the same intent; only the stubbed reply differs.
        FuelDetailCardActivity empty = Robolectric.buildActivity(FuelDetailCardActivity.class, intent).setup().get();
        // The no-data view showing is the signal; the chart is hidden rather than drawn empty.
        AppDriver.waitUntil(() -> empty.getBinding().tvNoData.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, empty.getBinding().chart.getVisibility());
        // An empty reply leaves no day cards.
        assertEquals(0, empty.getBinding().rvFuelList.getAdapter().getItemCount());
    }

    @Test
    public void theGraphOfASecondVehicleDrawsItsOwnReadingsAndNoPortsAnEmptyChart() throws Exception {
        serve();
        // One port with a single reading, in gallons and mph.
        stub.put("getFuelLevelChartData", "{\"result\":1,\"data\":{\"fuelUnit\":\"gal\",\"speedUnit\":\"mph\",\"maxspeed\":40,"
                + "\"fuelInfo\":[{\"portId\":5,\"portName\":\"Main\",\"fuelData\":[{\"militime\":1773144000000,"
                + "\"algorithm\":\"12.5\",\"rawdata\":\"12.0\",\"speed\":0,\"ignition\":\"Off\",\"pwr\":\"On\"}]}]}}");
        // Noon to noon the next day: the same dates in any time zone.
        Intent intent = new Intent().putExtra("vehicleId", 415).putExtra("vehicleNumber", "GJ06 EF 4150")
                .putExtra("from", 1773144000000L).putExtra("to", 1773230400000L);
        FuelFillDrainGraphActivity second = Robolectric.buildActivity(FuelFillDrainGraphActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> second.getBinding().lineChartFuelDrain.getData() != null);
        JsonObject body = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals(List.of("415", "10-03-2026", "11-03-2026"), List.of(body.get("vehicle_id").getAsString(),
                body.get("from_date").getAsString().substring(0, 10), body.get("to_date").getAsString().substring(0, 10)));
        assertEquals("GJ06 EF 4150", second.getSupportActionBar().getTitle().toString());
        assertEquals("Fuel (gal)", second.getBinding().tvFuelLabel.getText().toString());
        // One reading gives one fuel-level point, taken from the algorithm value rather than the
        // raw one.
        assertEquals(List.of(12.5f), ys(second.getBinding().lineChartFuelDrain.getData().getLineData().getDataSets().get(0)));

        stub.put("getFuelLevelChartData",
                "{\"result\":1,\"data\":{\"fuelUnit\":\"ltr\",\"speedUnit\":\"km/h\",\"maxspeed\":0,\"fuelInfo\":[]}}");
        FuelFillDrainGraphActivity empty = Robolectric.buildActivity(FuelFillDrainGraphActivity.class, intent).setup().get();
        // With no chart data to wait on, the label change marks that the reply was handled.
        AppDriver.waitUntil(() -> "Fuel (ltr)".equals(empty.getBinding().tvFuelLabel.getText().toString()));
        // No ports leaves the spinner with no entries.
        assertEquals(0, empty.getBinding().spinnerFuelPort.getCount());
        // Nothing is drawn, so the chart keeps null data.
        assertEquals(null, empty.getBinding().lineChartFuelDrain.getData());
    }
}
