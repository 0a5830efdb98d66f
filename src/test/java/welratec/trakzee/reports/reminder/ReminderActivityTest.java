/*
 * Drives the reminder screen under Robolectric against a stub fed from a JSON fixture, checking
 * what its page shows for a reminder opened in edit or create mode. serve() starts the stub,
 * stores a session and puts the fixture's filter items into the application object, where the page
 * takes the listed objects from. open() builds the activity with the reminder row and waits until
 * both of its loads, the reminder and the reminder types, have left Loading. The page's texts are
 * then compared whole, with check boxes shown as ticked or unticked prefixes.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.eagleeye.gps.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import examples.Hosts;
import result.ResultState;
import stubserver.BackendStub;
import testsupport.AppDriver;
import viewmodel.ReminderViewModel;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.ReminderOverviewItem;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    private void serve() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/report-detail2.json")));
        // The same fixture text feeds both the stub and the Hosts lookup below, so the filter list
        // matches what the server would send.
        stub = AppDriver.serve(data);
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // The companies and objects that the main screen keeps.
        Hosts.use(data);
        // Set before any screen opens, so the objects on the page come from these items.
        VTSApplication.Companion.getInstance().setFilterItems(
                new ArrayList<>(Hosts.replyList("getTrakZeeFilterData", FilterItems.class)));
    }

    /** Opens the screen for the reminder and waits until its loads have ended. */
    private static ReminderActivity open(String reminder, Intent intent) {
        intent.putExtra("reminderData", new Gson().fromJson(reminder, ReminderOverviewItem.class));
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        // A ViewModelProvider on the same activity and class hands back the activity's own view
        // model, so its LiveData can be watched.
        ReminderViewModel model = new ViewModelProvider(activity).get(ReminderViewModel.class);
        // A LiveData value that is still null also passes this check, since null is not an
        // instance of Loading.
        AppDriver.waitUntil(() -> !(model.getReminderData().getValue() instanceof ResultState.Loading)
                && !(model.getReminderTypes().getValue() instanceof ResultState.Loading));
        return activity;
    }

    /** What its page shows, with the ticks. */
    private static List<String> texts(ReminderActivity activity) {
        // The true flag includes check state, giving the "[x]" and "[ ]" prefixes seen in the
        // expected lists.
        return AppDriver.texts(activity.findViewById(R.id.reminderContainer), true);
    }

    @Test
    public void itsPageShowsTheReminderItWasOpenedForAndTheTypesToPickFrom() throws Exception {
        serve();
        // Edit mode is what makes the page fill in the reminder the server returns.
        ReminderActivity activity = open("{\"reminderId\":21,\"isNotify\":true}", new Intent().putExtra("isEditMode", true));

        // Any request in the log is accepted, since the reminder and type loads run side by side
        // in no fixed order.
        assertTrue(stub.requests().stream().anyMatch(r -> r.method.equals("getMiniReminder") && r.body.contains("\"reminder_id\":21")));
        // Its own name, type and objects, out of the objects of the filter list; the loader is gone.
        assertEquals(List.of("Insurance renewal", "[ ] Service", "[x] Insurance", "[ ] Tyres", "[x] Notify",
                "[x] GJ01 AB 1234", "[ ] MH12 CD 5678", "[x] KA02 EF 9012"), texts(activity));
        // No dialog left means the loader was dismissed after both loads.
        assertNull(AppDriver.latestDialog());
    }

    @Test
    public void anotherReminderIsLeftEmptyInCreateModeAndAnEmptyTypeListIsNoError() throws Exception {
        serve();
        // A success reply with an empty type list, checked below to raise no error.
        stub.put("getMiniReminderType", "{\"result\":1,\"data\":[]}");
        // No isEditMode extra, so the screen is in create mode.
        ReminderActivity activity = open("{\"reminderId\":22}", new Intent());

        assertTrue(stub.requests().stream().anyMatch(r -> r.method.equals("getMiniReminder") && r.body.contains("\"reminder_id\":22")));
        // Nothing of the reminder that the server returns is filled in, and no type is listed.
        assertEquals(List.of("Reminder name", "[ ] Notify", "[ ] GJ01 AB 1234", "[ ] MH12 CD 5678", "[ ] KA02 EF 9012"),
                texts(activity));
        assertNull(AppDriver.latestDialog());
        // The empty type list neither shows a message nor closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedReminderShowsTheServersMessage() throws Exception {
        serve();
        // A result of 0 carries the message the screen is expected to show.
        stub.put("getMiniReminder", "{\"result\":0,\"message\":\"Reminder not found\"}");
        ReminderActivity activity = open("{\"reminderId\":23}", new Intent().putExtra("isEditMode", true));

        // The message, and no loader left under it; the types still load.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        assertTrue(AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("Reminder not found"));
        // The type list still fills in though the reminder load failed.
        assertTrue(texts(activity).containsAll(List.of("Reminder name", "[ ] Insurance")));
        assertFalse(activity.isFinishing());
    }
}
