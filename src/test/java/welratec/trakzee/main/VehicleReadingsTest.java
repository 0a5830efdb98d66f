package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.TooltipBean;

/** One vehicle's readings screens, opened as the vehicle screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class VehicleReadingsTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    private static TooltipBean tooltip(String json) {
        return new Gson().fromJson(json, TooltipBean.class);
    }

    @Test
    public void socListsTheTooltipsReadingsOrSaysThereAreNone() {
        stub = AppDriver.serve("{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SOCActivity.class)
                .putExtra("SOCItem", tooltip("{\"soc_data\":[{\"label\":\"Battery\",\"value\":\"82 %\"},"
                        + "{\"label\":\"Range\",\"value\":\"140 km\"}]}"))
                .putExtra("SOCTitle", "State of charge");
        SOCActivity soc = Robolectric.buildActivity(SOCActivity.class, intent).setup().get();
        List<String> texts = AppDriver.texts(soc.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("State of charge", "Battery", "82 %", "Range", "140 km")));
        assertEquals(View.INVISIBLE, soc.getBinding().emptyLayout.emptyView.getVisibility());

        Intent none = new Intent(RuntimeEnvironment.getApplication(), SOCActivity.class)
                .putExtra("SOCItem", tooltip("{}"));
        SOCActivity empty = Robolectric.buildActivity(SOCActivity.class, none).setup().get();
        assertEquals(View.VISIBLE, empty.getBinding().emptyLayout.emptyView.getVisibility());
    }

    private static String data() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data/vehicle.json")));
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.join(" ", AppDriver.texts(list.getChildAt(i))));
        }
        return texts;
    }

    private static TPMSActivity openTpms() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPMSActivity.class).putExtra("vehicleId", 101);
        return Robolectric.buildActivity(TPMSActivity.class, intent).setup().get();
    }

    @Test
    public void tpmsListsTheMountedWheelsAndCardsForAllAndATapOpensTheSheet() throws Exception {
        stub = AppDriver.serve(data());
        TPMSActivity tpms = openTpms();
        AppDriver.waitUntil(() -> tpms.getBinding().f.getAdapter().getItemCount() > 0);
        assertEquals("getTpmsTabData", stub.requests().get(0).method);
        assertTrue(stub.requests().get(0).body.contains("\"vehicle_id\":101"));
        assertEquals(List.of("Front left 32 psi 31 °C", "Front right 24 psi 33 °C", "Rear left 33 psi 30 °C",
                "Rear right 32 psi 30 °C"), rows(tpms.getBinding().f));
        assertEquals(5, tpms.getBinding().e.e.getAdapter().getItemCount());
        assertEquals(View.GONE, tpms.getBinding().d.getRoot().getVisibility());

        tpms.getBinding().f.getChildAt(1).performClick();
        AppDriver.waitUntil(() -> BottomSheetBehavior.from(tpms.getBinding().e.d).getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(rows(tpms.getBinding().e.e).contains("Front right Pressure 24 psi · Temperature 33 °C Low pressure"));
        tpms.getBinding().b.performClick();
        assertTrue(tpms.isFinishing());
    }

    @Test
    public void tpmsWithoutWheelsSaysSoAndAFailedCallSaysItFailed() throws Exception {
        stub = AppDriver.serve("{\"getTpmsTabData\":{\"result\":1,\"data\":{\"tpms_wheels\":[]}}}");
        TPMSActivity empty = openTpms();
        AppDriver.waitUntil(() -> empty.getBinding().d.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, empty.getBinding().f.getAdapter().getItemCount());

        stub.put("getTpmsTabData", "{\"result\":0,\"message\":\"No device\"}");
        openTpms();
        AppDriver.waitUntil(() -> "Oops! Something went wrong on the server".equals(ShadowToast.getTextOfLatestToast()));
    }
}
