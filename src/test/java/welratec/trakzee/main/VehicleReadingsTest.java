package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
