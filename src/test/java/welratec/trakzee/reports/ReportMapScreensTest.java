/*
 * Opens each report map screen under Robolectric with rows taken from the reportmaps.json fixture,
 * which also serves as the backend stub's replies, and checks what each screen shows. row turns
 * one element of a method's data array into the report's model with Gson. open packs alternating
 * key/value extras into the intent, builds the activity and lays it out at a fixed phone size. map
 * reads the screen's text dump of its camera, markers, polygons and polylines. assertShowsPoint
 * checks single-point screens. Path screens wait for the stubbed path reply and are checked
 * through assertShowsPath and the recorded request fields. Some tests replace a stub reply first
 * to cover empty, one-point and refused paths.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.eagleeye.gps.R;

import common.BaseMapActivity;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.BatteryFaultDetailItem;
import welratec.trakzee.models.BatteryTemperatureDetailItem;
import welratec.trakzee.models.ElockStatusItem;
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.TripListItem;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.LoadingUnloadingDetailItem;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.TodaysJobDetailItem;
import welratec.trakzee.models.TripListItem;
import welratec.trakzee.models.UtilizationSummaryItem;
import welratec.trakzee.models.ViolationDetailItem;
import welratec.trakzee.models.WorkHourDetailItem;
import welratec.trakzee.reports.batteryfault.BatteryFaultMapActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureMapActivity;
import welratec.trakzee.reports.elockstatus.ElockStatusMapActivity;
import welratec.trakzee.reports.fuelevent.FuelEventMapActivity;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailMapActivity;
import welratec.trakzee.reports.idle.IdleMapActivity;
import welratec.trakzee.reports.ignition.IgnitionDetailMapActivity;
import welratec.trakzee.reports.inactive.InactiveMapActivity;
import welratec.trakzee.reports.jobwaste.JobDetailMapActivity;
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity;
import welratec.trakzee.reports.loadingunloading.LoadingUnLoadingMapActivity;
import welratec.trakzee.reports.lockunlock.LockUnlockMapActivity;
import welratec.trakzee.reports.tripsummary.TripDetailMapActivity;
import welratec.trakzee.reports.utilization.UtilizationMapActivity;
import welratec.trakzee.reports.violation.ViolationMapActivity;
import welratec.trakzee.reports.workhoursummary.WorkHourDetailMapActivity;

/** The report map screens, each opened from two rows of its report in stubs/data/reportmaps.json. */
@RunWith(RobolectricTestRunner.class)
public class ReportMapScreensTest {
    /**
     * Read once when the class loads; if the file is missing, class initialisation fails with the
     * IOException wrapped in an IllegalStateException.
     */
    private static final String DATA = read();
    /**
     * A fresh stub serving DATA is started before every test and stopped after it, so a reply
     * replaced with put affects only that test.
     */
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
            // The relative path resolves against the test process's working directory, and the
            // bytes are decoded with the platform default charset.
            return new String(Files.readAllBytes(Paths.get("stubs/data/reportmaps.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Row n of the data file's reply to method. */
    static <T> T row(String method, int n, Class<T> type) {
        // Parses DATA again on every call. n indexes the data array of the reply stored under
        // method: for example, row("getIdleDetailSummary", 1, IdleDetailItem.class) maps the
        // second element. An absent method or an out-of-range n throws.
        return new Gson().fromJson(JsonParser.parseString(DATA).getAsJsonObject().getAsJsonObject(method)
                .getAsJsonArray("data").get(n), type);
    }

    /** Opens the screen with the extras (key, value, ...) and lets its map and requests settle. */
    static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in pairs, with the key at the even index and its value after it. An odd
        // count makes extras[i + 1] throw, and a key that is not a String fails its cast.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Integers are stored as int extras and Strings as String extras; any other value,
            // such as a model row, must be Serializable or the cast throws.
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else {
                intent.putExtra((String) extras[i], (Serializable) value);
            }
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // lays the screen out as a phone's would be, so that an osmdroid map takes its camera moves
        View root = activity.getWindow().getDecorView();
        // Both dimensions use EXACTLY, and layout uses the same 1080 by 1920, so the decor view
        // gets a fixed, non-zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppDriver.waitUntil(() -> true);
        return activity;
    }

    static String map(Activity activity) {
        // Only screens extending BaseMapActivity can be described; any other activity throws
        // ClassCastException. The result is multi-line text that the tests search with contains.
        return ((BaseMapActivity<?>) activity).describeMap();
    }

    static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** The marker, camera and detail texts each single-point screen shows for its row. */
    private static void assertShowsPoint(Activity screen, String latLng, String... texts) {
        String map = map(screen);
        // Single-point screens centre the camera on the row's location at zoom 15.0 and put a
        // marker at the same place, printed with six decimals, as in (23.022500,72.571400).
        assertTrue(map, map.contains("camera lat/lng: " + latLng + " zoom 15.0"));
        assertTrue(map, map.contains("marker lat/lng: " + latLng));
        for (String text : texts) {
            // texts is read again for each text so that a failure message shows the current list.
            assertTrue(text + " in " + texts(screen), texts(screen).contains(text));
        }
    }

    @Test
    public void idleMapShowsTheNumberedStopOfItsRow() {
        // The two rows differ in stop number, address, duration and time, so each of these values
        // must come from the row passed in rather than a fixed value.
        assertShowsPoint(open(IdleMapActivity.class, "idleDetailItem", row("getIdleDetailSummary", 0, IdleDetailItem.class)),
                "(23.022500,72.571400)", "Idle Preview", "Idle", "1", "Ashram Road, Ahmedabad", "00:25:10", "05-01-2024 08:30");
        assertShowsPoint(open(IdleMapActivity.class, "idleDetailItem", row("getIdleDetailSummary", 1, IdleDetailItem.class)),
                "(23.041200,72.585600)", "2", "Navrangpura, Ahmedabad", "00:12:40", "05-01-2024 11:05");
    }

    @Test
    public void batteryMapsShowTheLocationWithoutTheTimeRows() {
        // Battery and fuel screens take the vehicle number as a separate vehicleNo extra and show
        // it as text.
        BatteryFaultMapActivity fault = open(BatteryFaultMapActivity.class, "batteryFaultDetailData",
                row("getBatteryFaultReport", 0, BatteryFaultDetailItem.class), "vehicleNo", "GJ01AB1234");
        assertShowsPoint(fault, "(23.030100,72.580200)", "GJ01AB1234", "Ellis Bridge, Ahmedabad");
        // The battery fault screen hides the duration row of its stoppage panel.
        assertEquals(View.GONE, fault.binding.stoppageInfo.durationRow.getVisibility());
        // The temperature screen takes its row under the extra key BatteryDetailData and is given
        // row 1 rather than row 0.
        assertShowsPoint(open(BatteryTemperatureMapActivity.class, "BatteryDetailData",
                        row("getBatteryTemperatureReport", 1, BatteryTemperatureDetailItem.class), "vehicleNo", "GJ05XY9"),
                "(23.022500,72.571400)", "GJ05XY9", "Ashram Road, Ahmedabad");
    }

    @Test
    public void elockMapShowsTheLockStateIconAndBattery() {
        ElockStatusMapActivity locked = open(ElockStatusMapActivity.class, "elockStatusItem", row("getElockStatusSummary", 0, ElockStatusItem.class));
        assertShowsPoint(locked, "(23.022500,72.571400)", "Ashram Road, Ahmedabad", "Battery Status - ", "85 % ", "05-01-2024 10:15");
        // The top icon follows the row: row 0 shows the lock drawable and row 1 the unlock
        // drawable.
        assertEquals(R.drawable.ic_elock_detail_lock, iconOf(locked.binding.layTop.ivStoppage));
        ElockStatusMapActivity unlocked = open(ElockStatusMapActivity.class, "elockStatusItem", row("getElockStatusSummary", 1, ElockStatusItem.class));
        assertShowsPoint(unlocked, "(23.049800,72.593300)", "Shahibaug, Ahmedabad", "40 % ");
        assertEquals(R.drawable.ic_unlock_status, iconOf(unlocked.binding.layTop.ivStoppage));
    }

    private static int iconOf(ImageView view) {
        // Robolectric records the resource id a drawable was created from, which identifies the
        // icon without comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fuelEventMapShowsItsRow() {
        assertShowsPoint(open(FuelEventMapActivity.class, "fuelEventDetailData", row("getFuelEventDetailReport", 0, FuelEventDetailItem.class),
                "vehicleNo", "GJ01AB1234"), "(23.041200,72.585600)", "GJ01AB1234", "Navrangpura, Ahmedabad");
        assertShowsPoint(open(FuelEventMapActivity.class, "fuelEventDetailData", row("getFuelEventDetailReport", 1, FuelEventDetailItem.class),
                "vehicleNo", "GJ01AB1234"), "(23.030100,72.580200)", "Ellis Bridge, Ahmedabad");
    }

    @Test
    public void inactiveMapShowsTheNumberedPeriodOfItsRow() {
        assertShowsPoint(open(InactiveMapActivity.class, "inactiveDetailItem", row("getInactiveDetailData", 0, InactiveDetailItem.class)),
                "(23.049800,72.593300)", "Inactive Preview", "Inactive", "3", "02:10:00", "05-01-2024 13:20");
        assertShowsPoint(open(InactiveMapActivity.class, "inactiveDetailItem", row("getInactiveDetailData", 1, InactiveDetailItem.class)),
                "(23.030100,72.580200)", "4", "00:45:00", "05-01-2024 17:00");
    }

    @Test
    public void loadingUnloadingMapNamesTheEvent() {
        assertShowsPoint(open(LoadingUnLoadingMapActivity.class, "loadingUnloadingDetail", row("getLoadUnloadDetail", 0, LoadingUnloadingDetailItem.class)),
                "(23.022500,72.571400)", "Loading / Unloading", "Loading", "05-01-2024 09:00", "Ashram Road, Ahmedabad");
        assertShowsPoint(open(LoadingUnLoadingMapActivity.class, "loadingUnloadingDetail", row("getLoadUnloadDetail", 1, LoadingUnloadingDetailItem.class)),
                "(23.049800,72.593300)", "Unloading", "05-01-2024 12:30");
    }

    @Test
    public void lockUnlockMapShowsHowLongItLasted() {
        assertShowsPoint(open(LockUnlockMapActivity.class, "lockUnlockDetailItem", row("getElockUnlockDetail", 0, LockUnlockDetailItem.class)),
                "(23.030100,72.580200)", "Map", "Ellis Bridge, Ahmedabad", "Duration : ", "00:05:00");
        assertShowsPoint(open(LockUnlockMapActivity.class, "lockUnlockDetailItem", row("getElockUnlockDetail", 1, LockUnlockDetailItem.class)),
                "(23.041200,72.585600)", "Navrangpura, Ahmedabad", "00:18:30");
    }

    @Test
    public void utilizationMapShowsTheCurrentLocation() {
        UtilizationMapActivity first = open(UtilizationMapActivity.class, "utilizationSummaryData",
                row("getUtilizationReport", 0, UtilizationSummaryItem.class), "vehicleNo", "GJ01AB1234");
        assertShowsPoint(first, "(23.022500,72.571400)", "GJ01AB1234", "Ashram Road, Ahmedabad");
        // The utilization screen hides the event row of its info panel.
        assertEquals(View.GONE, first.binding.panelMapInfo.viewEventRow.getVisibility());
        assertShowsPoint(open(UtilizationMapActivity.class, "utilizationSummaryData",
                row("getUtilizationReport", 1, UtilizationSummaryItem.class), "vehicleNo", "GJ01AB1234"), "(23.041200,72.585600)", "Navrangpura, Ahmedabad");
    }

    @Test
    public void violationMapShowsTheEventType() {
        assertShowsPoint(open(ViolationMapActivity.class, "violationDetailData", row("getElockViolationDetail", 0, ViolationDetailItem.class)),
                "(23.030100,72.580200)", "Location", "Ellis Bridge, Ahmedabad", "Event Type - ", "Tamper", "05-01-2024 09:40");
        assertShowsPoint(open(ViolationMapActivity.class, "violationDetailData", row("getElockViolationDetail", 1, ViolationDetailItem.class)),
                "(23.049800,72.593300)", "Overspeed", "05-01-2024 15:10");
    }

    @Test
    public void jobDetailMapShowsTheCheckpoint() {
        assertShowsPoint(open(JobDetailMapActivity.class, "jobDetail3Item", row("getSWMCheckpointStatus", 0, TodaysJobDetailItem.class)),
                "(23.022500,72.571400)", "Job Detail Preview", "Ward 4 bin, Ashram Road");
        assertShowsPoint(open(JobDetailMapActivity.class, "jobDetail3Item", row("getSWMCheckpointStatus", 1, TodaysJobDetailItem.class)),
                "(23.041200,72.585600)", "Ward 9 bin, Navrangpura");
    }

    @Test
    public void geofenceIsDrawnFromItsPointsAndTheTagDecidesHowTheyAreRead() {
        // Row 1 supplies the geofence points. The camera sits on the first vertex,
        // (23.040500,72.585000), and the draggable marker on the last, (23.041200,72.586300).
        TodaysJobDetailItem job = row("getSWMCheckpointStatus", 1, TodaysJobDetailItem.class);
        // The reportTag extra selects how the job's points are parsed.
        String fence = map(open(ShowGeofenceActivity.class, "reportTag", "todaysJobDetailItem", "showGeofence", job));
        assertTrue(fence, fence.contains("camera lat/lng: (23.040500,72.585000) zoom 15.0"));
        assertTrue(fence, fence.contains("marker lat/lng: (23.041200,72.586300) icon=bitmap 16x16 draggable"));
        assertTrue(fence, fence.contains("polygon [lat/lng: (23.040500,72.585000), lat/lng: (23.041900,72.585000), lat/lng: (23.041200,72.586300)]"));
        // objectDetailLevel3 rows hold their coordinates the other way round
        String swapped = map(open(ShowGeofenceActivity.class, "reportTag", "objectDetailLevel3", "showGeofence", job));
        // With objectDetailLevel3, each pair is read in the opposite order, so the marker shows
        // the first vertex's two numbers exchanged: 72.585000 as latitude and 23.040500 as
        // longitude.
        assertTrue(swapped, swapped.contains("marker lat/lng: (72.585000,23.040500)"));
        // an unknown tag loads no points
        String none = map(open(ShowGeofenceActivity.class, "reportTag", "other", "showGeofence", job));
        assertFalse(none, none.contains("marker lat/lng"));
    }

    @Test
    public void onOsmTheGeofenceAndAPathAreOsmdroidOverlays() {
        // Setting the map provider to MAP_PROVIDER_OSM before opening makes the screens draw with
        // osmdroid, whose dump prints each point as lat,lng,altitude.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putString("map_provider", "MAP_PROVIDER_OSM").commit();
        String fence = map(open(ShowGeofenceActivity.class, "reportTag", "todaysJobDetailItem", "showGeofence",
                row("getSWMCheckpointStatus", 0, TodaysJobDetailItem.class)));
        assertTrue(fence, fence.startsWith("osmdroid map: "));
        // Row 0's fence starts with these four vertices, and the draggable marker sits on the
        // third.
        assertTrue(fence, fence.contains("polygon [23.022,72.5709,0.0, 23.023,72.5709,0.0, 23.023,72.5719,0.0, 23.022,72.5719,0.0"));
        assertTrue(fence, fence.contains("marker 23.023,72.5719,0.0 draggable"));
        WorkHourDetailMapActivity workHour = open(WorkHourDetailMapActivity.class, "workHourDetailData",
                row("getTrakzeeWorkHourReportDetail", 0, WorkHourDetailItem.class), "vehicleNo", "GJ01AB1234");
        // The work-hour path arrives from the stub after the screen opens, so the test waits for
        // the polyline.
        AppDriver.waitUntil(() -> map(workHour).contains("polyline"));
        String path = map(workHour);
        assertTrue(path, path.contains("polyline [23.022"));
        // Splitting on the marker prefix gives one more piece than there are matching markers, so
        // 3 pieces means exactly two markers, the start and the end.
        assertEquals(path, 3, path.split("\n  marker 23.0").length);
    }

    /** The path from the server between the start and end markers, fitted by the camera. */
    private static void assertShowsPath(Activity screen, int points) {
        // The path is drawn only after the stubbed path reply arrives.
        AppDriver.waitUntil(() -> map(screen).contains("polyline"));
        String map = map(screen);
        assertTrue(map, map.contains("marker lat/lng: (23.022500,72.571400)"));
        // points is 4 for the paths that end at the fourth stub point and 3 for the one that ends
        // at the third; the end marker sits on the path's last point.
        String end = points == 4 ? "(23.049800,72.593300)" : "(23.041200,72.585600)";
        assertTrue(map, map.contains("marker lat/lng: " + end));
        assertTrue(map, map.contains("polyline [lat/lng: (23.022500,72.571400), lat/lng: (23.030100,72.580200), lat/lng: (23.041200,72.585600)"
                + (points == 4 ? ", lat/lng: (23.049800,72.593300)]" : "]")));
        // No camera line ends at zoom 15.0, which shows the camera was fitted to the path rather
        // than centred on one point.
        assertFalse(map, map.contains("zoom 15.0\n"));
    }

    @Test
    public void ignitionMapLoadsThePathOfItsWindow() {
        IgnitionDetailMapActivity screen = open(IgnitionDetailMapActivity.class, "ignitionDetailData",
                row("getIgnitionDigitalPortDetailReport", 0, IgnitionDetailItem.class), "vehicleNo", "GJ01AB1234", "vehicleId", 42);
        assertShowsPath(screen, 4);
        assertTrue(texts(screen).contains("05-01-2024 08:00 Ashram Road, Ahmedabad"));
        assertTrue(texts(screen).contains("05-01-2024 10:00 Shahibaug, Ahmedabad"));
        open(IgnitionDetailMapActivity.class, "ignitionDetailData",
                row("getIgnitionDigitalPortDetailReport", 1, IgnitionDetailItem.class), "vehicleNo", "GJ01AB1234", "vehicleId", 43);
        // Opening the second screen adds a second getPathData request; waiting for two keeps the
        // indexes stable.
        AppDriver.waitUntil(() -> stub.requests().size() == 2);
        BackendStub.Request first = stub.requests().get(0);
        BackendStub.Request second = stub.requests().get(1);
        assertEquals("getPathData", first.method);
        // vehicle_id comes from the vehicleId extra and is sent as a string.
        assertEquals("42", first.fields.get("vehicle_id"));
        assertEquals(format("yyyy-MM-dd HH:mm:ss", 1704423600000L), first.fields.get("from_date"));
        assertEquals(format("yyyy-MM-dd HH:mm:ss", 1704427200000L), first.fields.get("to_date"));
        assertEquals("43", second.fields.get("vehicle_id"));
        assertEquals(format("yyyy-MM-dd HH:mm:ss", 1704438000000L), second.fields.get("from_date"));
    }

    private static String format(String pattern, long millis) {
        // Expected strings are built from epoch milliseconds by the app's own DateFilterHelper, so
        // they follow the same pattern and time zone the screens use.
        return utils.DateFilterHelper.INSTANCE.formatDate(pattern, new java.util.Date(millis));
    }

    @Test
    public void workHourMapLoadsThePathOfItsWindow() {
        WorkHourDetailMapActivity screen = open(WorkHourDetailMapActivity.class, "workHourDetailData",
                row("getTrakzeeWorkHourReportDetail", 1, WorkHourDetailItem.class), "vehicleNo", "GJ01AB1234", "vehicleId", 7);
        assertShowsPath(screen, 4);
        assertTrue(texts(screen).contains("05-01-2024 08:00 Ashram Road, Ahmedabad"));
        assertEquals("7", stub.requests().get(0).fields.get("vehicle_id"));
        assertEquals(format("yyyy-MM-dd HH:mm:ss", 1704441600000L), stub.requests().get(0).fields.get("from_date"));
        assertEquals(format("yyyy-MM-dd HH:mm:ss", 1704452400000L), stub.requests().get(0).fields.get("to_date"));
    }

    @Test
    public void anEmptyPathDrawsNothing() {
        // An empty pathData with empty start and end info. The test waits for any start text as
        // the sign that the reply was handled, then checks that no marker or polyline was drawn.
        stub.put("getPathData", "{\"result\":1,\"data\":{\"pathData\":\"\",\"startInfo\":{},\"endInfo\":{}}}");
        IgnitionDetailMapActivity screen = open(IgnitionDetailMapActivity.class, "ignitionDetailData",
                row("getIgnitionDigitalPortDetailReport", 0, IgnitionDetailItem.class), "vehicleNo", "GJ01AB1234");
        AppDriver.waitUntil(() -> screen.binding.panelBottomSheet.tvStartInfo.getText().length() > 0);
        String map = map(screen);
        assertFalse(map, map.contains("marker") || map.contains("polyline"));
    }

    @Test
    public void aRefusedPathShowsTheServersMessageOnAnEmptyMap() {
        // A result of 0 is a refusal; each path screen shows the server's message as a toast.
        stub.put("getPathData", "{\"result\":0,\"message\":\"No path for this vehicle\",\"data\":null}");
        Activity[] screens = {
            open(IgnitionDetailMapActivity.class, "ignitionDetailData",
                    row("getIgnitionDigitalPortDetailReport", 0, IgnitionDetailItem.class), "vehicleNo", "GJ01AB1234"),
            open(WorkHourDetailMapActivity.class, "workHourDetailData",
                    row("getTrakzeeWorkHourReportDetail", 0, WorkHourDetailItem.class), "vehicleNo", "GJ01AB1234")};
        // One toast per screen, so the count reaches 2 only after both replies are handled.
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No path for this vehicle", ShadowToast.getTextOfLatestToast());
        for (Activity screen : screens) {
            String map = map(screen);
            assertFalse(map, map.contains("marker") || map.contains("polyline"));
        }
    }

    private static TripListItem.TripData trip(int n) {
        return row("tripSummaryRows", n, TripListItem.TripData.class);
    }

    @Test
    public void tripMapShowsTheTripAndItsPath() {
        TripDetailMapActivity screen = open(TripDetailMapActivity.class, "tripDetailData", trip(0), "vehicleNo", "GJ01AB1234",
                "vehicleId", 42, "speedUnit", "km/h", "speedUnitFirst", "km");
        assertShowsPath(screen, 4);
        // Distance is suffixed with speedUnitFirst and the speeds with speedUnit; the other texts
        // come from trip row 0 and its path reply.
        for (String text : new String[]{"GJ01AB1234", "08:00 Ashram Road, Ahmedabad", "10:00 Shahibaug, Ahmedabad", "12.4 km",
                "01:40", "00:20", "02:00", "24 km/h", "58 km/h", "Ramesh"}) {
            assertTrue(text + " in " + texts(screen), texts(screen).contains(text));
        }
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("getTripDetail", request.method);
        // Trip requests send fromDate and toDate with a day-first pattern, unlike the fields
        // getPathData uses.
        assertEquals(format("dd-MM-yyyy HH:mm:ss", 1704423600000L), request.fields.get("fromDate"));
        assertEquals(format("dd-MM-yyyy HH:mm:ss", 1704430800000L), request.fields.get("toDate"));
        TripDetailMapActivity other = open(TripDetailMapActivity.class, "tripDetailData", trip(1), "vehicleNo", "GJ02", "vehicleId", 9,
                "speedUnit", "mph", "speedUnitFirst", "mi");
        AppDriver.waitUntil(() -> stub.requests().size() == 2);
        // With mi and mph as units, the same screen appends those instead.
        assertTrue(texts(other).contains("8.1 mi"));
        assertTrue(texts(other).contains("44 mph"));
        assertEquals(format("dd-MM-yyyy HH:mm:ss", 1704441600000L), stub.requests().get(1).fields.get("fromDate"));
    }

    @Test
    public void callingTheDriverOffersCallAndSmsForHisNumber() {
        TripDetailMapActivity screen = open(TripDetailMapActivity.class, "tripDetailData", trip(0), "vehicleNo", "GJ01AB1234");
        // When the trip has a driver number, the call button offers a list with Call first and SMS
        // second.
        screen.binding.panelBottomSheet.btnCall.performClick();
        AlertDialog options = (AlertDialog) AppDriver.latestDialog();
        assertEquals("Call", options.getListView().getAdapter().getItem(0));
        assertEquals("SMS", options.getListView().getAdapter().getItem(1));
        // The positive button starts a dial intent with the driver's number rather than placing
        // the call.
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> true);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getDataString());
        // a trip without drivers has no number to call
        TripDetailMapActivity noDriver = open(TripDetailMapActivity.class, "tripDetailData", trip(1), "vehicleNo", "GJ02");
        noDriver.binding.panelBottomSheet.btnCall.performClick();
        assertEquals("Mobile number not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackOpensForTheTripsWindow() {
        TripDetailMapActivity screen = open(TripDetailMapActivity.class, "tripDetailData", trip(0), "vehicleNo", "GJ01AB1234", "vehicleId", 42);
        // Passing a RoboMenuItem calls the handler directly, without inflating the menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_playback));
        Intent playback = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(42, playback.getIntExtra("vehicleId", 0));
        // from and to are passed as long milliseconds, the same values whose formatted forms the
        // trip request sent.
        assertEquals(1704423600000L, playback.getLongExtra("from", 0));
        assertEquals(1704430800000L, playback.getLongExtra("to", 0));
        assertTrue(playback.getBooleanExtra("fromTripDetail", false));
    }

    @Test
    public void fuelTripMapShowsTheTripItsPathAndBothDriverNumbers() {
        // The fuel trip uses row 1 of its own reply, and its path ends at the third point, so
        // assertShowsPath gets 3.
        TripListItem.TripData trip = row("getFuelTripDetail", 1, TripListItem.TripData.class);
        FuelTripDetailMapActivity screen = open(FuelTripDetailMapActivity.class, "fuelTripDetailData", trip, "vehicleNo", "GJ01AB1234",
                "vehicleId", 42, "speedUnit", "km/h", "speedUnitFirst", "km");
        assertShowsPath(screen, 3);
        assertTrue(texts(screen).contains("8.1 km"));
        assertTrue(texts(screen).contains("13:00 Shahibaug, Ahmedabad"));
        // This screen requests getTripPath, not getTripDetail.
        assertEquals("getTripPath", stub.requests().get(0).method);
        assertEquals(format("dd-MM-yyyy HH:mm:ss", 1704441600000L), stub.requests().get(0).fields.get("fromDate"));
        // Each driver's number is a list item, first driver before second.
        screen.binding.panelBottomSheet.ivCallDriver.performClick();
        AlertDialog numbers = (AlertDialog) AppDriver.latestDialog();
        assertEquals("9876500011", numbers.getListView().getAdapter().getItem(0));
        assertEquals("9876500022", numbers.getListView().getAdapter().getItem(1));
    }

    @Test
    public void aTripPathOfOnePointOrAFailedReplyIsReportedAndNothingDrawn() {
        // A path of a single point counts as no data: the screen shows a toast and draws no
        // polyline.
        stub.put("getTripDetail", "{\"result\":1,\"data\":[{\"PATH\":[{\"lat\":23.0,\"lng\":72.5}]}]}");
        TripDetailMapActivity onePoint = open(TripDetailMapActivity.class, "tripDetailData", trip(0), "vehicleNo", "GJ01AB1234");
        AppDriver.waitUntil(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(map(onePoint).contains("polyline"));
        // A result of 0 from getTripPath shows the generic server error toast rather than the
        // reply's message.
        stub.put("getTripPath", "{\"result\":0,\"message\":\"failed\",\"data\":[]}");
        open(FuelTripDetailMapActivity.class, "fuelTripDetailData", row("getFuelTripDetail", 0, TripListItem.TripData.class), "vehicleNo", "GJ01");
        AppDriver.waitUntil(() -> "Oops! Something went wrong on the server".equals(ShadowToast.getTextOfLatestToast()));
    }
}
