/*
 * Opens the battery temperature chart screen against a local backend stub and checks that each
 * visit's request produces a table and a line chart of the returned readings. Each test starts the
 * stub from a canned JSON file and saves a login session. It then opens the activity through
 * open(), which returns only after the stub has logged a new request. Replies can be swapped per
 * method with stub.put, so a later visit in the same test sees a different reply. The checks cover
 * the table texts, the chart's y values, and the vehicle id and date range in the request body.
 */
package welratec.trakzee.reports.batterytemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chart.LineChartView;
import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BatteryTemperatureChartActivityTest {
    /**
     * Created by each test from its own stub data and stopped after it.
     */
    private BackendStub stub;

    @After
    public void tearDown() {
        // Stops the stub so its server does not outlive the test.
        stub.stop();
    }

    private BatteryTemperatureChartActivity open() {
        // Defaults to the vehicle whose id the first test expects in the request body.
        return open(42, "GJ01AB1234/Truck", 1797552000000L, 1797638399000L);
    }

    private BatteryTemperatureChartActivity open(int vehicleId, String vehicleNo, long from, long to) {
        // Requests are counted before opening so the wait below ends only on the request this
        // visit sends, not on one left by an earlier visit in the same test.
        int asked = stub.requests().size();
        Intent intent = new Intent().putExtra("vehicleId", vehicleId).putExtra("vehicleNo", vehicleNo)
                .putExtra("from", from).putExtra("to", to);
        BatteryTemperatureChartActivity activity = Robolectric.buildActivity(BatteryTemperatureChartActivity.class, intent).setup().get();
        // This wait only shows the request was sent; callers still wait for the table rows,
        // because the reply is rendered later.
        AppDriver.waitUntil(() -> stub.requests().size() > asked);
        return activity;
    }

    @Test
    public void chartsAndTablesTheVehiclesReadingsOfTheRange() throws IOException {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        BatteryTemperatureChartActivity activity = open();
        // Eight texts are the two headers plus a time and a temperature for each of three
        // readings.
        AppDriver.waitUntil(() -> AppDriver.texts(activity.findViewById(R.id.chart_report_table)).size() == 8);
        assertEquals(List.of("Object no", "Temperature", "18-12-2026 08:00", "31.5", "18-12-2026 09:00", "36.0",
                "18-12-2026 10:00", "42.25"), AppDriver.texts(activity.findViewById(R.id.chart_report_table)));
        LineDataSet line = (LineDataSet) ((LineChartView) activity.getChartView()).getChart().getData().getDataSets().get(0);
        // The chart plots the same temperatures, in the same order, as the table rows.
        assertEquals(List.of(31.5f, 36.0f, 42.25f), line.getEntries().stream().map(Entry::getY).collect(Collectors.toList()));
        String request = stub.requests().get(0).toString();
        // Passing the request as the message prints the whole body if the check fails.
        assertTrue(request, request.contains("\"vehicle_id\":42")
                && request.contains("\"ScreenId\":\"3511\""));

        // Later visits get an empty data list for this method in place of the canned reply.
        stub.put("getBatteryTemperatureReport", "{\"result\":1,\"data\":[]}");
        BatteryTemperatureChartActivity empty = open();
        AppDriver.waitUntil(() -> empty.findViewById(R.id.chart_report_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.chart_report_no_data).getVisibility());
        // With an empty reply, the table keeps only its two header texts and the no-data view is
        // shown.
        assertEquals(List.of("Object no", "Temperature"), AppDriver.texts(empty.findViewById(R.id.chart_report_table)));
    }

    @Test
    public void aSecondVehicleAsksForItsOwnRangeAndShowsItsOwnReadings() throws IOException {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        BatteryTemperatureChartActivity first = open();
        AppDriver.waitUntil(() -> AppDriver.texts(first.findViewById(R.id.chart_report_table)).size() == 8);
        // The reply is replaced before the second visit, so its single reading can only come from
        // the second request.
        stub.put("getBatteryTemperatureReport", "{\"result\":1,\"data\":[{\"dateTime\":\"20-12-2026 12:00\",\"temperature\":28.5}]}");
        // Noon to noon the next day: the same dates in any time zone.
        BatteryTemperatureChartActivity second = open(77, "MH02XY9999/Bus", 1797768000000L, 1797854400000L);
        // Four texts are the two headers and one row.
        AppDriver.waitUntil(() -> AppDriver.texts(second.findViewById(R.id.chart_report_table)).size() == 4);
        assertEquals(List.of("Object no", "Temperature", "20-12-2026 12:00", "28.5"),
                AppDriver.texts(second.findViewById(R.id.chart_report_table)));
        assertEquals("MH02XY9999/Bus", ((TextView) second.findViewById(R.id.chart_report_vehicle)).getText().toString());
        // Index 1 is the second visit's request; the first visit logged index 0.
        String request = stub.requests().get(1).toString();
        // Only the date part is checked; the time after the space depends on the zone in which the
        // range is formatted.
        assertTrue(request, request.contains("\"vehicle_id\":77") && request.contains("\"from_date\":\"2026-12-20 ")
                && request.contains("\"to_date\":\"2026-12-21 "));
    }
}
