package welratec.trakzee.reports.fuelevent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.google.gson.Gson;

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
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.FuelEventSummaryItem;

@RunWith(RobolectricTestRunner.class)
public class FuelEventDetailTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    private static ViewGroup rows(FuelEventDetail activity) {
        return activity.binding.panelTableView.fixTableLayout.getRows();
    }

    /** The action cell of each table row under the header. */
    private static List<String> actions(FuelEventDetail activity) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < rows(activity).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) rows(activity).getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheEventsSortsOpensTheMapAndExports() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        FuelEventSummaryItem row = new Gson().fromJson("{\"vehicleId\":301,\"vehicleNo\":\"GJ01 AB 1234\"}",
                FuelEventSummaryItem.class);
        Intent intent = new Intent().putExtra("fuelEventSummaryData", row)
                .putExtra("from", 1772668800000L).putExtra("to", 1772755199000L);
        FuelEventDetail activity = Robolectric.buildActivity(FuelEventDetail.class, intent).setup().get();
        AppDriver.waitUntil(() -> actions(activity).size() == 2);
        assertEquals(List.of("Fill", "Drain"), actions(activity));
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("getFuelEventDetailData", request.method);
        assertEquals("301", request.fields.get("vehicle_id"));
        assertEquals("Open", request.fields.get("Action"));
        assertEquals(List.of("from_date", "to_date"), List.of("from_date", "to_date").stream()
                .filter(key -> request.fields.get(key).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d")).toList());

        // The difference column sorts numerically: the drain (-38) comes first.
        ((ViewGroup) rows(activity).getChildAt(0)).getChildAt(16).performClick();
        assertEquals(List.of("Drain", "Fill"), actions(activity));

        // A tapped row opens its map with the event and the vehicle.
        ((ViewGroup) rows(activity).getChildAt(2)).getChildAt(4).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelEventMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Fill", ((FuelEventDetailItem) map.getSerializableExtra("fuelEventDetailData")).getAction());
        assertEquals(301, map.getIntExtra("vehicleId", 0));
        assertEquals("GJ01 AB 1234", map.getStringExtra("vehicleNo"));

        shadowOf(activity).clickMenuItem(R.id.menu_excel);
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOWNLOADS), "fuel_event_detail.csv").toPath());
        assertEquals("\"Drain\",\"05-03-2026 22:47:05\",\"NH 48, Kamrej\",\"80.0\",\"61.0\",\"-19.0\",\"160.0\",\"122.0\",\"-38.0\"",
                lines.get(3));
    }
}
