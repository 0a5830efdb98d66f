/*
 * Drives the single vehicle screen from a JSON fixture file whose top-level keys are API method
 * names and whose liveVehicle.data is the list entry the screen opens with. A fresh BackendStub
 * serves that fixture for each test. Tests tap the tooltip's buttons, the playback button or the
 * menu, then check the map through describeMap(), the tooltip texts, dialogs, started intents and
 * the requests the stub recorded, MQTT subscriptions among them. Periodic tooltip reads are driven
 * by advancing the paused main looper five seconds at a time, and the follow manager on
 * VTSApplication carries state between screens within a test.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/** The single vehicle screen, on stubs/data/single-vehicle.json. */
@RunWith(RobolectricTestRunner.class)
public class SingleVehicleActivityTest {
    /**
     * Read once when the class loads; a missing file becomes an IllegalStateException there and
     * fails every test in the class.
     */
    private static final String DATA = read();
    private BackendStub stub;

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static String read() {
        try {
            // The path is resolved against the working directory of the test run.
            return new String(Files.readAllBytes(Paths.get("stubs/data/single-vehicle.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Parses DATA anew on each call, so edits to the returned tree never change what later calls
     * see.
     */
    private static JsonObject data() {
        return JsonParser.parseString(DATA).getAsJsonObject();
    }

    /** Opens the screen as the live tracking list does, and waits for the vehicle's tooltip. */
    private SingleVehicleActivity open() {
        // Opens with the fixture's liveVehicle.data entry, vehicle 101.
        return open(data().getAsJsonObject("liveVehicle").get("data").toString());
    }

    private SingleVehicleActivity open(String vehicle) {
        // The JSON becomes the LiveTrackingModel extra the screen reads as openTooltipModel.
        LiveTrackingModel model = new Gson().fromJson(vehicle, LiveTrackingModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", model);
        SingleVehicleActivity screen = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup().get();
        // Waits for the tooltip's address; the second vehicle's screen passes this wait too
        // because its copied reply keeps the fixture's address.
        AppDriver.waitUntil(() -> "Ashram Road, Ahmedabad".equals(screen.getBinding().layoutTooltip.tvLocation.getText().toString()));
        return screen;
    }

    /** Opens the screen for vehicle 202, MH12 CD 5678 at (18.52, 73.85), which the server then answers for. */
    private SingleVehicleActivity openSecondVehicle() {
        // Copies the fixture's tooltip reply and changes only id, name and position, so every
        // other field stays as in the fixture.
        JsonObject other = data().getAsJsonObject("getVehicleToolTipDataForMobile").deepCopy();
        JsonObject otherInfo = other.getAsJsonObject("data").getAsJsonObject("vehicle_info");
        otherInfo.addProperty("vehicle_id", 202);
        otherInfo.addProperty("vehicle_name", "MH12 CD 5678");
        otherInfo.addProperty("lat", 18.52);
        otherInfo.addProperty("lng", 73.85);
        // Installed before the screen opens, so its first tooltip read already answers for vehicle
        // 202.
        stub.put("getVehicleToolTipDataForMobile", other.toString());
        // The list entry names its longitude lon, while the tooltip reply uses lng.
        return open("{\"vehicle_id\":202,\"vehicle_number\":\"MH12 CD 5678\",\"vehicle_status\":\"stop\",\"lat\":18.52,\"lon\":73.85}");
    }

    private long count(String method) {
        // Counts the recorded requests of one method over the whole test so far.
        return stub.requests().stream().filter(r -> method.equals(r.method)).count();
    }

    /**
     * Returns the most recent request of that method, or null when none was sent, which the trip
     * test asserts.
     */
    private BackendStub.Request lastRequest(String method) {
        BackendStub.Request last = null;
        for (BackendStub.Request request : stub.requests()) {
            if (method.equals(request.method)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Clicks a view inside the dialog, then calls waitUntil with a condition that is already true
     * before the caller checks the outcome.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppDriver.waitUntil(() -> true);
    }

    @Test
    public void showsTheVehicleAndMovesItOnEachUpdate() throws InterruptedException {
        // commit() writes the flag synchronously, before the screen reads it while being created.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putBoolean("mqtt_enabled", true).commit();
        SingleVehicleActivity screen = open();
        assertEquals("GJ01 AB 1234", screen.getBinding().layoutTooltip.tvVehicleName.getText().toString());
        // The regex keeps only the digits after "vehicle_id": in the JSON body, showing the first
        // tooltip read was for vehicle 101.
        assertEquals("101", lastRequest("getVehicleToolTipDataForMobile").body.replaceAll(".*\"vehicle_id\":(\\d+).*", "$1"));

        // MQTT on: the live feed subscribes to this vehicle, and each message of the broker moves it at
        // once, with the tooltip's other data kept
        AppDriver.waitUntil(() -> screen.describeMap().contains("marker lat/lng: (23.029000,72.578100)"));
        // The stub logs the subscription as a request whose method is MQTT SUBSCRIBE and whose
        // body is the topic.
        assertEquals("vehicle/101", lastRequest("MQTT SUBSCRIBE").body);
        assertEquals("stop", screen.getBinding().layoutTooltip.tvVehicleStatus.getText().toString());
        assertEquals("4.0 Km/h", screen.getBinding().layoutTooltip.tvSpeed.getText().toString());
        assertEquals("Ashram Road, Ahmedabad", screen.getBinding().layoutTooltip.tvLocation.getText().toString());
        // a reading of the timer older than the live messages keeps the live place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppDriver.waitUntil(() -> "0.0 Km/h".equals(screen.getBinding().layoutTooltip.tvSpeed.getText().toString()));
        assertTrue(screen.describeMap(), screen.describeMap().contains("marker lat/lng: (23.029000,72.578100)"));

        // a newer reading finds the vehicle elsewhere: the marker goes there with a line from the last fix
        JsonObject reply = data().getAsJsonObject("getVehicleToolTipDataForMobile").deepCopy();
        JsonObject info = reply.getAsJsonObject("data").getAsJsonObject("vehicle_info");
        info.addProperty("lat", 23.03);
        info.addProperty("vehicle_status", "running");
        info.addProperty("data_received_millis_utc", 1797585300000L);
        stub.put("getVehicleToolTipDataForMobile", reply.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppDriver.waitUntil(() -> screen.describeMap().contains("marker lat/lng: (23.030000,72.571400)"));
        String map = screen.describeMap();
        // The move draws a polyline and leaves no marker at the old live position.
        assertTrue(map, map.contains("polyline"));
        assertTrue(map, !map.contains("marker lat/lng: (23.029000,72.578100)"));
        assertEquals("running", screen.getBinding().layoutTooltip.tvVehicleStatus.getText().toString());
        // A running vehicle hides the parking button.
        assertEquals(View.GONE, screen.getBinding().layoutTooltip.btnParking.getVisibility());
        // the same reading again keeps the vehicle there
        long reads = stub.requests().stream().filter(r -> "getVehicleToolTipDataForMobile".equals(r.method)).count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppDriver.waitUntil(() -> stub.requests().stream().filter(r -> "getVehicleToolTipDataForMobile".equals(r.method)).count() > reads);
        // The sleep gives the reply time to be handled after the request is recorded, before the
        // map is checked.
        Thread.sleep(500);
        AppDriver.waitUntil(() -> true);
        assertTrue(screen.describeMap(), screen.describeMap().contains("marker lat/lng: (23.030000,72.571400)"));

        // another vehicle gives its own screen: its request, its name and its place on the map
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putBoolean("mqtt_enabled", false).commit();
        SingleVehicleActivity second = openSecondVehicle();
        assertEquals("MH12 CD 5678", second.getBinding().layoutTooltip.tvVehicleName.getText().toString());
        assertEquals("202", lastRequest("getVehicleToolTipDataForMobile").body.replaceAll(".*\"vehicle_id\":(\\d+).*", "$1"));
        assertTrue(second.describeMap(), second.describeMap().contains("marker lat/lng: (18.520000,73.850000)"));
    }

    @Test
    public void withMqttOffNoLiveFeedConnects() throws InterruptedException {
        SingleVehicleActivity screen = open();
        // Waits a second of real time so any MQTT connection attempt would have shown up among the
        // requests.
        Thread.sleep(1000);
        assertTrue(stub.requests().toString(), stub.requests().stream().noneMatch(r -> String.valueOf(r.method).startsWith("MQTT")));
        // Without live messages the marker sits at the fixture tooltip's position (23.0225,
        // 72.5714).
        assertTrue(screen.describeMap(), screen.describeMap().contains("marker lat/lng: (23.022500,72.571400)"));
    }

    @Test
    public void parkingTogglesWithTheServersAnswer() throws InterruptedException {
        SingleVehicleActivity screen = open();
        // Each tap sends setParking with the opposite mode; the button text changes only after the
        // reply.
        screen.getBinding().layoutTooltip.btnParking.performClick();
        AppDriver.waitUntil(() -> "Parking mode on".equals(screen.getBinding().layoutTooltip.btnParking.getText().toString()));
        assertTrue(lastRequest("setParking").body, lastRequest("setParking").body.contains("\"parking_mode\":1"));
        screen.getBinding().layoutTooltip.btnParking.performClick();
        AppDriver.waitUntil(() -> "Parking mode off".equals(screen.getBinding().layoutTooltip.btnParking.getText().toString()));
        assertTrue(lastRequest("setParking").body, lastRequest("setParking").body.contains("\"parking_mode\":0"));

        // A refused change leaves the parking state as it was.
        stub.put("setParking", "{\"result\":0,\"message\":\"Refused\"}");
        screen.getBinding().layoutTooltip.btnParking.performClick();
        // Waits until the third setParking is recorded, then sleeps so the refused reply is
        // handled before the text is checked.
        AppDriver.waitUntil(() -> stub.requests().stream().filter(r -> "setParking".equals(r.method)).count() == 3);
        Thread.sleep(500);
        AppDriver.waitUntil(() -> true);
        assertEquals("Parking mode off", screen.getBinding().layoutTooltip.btnParking.getText().toString());
    }

    @Test
    public void tripClassificationStartsATripThenEndsItWithItsId() {
        SingleVehicleActivity screen = open();
        screen.getBinding().layoutTooltip.btnTripClassification.performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null && AppDriver.latestDialog().findViewById(R.id.btnStartTrip) != null);
        Dialog start = AppDriver.latestDialog();
        // a trip needs a name
        tap(start, R.id.btnStartTrip);
        assertEquals("Please enter the trip name", ShadowToast.getTextOfLatestToast());
        // The empty name is refused before any startTripClassification request.
        assertNull(lastRequest("startTripClassification"));
        ((android.widget.EditText) start.findViewById(R.id.etTripName)).setText("Client visit");
        // Chooses the business type, which the detail dialog later shows as "Business".
        tap(start, R.id.rbBusiness);
        tap(start, R.id.btnStartTrip);
        AppDriver.waitUntil(() -> !start.isShowing());
        assertEquals("Client visit", lastRequest("startTripClassification").fields.get("trip_name"));
        // trip_status 1 marks the start request.
        assertEquals("1", lastRequest("startTripClassification").fields.get("trip_status"));

        // the server now has the trip: the same button asks to end it, and the end sends the trip's id
        stub.put("getCurrentTrip", "{\"result\":1,\"data\":{\"trip_id\":7001}}");
        screen.getBinding().layoutTooltip.btnTripClassification.performClick();
        // Waits for an AlertDialog other than the start dialog, the end confirmation.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof androidx.appcompat.app.AlertDialog && AppDriver.latestDialog() != start);
        Dialog end = AppDriver.latestDialog();
        ((androidx.appcompat.app.AlertDialog) end).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the trip detail dialog, fetched through getClassifyTripData with the id
        // from getCurrentTrip.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null && AppDriver.latestDialog().findViewById(R.id.btnCloseTripDetail) != null);
        assertEquals("7001", lastRequest("getClassifyTripData").fields.get("trip_id"));
        List<String> shown = AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView());
        // The detail shows the typed name and the chosen type among its texts.
        assertTrue(shown.toString(), shown.containsAll(List.of("Client visit", "Business", "12.4")));
    }

    @Test
    public void thePlaybackRangeOpensThePlaybackOfThatRange() {
        SingleVehicleActivity screen = open();
        screen.getBinding().fabPlayback.performClick();
        // The playback button first opens ReportDateDialogFilter for a result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ReportDateDialogFilter.class.getName(), picker.getComponent().getClassName());
        // The picker's result carries from, to and datePosition; the screen is expected to pass
        // from and to on unchanged.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("from", 1797532200000L).putExtra("to", 1797618599000L).putExtra("datePosition", 0));
        Intent playback = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // The playback intent takes this screen's vehicle id 101 and the range as picked.
        assertEquals(101, playback.getIntExtra("vehicleId", 0));
        assertEquals(1797532200000L, playback.getLongExtra("from", 0));
        assertEquals(1797618599000L, playback.getLongExtra("to", 0));
        // the playback screen shows its layout (the toolbar of activity_playback) with the vehicle and window
        View shown = Robolectric.buildActivity(PlaybackActivity.class, playback).setup().get().getWindow().getDecorView();
        // The toolbar title and a summary text show the playback screen received the vehicle and
        // range.
        assertEquals("Playback", ((androidx.appcompat.widget.Toolbar) shown.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(AppDriver.texts(shown).contains("Playback: vehicle 101, from 1797532200000 to 1797618599000"));
    }

    @Test
    public void followAsksForTheOverlayPermissionThenFollowsTheVehicle() {
        SingleVehicleActivity screen = open();
        // With overlay drawing denied, follow shows a dialog offering to grant it and follows
        // nothing, so the id stays 0.
        ShadowSettings.setCanDrawOverlays(false);
        screen.getBinding().layoutTooltip.btnFollow.performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        assertTrue(AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("Grant permission"));
        assertEquals(0, VTSApplication.getInstance().getFollowManager().getVehicleId());

        // With permission a tap follows at once: the manager holds id 101 and the vehicle number
        // with no wait.
        ShadowSettings.setCanDrawOverlays(true);
        screen.getBinding().layoutTooltip.btnFollow.performClick();
        assertEquals(101, VTSApplication.getInstance().getFollowManager().getVehicleId());
        assertEquals("GJ01 AB 1234", VTSApplication.getInstance().getFollowManager().getVehicleNumber());
    }

    @Test
    public void followingAnotherVehicleAsksToUnfollowTheFollowedOneFirst() {
        ShadowSettings.setCanDrawOverlays(true);
        // Follows vehicle 101 from a first screen; the follow manager belongs to the application,
        // so the second screen sees it.
        open().getBinding().layoutTooltip.btnFollow.performClick();
        SingleVehicleActivity second = openSecondVehicle();

        second.getBinding().layoutTooltip.btnFollow.performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) AppDriver.latestDialog();
        String asked = AppDriver.texts(ask.getWindow().getDecorView()).toString();
        // The question names the currently followed vehicle by number.
        assertTrue(asked, asked.contains("Are you sure you want to unfollow GJ01 AB 1234"));
        // No keeps the followed vehicle, Yes unfollows it, and the next tap follows this one
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.waitUntil(() -> !ask.isShowing());
        assertEquals(101, VTSApplication.getInstance().getFollowManager().getVehicleId());
        second.getBinding().layoutTooltip.btnFollow.performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != ask);
        ((androidx.appcompat.app.AlertDialog) AppDriver.latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes clears the follow back to id 0; only a further tap follows vehicle 202.
        AppDriver.waitUntil(() -> VTSApplication.getInstance().getFollowManager().getVehicleId() == 0);
        assertEquals(0, VTSApplication.getInstance().getFollowManager().getVehicleId());
        second.getBinding().layoutTooltip.btnFollow.performClick();
        assertEquals(202, VTSApplication.getInstance().getFollowManager().getVehicleId());
    }

    @Test
    public void theMenuOpensTheOptionsAndAnOptionActs() {
        SingleVehicleActivity screen = open();
        // Calls the menu handler directly with a fake item for the more-menu id, which shows the
        // overlay panel.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more_single_vehicle));
        AppDriver.waitUntil(() -> true);
        assertEquals(View.VISIBLE, screen.getBinding().layoutOverlay.panelOverlay.getVisibility());
        View list = screen.getBinding().layoutOverlay.rvMoreMenu;
        // Measures and lays out the RecyclerView at a fixed 1080 by 1920 so it creates its item
        // views; without a layout it has no children for viewWithText to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppDriver.tap(AppDriver.viewWithText(list, "TPMS"));
        // TPMS starts its screen with this vehicle's id.
        Intent tpms = shadowOf(screen).getNextStartedActivity();
        assertNotNull(tpms);
        assertEquals(TPMSActivity.class.getName(), tpms.getComponent().getClassName());
        assertEquals(101, tpms.getIntExtra("vehicleId", 0));
        // Refresh asks the server for the tooltip again
        long asked = count("getVehicleToolTipDataForMobile");
        AppDriver.tap(AppDriver.viewWithText(list, "Refresh"));
        // (the looper's clock stands still, so the 5-second reading does not come in between)
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && count("getVehicleToolTipDataForMobile") == asked; ) {
            Thread.yield();
        }
        // Exactly one more read, the one the refresh sent.
        assertEquals(asked + 1, count("getVehicleToolTipDataForMobile"));
    }
}
