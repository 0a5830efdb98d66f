/*
 * Exercises the engine temperature detail screen. It opens with a summary row and a time range,
 * fetches the readings from a backend stub, and shows them in a sortable table, in a
 * temperature-against-load chart inside a view pager, and in a CSV export. The canned JSON file is
 * both served to the stub and parsed for its engineTemperatureRow entry, which becomes the summary
 * row in the intent. Two helpers read the screen back: table() collects each row's texts, header
 * first, and chart() searches a view tree for the first line chart. Request checks use the stub's
 * log by index: request 0 carries the report id and request 1 is the readings call.
 */
package welratec.trakzee.reports.enginetemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.EngineTempretureSummaryModel;

@RunWith(RobolectricTestRunner.class)
public class EngineTemperatureDetailTest {
    /**
     * Null until a test serves data, hence the null check when stopping.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /** The texts of each table row, the header first. */
    private static List<List<String>> table(EngineTemperatureDetailActivity activity) {
        // The header is child 0 of these rows; children that are not text views are skipped, so
        // each inner list holds texts only.
        ViewGroup rows = activity.getBinding().panelTableView.fixTableLayout.getRows();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView) cells.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            out.add(cells);
        }
        return out;
    }

    /**
     * A depth-first search that returns the first LineChart found, or null when the tree holds
     * none; callers dereference the result directly.
     */
    private static LineChart chart(View view) {
        if (view instanceof LineChart) return (LineChart) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChart chart = chart(((ViewGroup) view).getChildAt(i));
                if (chart != null) return chart;
            }
        }
        return null;
    }

    @Test
    public void showsTheReadingsInTheReportsColumnsSortsGraphsAndExportsThem() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/engine-temperature.json"))))
                .getAsJsonObject();
        // The same file is served to the stub and parsed below for the summary row.
        stub = AppDriver.serve(data.toString());
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // The row comes from the file's engineTemperatureRow.data entry, and its vehicle id is
        // what the readings request is checked for.
        EngineTempretureSummaryModel row = new Gson().fromJson(data.getAsJsonObject("engineTemperatureRow").get("data"),
                EngineTempretureSummaryModel.class);
        Intent intent = new Intent().putExtra("EngineTemperatureData", row)
                .putExtra("from", 1772668800000L).putExtra("to", 1772841599000L);
        EngineTemperatureDetailActivity activity =
                Robolectric.buildActivity(EngineTemperatureDetailActivity.class, intent).setup().get();
        // Four rows are the header and three readings.
        AppDriver.waitUntil(() -> table(activity).size() == 4);

        // The first request sends 2679 as report_id; the readings are fetched by the second
        // request.
        assertEquals("2679", JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject().get("report_id").getAsString());
        String body = stub.requests().get(1).body;
        assertEquals("getEngineTemperatureReport", stub.requests().get(1).method);
        // The body is form-encoded, so the space and colons in the end time appear as %20 and %3A.
        org.junit.Assert.assertTrue(body, body.contains("vehicle_id=411") && body.contains("to_date=06-03-2026%2023%3A59%3A59"));
        // The columns in the server's order; the rows as sent.
        assertEquals(List.of("Time", "Load (%)", "Temperature (°C)"), table(activity).get(0));
        // Row 2 is the second reading in the order sent; the values keep their one-decimal text.
        assertEquals(List.of("05-03-2026 08:10", "60.0", "91.0"), table(activity).get(2));

        // A tap on the temperature header sorts by temperature, a second tap turns the order round.
        View temperatureHeader = ((ViewGroup) activity.getBinding().panelTableView.fixTableLayout.getRows().getChildAt(0)).getChildAt(4);
        temperatureHeader.performClick();
        // After one tap the first data row holds the lowest temperature, 78.0; after the second
        // tap it holds the highest, 91.0.
        assertEquals("78.0", table(activity).get(1).get(2));
        ((ViewGroup) activity.getBinding().panelTableView.fixTableLayout.getRows().getChildAt(0)).getChildAt(4).performClick();
        assertEquals("91.0", table(activity).get(1).get(2));

        // The first tab plots the temperature against the load, in load order.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment in the companion's list is the first tab, and its view holds the
        // chart.
        LineDataSet set = (LineDataSet) chart(EngineTemperatureDetailActivity.Companion.getAlFragment().get(0).getView())
                .getData().getDataSets().get(0);
        List<Entry> entries = set.getEntries();
        assertEquals(3, entries.size());
        // X is the load and Y the temperature: the first point, in load order, has load 20 and
        // temperature 78, and the third has 91.
        assertEquals(20f, entries.get(0).getX(), 0.01f);
        assertEquals(78f, entries.get(0).getY(), 0.01f);
        assertEquals(91f, entries.get(2).getY(), 0.01f);

        // The Excel menu item writes engine_temperature_detail.csv into the app's external
        // downloads directory.
        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "engine_temperature_detail.csv").toPath());
        // The title, the subtitle, the header, then the rows in the table's present order.
        assertEquals(lines.toString(), 6, lines.size());
        // Index 3 is the first data row, which after the second tap is the 91.0 reading; each
        // field is wrapped in double quotes.
        assertEquals("\"05-03-2026 08:10\",\"60.0\",\"91.0\"", lines.get(3));
    }

    private EngineTemperatureDetailActivity open(String row) {
        // Both visits in the second test use this fixed range.
        Intent intent = new Intent().putExtra("EngineTemperatureData", new Gson().fromJson(row, EngineTempretureSummaryModel.class))
                .putExtra("from", 1773144000000L).putExtra("to", 1773230400000L);
        return Robolectric.buildActivity(EngineTemperatureDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSecondVehicleGetsItsOwnReadingsAndAnEmptyReplyAnEmptyTable() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/engine-temperature.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // A minimal row: only the vehicle id, the object number used as the title, and the
        // redirect screen id.
        String row = "{\"vehicleId\":512,\"objectNumber\":\"MH14 GH 5120\",\"redirectScreenId\":\"2679\"}";
        // Set before opening, this reply is what the second vehicle's table shows.
        stub.put("getEngineTemperatureReport", "{\"result\":1,\"data\":{\"reportGraphData\":[{\"time\":\"10-03-2026 12:00\","
                + "\"timeMilli\":1773144000000,\"load\":55.0,\"temperature\":88.0}]}}");
        EngineTemperatureDetailActivity second = open(row);
        AppDriver.waitUntil(() -> table(second).size() == 2);
        assertEquals(List.of("10-03-2026 12:00", "55.0", "88.0"), table(second).get(1));
        // The action bar title is the row's object number.
        assertEquals("MH14 GH 5120", second.getSupportActionBar().getTitle().toString());
        // Noon to noon the next day: the same dates in any time zone.
        String body = stub.requests().get(1).body;
        assertTrue(body, body.contains("vehicle_id=512") && body.contains("from_date=10-03-2026") && body.contains("to_date=11-03-2026"));

        // A reply with no data: the table keeps its header alone, the graph page (a new visit's) its title and no chart.
        stub.put("getEngineTemperatureReport", "{\"result\":0,\"message\":\"No data found\"}");
        EngineTemperatureDetailActivity empty = open(row);
        // The wait uses the graph page's title, because an empty table gives no row count to wait
        // for.
        AppDriver.waitUntil(() -> AppDriver.texts(empty.getBinding().viewPager).contains("Temperature vs Load"));
        assertEquals(List.of(List.of("Time", "Load (%)", "Temperature (°C)")), table(empty));
        // The chart view exists but holds no data.
        assertEquals(null, chart(empty.getBinding().viewPager).getData());
    }
}
