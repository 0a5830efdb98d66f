/*
 * Covers a vehicle's state-of-charge, tyre-pressure, widget-detail and OBD screens, each started
 * with the extras it expects. Screens that fetch data point at a stub serving the vehicle.json
 * fixture or an inline reply, and the tests wait for a view to change before asserting. rows()
 * lays a RecyclerView out at a fixed size and joins each child's texts into one string, so whole
 * rows can be compared at once. Some tests call stub.put to change one method's reply before
 * opening the screen a second time.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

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
import viewmodel.TooltipViewModel;
import welratec.trakzee.main.healthissue.ErrorCodeListActivity;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.WidgetTooltipData;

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

    /**
     * Maps a JSON literal onto TooltipBean, so each screen gets the same kind of extra the app
     * passes it.
     */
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
        // When readings are present, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, soc.getBinding().emptyLayout.emptyView.getVisibility());

        // An empty tooltip with no title extra makes the empty view visible.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SOCActivity.class)
                .putExtra("SOCItem", tooltip("{}"));
        SOCActivity empty = Robolectric.buildActivity(SOCActivity.class, none).setup().get();
        assertEquals(View.VISIBLE, empty.getBinding().emptyLayout.emptyView.getVisibility());
    }

    /**
     * Reads the fixture whose entries answer getTpmsTabData and getEngineParameter in the tests
     * below.
     */
    private static String data() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data/vehicle.json")));
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views to read. 1080 by 4000
     * is tall enough for every row these tests expect. Each row's texts are joined with single
     * spaces, so label, pressure and temperature views read as "Front left 32 psi 31 °C".
     */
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
        // The int vehicleId extra is expected to appear in the request body as vehicle_id 101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPMSActivity.class).putExtra("vehicleId", 101);
        return Robolectric.buildActivity(TPMSActivity.class, intent).setup().get();
    }

    @Test
    public void tpmsListsTheMountedWheelsAndCardsForAllAndATapOpensTheSheet() throws Exception {
        stub = AppDriver.serve(data());
        TPMSActivity tpms = openTpms();
        // Waits for the wheel adapter to fill, because the reply is handled after setup returns.
        AppDriver.waitUntil(() -> tpms.getBinding().rvWheels.getAdapter().getItemCount() > 0);
        assertEquals("getTpmsTabData", stub.requests().get(0).method);
        assertTrue(stub.requests().get(0).body.contains("\"vehicle_id\":101"));
        assertEquals(List.of("Front left 32 psi 31 °C", "Front right 24 psi 33 °C", "Rear left 33 psi 30 °C",
                "Rear right 32 psi 30 °C"), rows(tpms.getBinding().rvWheels));
        // The sheet's card list holds 5 items, while the wheel list shows 4 rows.
        assertEquals(5, tpms.getBinding().tpmsSheet.rvTpmsCards.getAdapter().getItemCount());
        assertEquals(View.GONE, tpms.getBinding().tpmsEmpty.getRoot().getVisibility());

        // Tapping the second wheel, front right at 24 psi, expands the bottom sheet. Its card row
        // then includes a low-pressure label.
        tpms.getBinding().rvWheels.getChildAt(1).performClick();
        AppDriver.waitUntil(() -> BottomSheetBehavior.from(tpms.getBinding().tpmsSheet.getRoot()).getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(rows(tpms.getBinding().tpmsSheet.rvTpmsCards).contains("Front right Pressure 24 psi · Temperature 33 °C Low pressure"));
        tpms.getBinding().ivClose.performClick();
        assertTrue(tpms.isFinishing());
    }

    @Test
    public void tpmsWithoutWheelsSaysSoAndAFailedCallSaysItFailed() throws Exception {
        // An empty tpms_wheels array shows the empty layout and leaves the wheel adapter at zero.
        stub = AppDriver.serve("{\"getTpmsTabData\":{\"result\":1,\"data\":{\"tpms_wheels\":[]}}}");
        TPMSActivity empty = openTpms();
        AppDriver.waitUntil(() -> empty.getBinding().tpmsEmpty.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, empty.getBinding().rvWheels.getAdapter().getItemCount());

        // put replaces the reply on the running stub, so the second screen receives result 0. The
        // app then shows its own generic failure toast rather than the server's message.
        stub.put("getTpmsTabData", "{\"result\":0,\"message\":\"No device\"}");
        openTpms();
        AppDriver.waitUntil(() -> "Oops! Something went wrong on the server".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * This screen reads the id from a vehicle_id extra, unlike the vehicleId key the TPMS screen
     * uses.
     */
    private static TooltipWidgetDetailActivity openWidget(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TooltipWidgetDetailActivity.class)
                .putExtra("tooltipWidgetData", new Gson().fromJson(json, WidgetTooltipData.class))
                .putExtra("vehicle_id", 101);
        return Robolectric.buildActivity(TooltipWidgetDetailActivity.class, intent).setup().get();
    }

    @Test
    public void widgetDetailShowsTheWidgetItsStatusAndReadings() {
        // widget_status_value 3 yields the alert icon and 1 the good icon, as the two cases here
        // check. A unit, when present, is appended after the value in the row.
        TooltipWidgetDetailActivity widget = openWidget("{\"label\":\"Network parameters\",\"category_id\":72,"
                + "\"widget_status_value\":3,\"widgets\":[{\"label\":\"Signal\",\"value\":\"18\",\"unit\":\"dBm\"},"
                + "{\"label\":\"Operator\",\"value\":\"Vodafone\"}]}");
        assertEquals("Network parameters", widget.getBinding().tvLabel.getText().toString());
        assertEquals(List.of("Signal 18 dBm", "Operator Vodafone"), rows(widget.getBinding().rvWidgets));
        assertEquals(R.drawable.ic_widget_alert,
                org.robolectric.Shadows.shadowOf(widget.getBinding().ivWidgetIcon.getDrawable()).getCreatedFromResId());
        widget.getBinding().ivClose.performClick();
        assertTrue(widget.isFinishing());

        // With no widgets array the list is simply empty.
        TooltipWidgetDetailActivity empty = openWidget("{\"label\":\"Driver\",\"widget_status_value\":1}");
        assertEquals(0, empty.getBinding().rvWidgets.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_widget_good,
                org.robolectric.Shadows.shadowOf(empty.getBinding().ivWidgetIcon.getDrawable()).getCreatedFromResId());
    }

    private static OBDParameterActivity openObd() throws Exception {
        // The OBD screen gets the vehicle id from the tooltip's vehicle_info rather than from a
        // separate extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OBDParameterActivity.class)
                .putExtra("ObdParameterItem", tooltip("{\"vehicle_info\":{\"vehicle_id\":101}}"))
                .putExtra("ObdParameterTitle", "Engine");
        return Robolectric.buildActivity(OBDParameterActivity.class, intent).setup().get();
    }

    @Test
    public void obdListsTheParametersAndHealthIssuesAndTickedRowsBecomeTheCodeFilter() throws Exception {
        stub = AppDriver.serve(data());
        OBDParameterActivity obd = openObd();
        // The health-issue card becomes visible once a reply that reports errors has been handled.
        AppDriver.waitUntil(() -> obd.getBinding().healthIssueCard.getVisibility() == View.VISIBLE);
        assertEquals("getEngineParameter", stub.requests().get(0).method);
        assertTrue(stub.requests().get(0).body.contains("\"vehicle_id\":101"));
        assertEquals("2", obd.getBinding().tvTotalErrors.getText().toString());
        assertNull("the loader is not left showing", AppDriver.latestDialog());
        assertEquals(List.of("Engine speed 1850 rpm", "Coolant temperature 88 °C", "Manifold pressure 35 kPa"),
                rows(obd.getBinding().rvObdParameters));
        assertEquals(2, obd.getBinding().rvObdIcons.getAdapter().getItemCount());

        // Ticking the first and third rows builds the filter from their codes in list order,
        // joined by a comma, so RPM and MAP give "RPM,MAP".
        obd.getBinding().rvObdParameters.getChildAt(0).findViewById(R.id.cb_obd_parameter).performClick();
        obd.getBinding().rvObdParameters.getChildAt(2).findViewById(R.id.cb_obd_parameter).performClick();
        // A ViewModelProvider on the activity returns the same instance the screen itself uses.
        TooltipViewModel viewModel = new androidx.lifecycle.ViewModelProvider(obd).get(TooltipViewModel.class);
        assertEquals("RPM,MAP", viewModel.getCodeFilter().getValue());

        // The card starts the error-code list. Building that intent into an activity shows the
        // fixture's two codes.
        obd.getBinding().healthIssueCard.performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(obd).getNextStartedActivity();
        ErrorCodeListActivity codes = Robolectric.buildActivity(ErrorCodeListActivity.class, opened).setup().get();
        assertEquals(List.of("P0300 Random misfire detected", "P0171 System too lean"), rows(codes.getBinding().recyclerView));
    }

    @Test
    public void obdWithoutErrorsOrIconsHidesThemAndAFailedCallHidesTheCard() throws Exception {
        // A total of 0 and no icon data hide both the icon list and the health-issue card.
        stub = AppDriver.serve("{\"getEngineParameter\":{\"result\":1,\"data\":{\"health_issue\":{\"total\":0},"
                + "\"obd_data\":[{\"code\":\"RPM\",\"name\":\"Engine speed\",\"value\":\"900\",\"unit\":\"rpm\"}]}}}");
        OBDParameterActivity quiet = openObd();
        AppDriver.waitUntil(() -> quiet.getBinding().rvObdIcons.getVisibility() == View.GONE);
        assertEquals(View.GONE, quiet.getBinding().healthIssueCard.getVisibility());
        assertEquals(List.of("Engine speed 900 rpm"), rows(quiet.getBinding().rvObdParameters));

        // A reply that is not JSON makes the call fail, and the whole health-issue group is then
        // hidden.
        stub.put("getEngineParameter", "not json");
        OBDParameterActivity failed = openObd();
        AppDriver.waitUntil(() -> failed.getBinding().healthIssueGroup.getVisibility() == View.GONE);
        assertEquals(View.GONE, failed.getBinding().healthIssueCard.getVisibility());
    }
}
