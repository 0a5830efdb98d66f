/*
 * Drives the schedule command detail screen under Robolectric against a stub fed from a JSON
 * fixture. It covers a new schedule, save refusals, the SMS to GPRS switch and an edited schedule
 * that is saved and then deleted. open() starts the stub, stores a session, builds the activity
 * and waits until every label it names is on screen, since each list arrives in its own reply.
 * pick() taps a field and the named row in the dialog it opens. The saved schedule is read back
 * from the data form field of saveCommandSchedule requests, where mode is 0 for insert, 1 for
 * update and 2 for delete across these tests.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eagleeye.gps.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScheduleCommandDetailActivityTest {
    private BackendStub stub;
    /**
     * Set by open() and used by the helpers, so open() must run first in each test.
     */
    private ScheduleCommandDetailActivity activity;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /** Opens the screen and waits until every list it loads is shown (the texts given). */
    private void open(Intent intent, String... shown) throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/schedule-command.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 3, 1, "[]");
        activity = Robolectric.buildActivity(ScheduleCommandDetailActivity.class, intent).setup().get();
        // The screen fills each label from a separate request, so all given texts are awaited
        // together.
        AppDriver.waitUntil(() -> screen().containsAll(List.of(shown)));
    }

    private List<BackendStub.Request> requests(String method) {
        // Filters the log by method, since the screen sends several kinds of request and their
        // order is not relied on.
        return stub.requests().stream().filter(r -> method.equals(r.method)).collect(Collectors.toList());
    }

    private List<String> screen() {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private View dialogRoot() {
        // The latest dialog is the one a tap or save just opened.
        Dialog dialog = AppDriver.latestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Taps the field, then the row with the text in the dialog it opens. */
    private void pick(View field, String text) {
        field.performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        AppDriver.tap(AppDriver.viewWithText(dialogRoot(), text));
        AppDriver.waitUntil(() -> true);
    }

    private JSONObject saved(int index) throws Exception {
        // The schedule goes as a JSON string in the data form field, parsed here for typed reads.
        return new JSONObject(requests("saveCommandSchedule").get(index).fields.get("data"));
    }

    @Test
    public void aNewScheduleTakesTheFirstOfEachListAndSavesThePickedCommandAndTime() throws Exception {
        open(new Intent(), "Company: Fleet Co", "Device Type: GT06", "Object: All", "Command: Custom", "Schedule for: Once");
        // The object list is loaded for the first device type in the list.
        assertEquals("5", requests("getDeviceBasedVehicle").get(0).fields.get("device_type_id"));

        pick(activity.binding.rdTvScheduleFor, "Daily");
        pick(activity.binding.rdTvCommand, "Locate");
        // Picking a command fills the message with that command's text, trailing space included.
        assertEquals("WHERE# ", activity.binding.rdEtMessage.getValueText());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        AppDriver.waitUntil(() -> activity.isFinishing());

        BackendStub.Request request = requests("saveCommandSchedule").get(0);
        assertEquals("Insert", request.fields.get("Action"));
        JSONObject data = saved(0);
        assertEquals(0, data.getInt("mode"));
        // The company id comes from the first company in the list, not from the numbers stored
        // with the session.
        assertEquals("7", data.getString("company_id"));
        assertEquals("sms", data.getString("type"));
        assertEquals(21, data.getInt("command_id"));
        assertEquals(4164, data.getInt("schedule_for"));
        // A new schedule's time is 00:00 unless changed.
        assertEquals("00:00", data.getString("execution_time"));
        // "0" is sent for the object shown as All.
        assertEquals("0", data.getString("vehicle_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Command added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveRefusesAPastDateAndAWeekWithoutDaysAndTheMessageDropsAPercentSign() throws Exception {
        open(new Intent(), "Object: All", "Command: Custom", "Schedule for: Once");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // A Once schedule left on its default date and time is in the past, so save stops with a
        // toast and sends nothing.
        assertEquals("Please choose a date and time in the future", ShadowToast.getTextOfLatestToast());

        pick(activity.binding.rdTvScheduleFor, "Weekly");
        // Weekly adds the execution day row, still empty.
        assertTrue(screen().contains("Execution day: "));
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // An empty week day choice is refused the same way, before any request.
        assertEquals("Please select the week days", ShadowToast.getTextOfLatestToast());

        // The message field drops a forbidden character as it comes in.
        activity.binding.rdEtMessage.setValueText("50%");
        // setValueText goes through the same input handling as typing, so the percent sign is
        // dropped there.
        assertEquals("50", activity.binding.rdEtMessage.getValueText());
        assertTrue(requests("saveCommandSchedule").isEmpty());
    }

    @Test
    public void switchingToGprsListsItsCommandsAndClearsTheMessage() throws Exception {
        open(new Intent(), "Object: All", "Command: Custom", "Schedule for: Once");
        pick(activity.binding.rdTvCommand, "Locate");
        // Radio button 1 is GPRS; switching reloads the command list and resets the command to
        // Custom.
        activity.binding.rdRbSmsGprs.getRadioButton(1).performClick();
        AppDriver.waitUntil(() -> true);
        assertEquals("", activity.binding.rdEtMessage.getValueText());
        assertTrue(screen().contains("Command: Custom"));
        pick(activity.binding.rdTvCommand, "Engine stop");
        assertEquals("RELAY,1# ", activity.binding.rdEtMessage.getValueText());
    }

    @Test
    public void anEditedScheduleShowsItsSavedValuesRefusesRepeatedConditionsAndSavesOrDeletes() throws Exception {
        // Edit mode with id 9 loads the saved schedule through getData; the texts listed are its
        // saved values.
        open(new Intent().putExtra("isEditMode", true).putExtra("scheduleCommandId", 9), "Company: Metro Haul",
                "Device Type: FMB920", "Object: MH12 AB 1002,MH12 AB 1003", "Command: Locate", "WHERE#",
                "Schedule for: Weekly", "Validity (hours): 2", "Execution day: Monday,Wednesday", "Ignition on");
        assertEquals("9", requests("getData").get(0).fields.get("schedule_command_id"));
        // The SMS or GPRS choice cannot be changed in edit mode.
        assertFalse(activity.binding.rdRbSmsGprs.getRadioButton(1).isEnabled());

        // Ignition on is listed already; inside and outside a geofence exclude each other.
        activity.binding.btnAddCondition.performClick();
        AppDriver.waitUntil(() -> activity.findViewById(R.id.lvConditionFor) != null);
        // Row 2 of the condition list is Ignition on, already in the saved schedule.
        AppDriver.pickRow(activity.findViewById(R.id.lvConditionFor), 2);
        activity.findViewById(R.id.btnSaveCondition).performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        assertTrue(AppDriver.texts(dialogRoot()).toString(), AppDriver.texts(dialogRoot()).contains("This condition is already added"));
        AppDriver.latestDialog().dismiss();
        // Row 0 is accepted, and the condition panel closes.
        AppDriver.pickRow(activity.findViewById(R.id.lvConditionFor), 0);
        activity.findViewById(R.id.btnSaveCondition).performClick();
        AppDriver.waitUntil(() -> activity.findViewById(R.id.lvConditionFor) == null);
        activity.binding.btnAddCondition.performClick();
        AppDriver.waitUntil(() -> activity.findViewById(R.id.lvConditionFor) != null);
        // Row 1 clashes with the geofence condition just added at row 0, inside against outside.
        AppDriver.pickRow(activity.findViewById(R.id.lvConditionFor), 1);
        activity.findViewById(R.id.btnSaveCondition).performClick();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null && AppDriver.latestDialog().isShowing());
        assertTrue(AppDriver.texts(dialogRoot()).toString(), AppDriver.texts(dialogRoot()).contains("Only one of inside and outside a geofence can be added"));
        AppDriver.latestDialog().dismiss();
        // Back closes the condition panel without adding row 1.
        activity.onBackPressed();
        AppDriver.waitUntil(() -> activity.findViewById(R.id.lvConditionFor) == null);

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        AppDriver.waitUntil(() -> requests("saveCommandSchedule").size() == 1);
        assertEquals("Update", requests("saveCommandSchedule").get(0).fields.get("Action"));
        JSONObject data = saved(0);
        assertEquals(1, data.getInt("mode"));
        // The ids of the two objects shown, joined with a comma.
        assertEquals("102,103", data.getString("vehicle_id"));
        // Monday and Wednesday become the numbers 1 and 3.
        assertEquals("1,3", data.getString("execution_week"));
        assertEquals("08:00", data.getString("execution_time"));
        // The saved condition and the one added at row 0 are both sent, each with geofence_id 0.
        assertEquals("[{\"condition_for\":\"4169\",\"geofence_id\":0},{\"condition_for\":\"4167\",\"geofence_id\":0}]",
                data.getJSONArray("condition_info").toString());

        // Delete asks for confirmation first, and only the Yes tap sends the request.
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null && AppDriver.latestDialog().isShowing());
        AppDriver.tap(AppDriver.viewWithText(dialogRoot(), "Yes"));
        AppDriver.waitUntil(() -> requests("saveCommandSchedule").size() == 2);
        assertEquals("Delete", requests("saveCommandSchedule").get(1).fields.get("Action"));
        assertEquals(2, saved(1).getInt("mode"));
    }
}
