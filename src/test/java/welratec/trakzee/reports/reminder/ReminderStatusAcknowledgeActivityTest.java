/*
 * Drives the reminder acknowledgement screen under Robolectric against a stub fed from a JSON
 * fixture. The screen reads the reminder's current readings, shows only the ones the reminder
 * counts by, and saves an acknowledgement that carries those readings. Each test opens the screen
 * with a reminder row built from JSON and waits until a given reading text shows, since the
 * readings arrive in a later reply. Dates are picked through the screen's DatePickerDialog, and
 * replies are swapped on the stub to check refused dates, refused acknowledgements and failed
 * readings.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eagleeye.gps.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.ReminderStatusReportItem;

@RunWith(RobolectricTestRunner.class)
public class ReminderStatusAcknowledgeActivityTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Builds a row for reminder 12 on object 301 that counts by distance and date but not hours,
     * with the given last acknowledgement date, and waits for the days reading.
     */
    private ReminderStatusAcknowledgeActivity open(String lastAck) throws Exception {
        serve();
        return open("{\"reminderId\":12,\"objectId\":301,\"objectName\":\"GJ01 AB 1234\",\"lastAcknowledgeDate\":\""
                + lastAck + "\",\"isDistance\":true,\"isHour\":false,\"isDate\":true}", "Days: 38");
    }

    private void serve() throws Exception {
        // Every test on this screen reads the same fixture, so serve() is shared by both open
        // paths.
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
    }

    /** Opens the screen for the reminder row and waits until it shows the reading. */
    private static ReminderStatusAcknowledgeActivity open(String reminderRow, String reading) {
        // The row is built from JSON so flags left out, such as isDistance in the third test, keep
        // their defaults.
        ReminderStatusReportItem item = new Gson().fromJson(reminderRow, ReminderStatusReportItem.class);
        ReminderStatusAcknowledgeActivity activity = Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class,
                new Intent().putExtra("reminderData", item)).setup().get();
        // The reading text appears only after the getReminderData reply is shown.
        AppDriver.waitUntil(() -> texts(activity).contains(reading));
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /**
     * Whether an open dialog shows the text. A reply that comes back before the screen shows its
     * loader leaves the loader over the message, so the latest dialog is not always the message.
     */
    private static boolean showing(String text) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && AppDriver.texts(dialog.getWindow().getDecorView()).contains(text));
    }

    /** Taps the date field and picks that day of June 2024 in the picker it opens. */
    private static void pickDate(ReminderStatusAcknowledgeActivity activity, int day) {
        // Tapping the date field opens the picker as the latest dialog.
        activity.findViewById(R.id.rdTvAckDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) AppDriver.latestDialog();
        // Calendar months are counted from zero, so Calendar.JUNE stands for the sixth month.
        picker.updateDate(2024, Calendar.JUNE, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date callback and anything it posts before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheReadingsAndAcknowledges() throws Exception {
        // A last acknowledgement long past, so the default date is after it.
        ReminderStatusAcknowledgeActivity activity = open("01-01-2020");
        // Only the readings the reminder counts by are shown.
        assertTrue(texts(activity).containsAll(List.of("GJ01 AB 1234", "Travel distance: 15230.5", "Days: 38")));
        // isHour is false, so the engine hour reading is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rdTvEngineHour).getVisibility());
        BackendStub.Request read = stub.requests().get(0);
        assertEquals("getReminderData", read.method);
        // The read request's JSON body carries the reminder and vehicle ids from the row.
        assertTrue(read.body.contains("\"reminder_id\":12") && read.body.contains("\"vehicle_id\":301"));

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // On success the screen finishes, which marks the acknowledgement as handled.
        AppDriver.waitUntil(activity::isFinishing);
        BackendStub.Request ack = stub.requests().get(1);
        assertEquals("acknowledgeReminder", ack.method);
        // The readings fetched for the date go with the acknowledgement.
        assertTrue(ack.body.contains("\"distance\":15230.5") && ack.body.contains("\"hour\":412.0"));
        assertEquals("Acknowledged successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesADateBeforeTheLastAcknowledgement() throws Exception {
        // The last acknowledgement falls in the picker's month, so day 1 comes before it.
        ReminderStatusAcknowledgeActivity activity = open("10-06-2024");
        // The refused day gets a toast and no new readings request, leaving only the first read.
        pickDate(activity, 1);
        assertEquals("Please choose a date after the last acknowledgement, 10-06-2024",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.requests().size());

        // The refused date is not the one acknowledged; a refused acknowledgement keeps the screen
        // open with the server's message.
        stub.put("acknowledgeReminder", "{\"result\":0,\"message\":\"Already acknowledged\"}");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        AppDriver.waitUntil(() -> showing("Already acknowledged"));
        assertFalse(activity.isFinishing());
        // The body is passed as the failure message so it prints if the refused day leaked into
        // the acknowledgement.
        assertFalse(stub.requests().get(1).body, stub.requests().get(1).body.contains("2024-06-01"));

        pickDate(activity, 20);
        // A day after the last acknowledgement brings a fresh readings request, the third after
        // the first read and the refused save.
        AppDriver.waitUntil(() -> stub.requests().size() == 3);
        // The readings request sends the picked day in dd-MM-yyyy form.
        assertTrue(stub.requests().get(2).body.contains("\"date\":\"20-06-2024\""));
    }

    @Test
    public void anotherReminderGetsItsOwnReadingsAndAFailedReadingShowsTheMessage() throws Exception {
        // serve() is called directly here because the reply is swapped before the screen opens.
        serve();
        stub.put("getReminderData", "{\"result\":1,\"data\":{\"odometer\":880.0,\"engineHour\":75.5,\"days\":3}}");
        // Only isHour is set, so distance and date readings are hidden and the engine hours text
        // marks the load as done.
        ReminderStatusAcknowledgeActivity activity = open("{\"reminderId\":13,\"objectId\":302,\"objectName\":\"MH12 CD 5678\","
                + "\"lastAcknowledgeDate\":\"01-01-2020\",\"isHour\":true}", "Engine hours: 75.5");
        assertEquals("MH12 CD 5678", activity.getSupportActionBar().getTitle().toString());
        // isDistance is left out, which hides the travel distance.
        assertEquals(View.GONE, activity.findViewById(R.id.rdTvTravelDistance).getVisibility());
        assertTrue(stub.requests().get(0).body.contains("\"reminder_id\":13") && stub.requests().get(0).body.contains("\"vehicle_id\":302"));

        // No readings for the date picked: the server's message, the screen stays open.
        stub.put("getReminderData", "{\"result\":0,\"message\":\"No readings for this date\"}");
        pickDate(activity, 20);
        // showing() is used because the loader may still sit over the message.
        AppDriver.waitUntil(() -> showing("No readings for this date"));
        assertFalse(activity.isFinishing());
    }
}
