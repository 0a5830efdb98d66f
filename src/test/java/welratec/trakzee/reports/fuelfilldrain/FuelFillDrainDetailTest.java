package welratec.trakzee.reports.fuelfilldrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eagleeye.gps.R;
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
import welratec.trakzee.models.FuelFillDrainSummaryItem;

@RunWith(RobolectricTestRunner.class)
public class FuelFillDrainDetailTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    private FuelFillDrainDetailActivity open(JsonObject data) {
        stub = AppDriver.serve(data.toString());
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelFillDrainSummaryItem row = new Gson().fromJson("{\"vehicleId\":302,\"vehicleNumber\":\"GJ05 CD 5678\"}",
                FuelFillDrainSummaryItem.class);
        Intent intent = new Intent().putExtra("FuelFillDrainSummaryData", row)
                .putExtra("from", 1772668800000L).putExtra("to", 1772841599000L);
        return Robolectric.buildActivity(FuelFillDrainDetailActivity.class, intent).setup().get();
    }

    private static JsonObject data() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))))
                .getAsJsonObject();
    }

    /** The texts of each table row, the header first. */
    private static List<List<String>> table(FuelFillDrainDetailActivity activity) {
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

    @Test
    public void showsTheEventsInTheReportsColumnsExportsThemAndOpensTheGraph() throws Exception {
        FuelFillDrainDetailActivity activity = open(data());
        AppDriver.waitUntil(() -> table(activity).size() == 4);
        // The columns come from the report's customization: the hidden one dropped, the rest in order.
        assertEquals("getReportCustomization", stub.requests().get(0).method);
        JsonObject columns = JsonParser.parseString(stub.requests().get(0).body).getAsJsonObject();
        assertEquals("2904", columns.get("report_id").getAsString());
        JsonObject body = JsonParser.parseString(stub.requests().get(1).body).getAsJsonObject();
        assertEquals(302, body.get("vehicle_id").getAsInt());
        assertEquals("06-03-2026", body.get("to_date").getAsString());
        assertEquals(List.of("Port Name", "Event", "Fuel (L)"), table(activity).get(0));
        assertEquals(List.of("05-03-2026 18:40", "Drain", "8.0"), table(activity).get(2));

        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "fuel_fill_drain_detail.csv").toPath());
        assertEquals(6, lines.size());
        assertTrue(lines.get(5), lines.get(5).contains("\"Fill\",\"08:05 am\",\"08:15 am\",\"30.0\",\"Adajan, Surat\""));

        shadowOf(activity).clickMenuItem(R.id.menu_chart);
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelFillDrainGraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals(302, graph.getIntExtra("vehicleId", 0));
        assertEquals("GJ05 CD 5678", graph.getStringExtra("vehicleNumber"));
        assertEquals(1772668800000L, graph.getLongExtra("from", 0));
    }

    @Test
    public void aRefusedColumnListShowsTheServersMessageAndLoadsNoEvents() throws Exception {
        JsonObject data = data();
        data.add("getReportCustomization", JsonParser.parseString("{\"result\":0,\"message\":\"No columns\"}"));
        FuelFillDrainDetailActivity activity = open(data);
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        assertTrue(AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("No columns"));
        assertEquals(1, stub.requests().size());
        assertEquals(0, table(activity).size());
    }
}
