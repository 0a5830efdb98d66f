/*
 * Tests the battery usage screen, which gets its widget data, vehicle id and number as intent
 * extras, while a BackendStub serves either a data file or an inline reply. The usage chart and
 * labels come from the intent and are ready right after setup. The level chart fills only after
 * the getBatteryLevelChartData reply is handled, so the tests wait for it. One test covers a full
 * data set, and the other covers an empty usage chart and a failed level call.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.WidgetTooltipData;

/** The battery usage screen, opened as the vehicle screen's battery widget opens it. */
@RunWith(RobolectricTestRunner.class)
public class BatteryUsageActivityTest {
    /**
     * Kept in a field so the After method can stop the server that each test starts.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        // Stays null if a test fails before serve returns.
        if (stub != null) {
            stub.stop();
        }
    }

    private static String data() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data/vehicle.json")));
    }

    /**
     * The widget JSON is parsed by Gson into a WidgetTooltipData extra; vehicle id 101 is the
     * value that the level request body must carry.
     */
    private static BatteryUsageActivity open(String widgetJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryUsageActivity.class)
                .putExtra("tooltipWidgetData", new Gson().fromJson(widgetJson, WidgetTooltipData.class))
                .putExtra("vehicle_id", 101)
                .putExtra("vehicle_number", "GJ01AB1234");
        return Robolectric.buildActivity(BatteryUsageActivity.class, intent).setup().get();
    }

    /**
     * Collects the y value of each entry in index order, so a whole data set can be compared with
     * a list.
     */
    private static List<Float> ys(IDataSet<? extends Entry> set) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }

    @Test
    public void showsTheWidgetsRunningAndIdleAndTheServersLevelsWithEachChargingStartMarked() throws Exception {
        String all = data();
        stub = AppDriver.serve(all);
        // Passes the "data" member of batteryUsageWidget from the same file the server serves.
        BatteryUsageActivity screen = open(JsonParser.parseString(all).getAsJsonObject()
                .getAsJsonObject("batteryUsageWidget").get("data").toString());
        assertEquals("Battery usage", screen.getBinding().tvWidgetTitle.getText().toString());
        // These assertions come before any waitUntil, so the titles and totals are filled from the
        // intent alone.
        assertEquals("5.5 h", screen.getBinding().tvRunningValue.getText().toString());
        assertEquals("1.5 h", screen.getBinding().tvIdleValue.getText().toString());
        assertEquals("Hours", screen.getBinding().tvUsageYLabel.getText().toString());
        assertEquals(View.GONE, screen.getBinding().tvNoData.getVisibility());
        IDataSet<BarEntry> usage = screen.getBinding().chartBatteryUsage.getData().getDataSets().get(0);
        // Each stacked bar holds two values. The first values, 3 and 2.5, add up to the 5.5 h
        // running total above, and the second values, 1 and 0.5, to the 1.5 h idle total.
        assertArrayEquals(new float[]{3f, 1f}, usage.getEntryForIndex(0).getYVals(), 0f);
        assertArrayEquals(new float[]{2.5f, 0.5f}, usage.getEntryForIndex(1).getYVals(), 0f);

        // The level chart has no data until the server reply is handled.
        AppDriver.waitUntil(() -> screen.getBinding().chartBatteryLevel.getData() != null);
        // The level call is the first request the server recorded, and its body carries the
        // vehicle id from the intent extra.
        assertEquals("getBatteryLevelChartData", stub.requests().get(0).method);
        assertTrue(stub.requests().get(0).body.contains("\"vehicle_id\":101"));
        assertEquals("Battery (%)", screen.getBinding().tvBatteryYLabel.getText().toString());
        // A zero bar with the charging band's start goes before 78.
        CombinedData level = screen.getBinding().chartBatteryLevel.getData();
        // Six bars result.
        assertEquals(List.of(80f, 76f, 0f, 78f, 85f, 83f), ys(level.getBarData().getDataSets().get(0)));
        IDataSet<? extends Entry> band = level.getLineData().getDataSets().get(0);
        // The band is at 100 for the three entries from index 2 and at 0 elsewhere.
        assertEquals(List.of(0f, 0f, 100f, 100f, 100f, 0f), ys(band));
        // The band's first 100 entry sits at x 2.5, and only that entry carries the start icon;
        // the next one has none.
        assertEquals(2.5f, band.getEntryForIndex(2).getX(), 0f);
        assertNotNull(band.getEntryForIndex(2).getIcon());
        assertNull(band.getEntryForIndex(3).getIcon());

        MarkerView marker = (MarkerView) screen.getBinding().chartBatteryLevel.getMarker();
        // The marker is refreshed for bar 4 (value 85) with a highlight at x 4, y 85, and its
        // value text shows "85".
        marker.refreshContent(level.getBarData().getDataSets().get(0).getEntryForIndex(4), new Highlight(4f, 85f, 0, 0));
        assertEquals("85", ((TextView) marker.findViewById(R.id.tvValue)).getText().toString());

        // The back icon finishes the screen.
        screen.getBinding().ivBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyUsageChartSaysThereIsNoDataAndAFailedCallShowsTheServersMessage() {
        // The only reply served is a level call with result 0 and a message.
        stub = AppDriver.serve("{\"getBatteryLevelChartData\":{\"result\":0,\"message\":\"No battery readings\"}}");
        // The widget has an empty chart_data list.
        BatteryUsageActivity screen = open("{\"label\":\"Battery usage\",\"widgets\":["
                + "{\"key_item\":\"battery_chart\",\"y_label\":\"Hours\",\"chart_data\":[]}]}");
        // The no-data text shows at once, in place of the usage chart.
        assertEquals(View.VISIBLE, screen.getBinding().tvNoData.getVisibility());
        assertEquals(View.GONE, screen.getBinding().chartBatteryUsage.getVisibility());

        // latestDialog skips dialogs that are already closed, so this waits for an open dialog
        // whose visible texts include the server's message.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("No battery readings"));
        // After the failed call the level chart still has no data.
        assertNull(screen.getBinding().chartBatteryLevel.getData());
    }
}
