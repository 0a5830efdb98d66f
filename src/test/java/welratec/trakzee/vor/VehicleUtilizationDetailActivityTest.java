/*
 * Opens the utilization detail screen for the first two utilization summary rows of the shared
 * data file. For each row it checks the title, the getVehicleUtilizationDetailReport request and
 * the trips' end locations. For the second row it sorts by Distance, taps a trip to start playback
 * for that trip's times, and picks a date range, which must send a third request with filter_type
 * set to Filter. Requests collect on one stub, so row n's request sits at index n.
 */
package welratec.trakzee.vor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eagleeye.gps.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rent.VehicleUtilizationItem;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity;

/** A vehicle's utilization trips from a row of the utilization summary, on stubs/data/vor.json. */
@RunWith(RobolectricTestRunner.class)
public class VehicleUtilizationDetailActivityTest {
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    private List<String> requests() {
        // Keeps only this method's requests, as text, so the assertions can look for key=value
        // fragments.
        return stub.requests().stream().filter(r -> "getVehicleUtilizationDetailReport".equals(r.method))
                .map(Object::toString).collect(Collectors.toList());
    }

    private static List<String> table(Activity screen) {
        // The condition is always true, so the call only lets pending work finish before the texts
        // are read.
        AppDriver.waitUntil(() -> true);
        return AppDriver.texts(screen.findViewById(R.id.fixTableLayout));
    }

    @Test
    public void eachRowOpensItsVehiclesTripsWhichSortOpenPlaybackAndReloadForAPickedRange() throws IOException {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/vor.json"))));
        for (int n = 0; n < 2; n++) {
            VehicleUtilizationItem item = VehicleOnRentTest.row("vehicleUtilizationRows", n, VehicleUtilizationItem.class);
            VehicleUtilizationDetailActivity screen = VehicleOnRentTest.open(VehicleUtilizationDetailActivity.class,
                    "vehicleUtilizationData", item, "from", 1796083200000L, "to", 1797206399000L);
            assertEquals(item.getVehicleNumber(), screen.getSupportActionBar().getTitle().toString());
            // Copied into an effectively final local so the lambda below can use it.
            int opened = n + 1;
            // Waiting for more than 17 texts guarantees that indexes 10 and 17, which ends reads,
            // exist.
            AppDriver.waitUntil(() -> requests().size() == opened && table(screen).size() > 17);
            assertTrue(requests().get(n), requests().get(n).contains("vehicle_id=" + item.getVehicleId()
                    + ", group_id=" + item.getGroupId() + ", company_id=7"));
            // filter_type is empty when the screen opens and becomes Filter only after a range is
            // picked.
            assertTrue(requests().get(n).contains("filter_type=,"));
            assertEquals(List.of("SG Highway", "Airport"), ends(screen));
            if (n == 1) {
                // One tap on the Distance header puts Airport before SG Highway.
                AppDriver.tap(AppDriver.viewWithText(screen.findViewById(R.id.fixTableLayout), "Distance"));
                assertEquals(List.of("Airport", "SG Highway"), ends(screen));

                // a tapped trip opens playback for the trip's own window
                AppDriver.tap(AppDriver.viewWithText(screen.findViewById(R.id.fixTableLayout), "Airport"));
                Intent playback = shadowOf(screen).getNextStartedActivity();
                assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
                assertEquals(1796122800000L, playback.getLongExtra("from", 0));
                assertEquals(1796125500000L, playback.getLongExtra("to", 0));

                screen.findViewById(R.id.layoutDateFilter).performClick();
                Intent picker = shadowOf(screen).getNextStartedActivity();
                shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                        .putExtra("from", 1796774400000L).putExtra("to", 1796860799000L).putExtra("datePosition", 1));
                AppDriver.waitUntil(() -> requests().size() == 3);
                // The reload after the picked range is the third request and carries the filter
                // mark.
                assertTrue(requests().get(2), requests().get(2).contains("filter_type=Filter"));
            }
        }
    }

    /** The trips' end locations, in the table's order. */
    private static List<String> ends(Activity screen) {
        List<String> texts = table(screen);
        // Reads indexes 10 and 17, seven texts apart, as the first and second trips' end
        // locations, so a change in column count breaks these offsets.
        return List.of(texts.get(7 + 3), texts.get(14 + 3));
    }
}
