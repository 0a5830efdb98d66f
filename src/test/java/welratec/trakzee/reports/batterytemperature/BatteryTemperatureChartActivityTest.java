package welratec.trakzee.reports.batterytemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    private BatteryTemperatureChartActivity open() {
        int asked = stub.requests().size();
        Intent intent = new Intent().putExtra("vehicleId", 42).putExtra("vehicleNo", "GJ01AB1234/Truck")
                .putExtra("from", 1797552000000L).putExtra("to", 1797638399000L);
        BatteryTemperatureChartActivity activity = Robolectric.buildActivity(BatteryTemperatureChartActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> stub.requests().size() > asked);
        return activity;
    }

    @Test
    public void chartsAndTablesTheVehiclesReadingsOfTheRange() throws IOException {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        BatteryTemperatureChartActivity activity = open();
        AppDriver.waitUntil(() -> AppDriver.texts(activity.findViewById(R.id.chart_report_table)).size() == 8);
        assertEquals(List.of("Object no", "Temperature", "18-12-2026 08:00", "31.5", "18-12-2026 09:00", "36.0",
                "18-12-2026 10:00", "42.25"), AppDriver.texts(activity.findViewById(R.id.chart_report_table)));
        LineDataSet line = (LineDataSet) ((LineChartView) activity.getChartView()).getChart().getData().getDataSets().get(0);
        assertEquals(List.of(31.5f, 36.0f, 42.25f), line.getEntries().stream().map(Entry::getY).collect(Collectors.toList()));
        String request = stub.requests().get(0).toString();
        assertTrue(request, request.contains("\"vehicle_id\":42")
                && request.contains("\"ScreenId\":\"3511\""));

        stub.put("getBatteryTemperatureReport", "{\"result\":1,\"data\":[]}");
        BatteryTemperatureChartActivity empty = open();
        AppDriver.waitUntil(() -> empty.findViewById(R.id.chart_report_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.chart_report_no_data).getVisibility());
        assertEquals(List.of("Object no", "Temperature"), AppDriver.texts(empty.findViewById(R.id.chart_report_table)));
    }
}
