package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import result.ResultState;
import stubserver.BackendStub;
import testsupport.AppDriver;
import viewmodel.ReminderViewModel;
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

    @Test
    public void loadsTheReminderItWasOpenedForAndTheReminderTypes() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail2.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        ReminderOverviewItem item = new Gson().fromJson(
                "{\"reminderId\":21,\"reminderName\":\"Insurance renewal\",\"isNotify\":true}", ReminderOverviewItem.class);
        Intent intent = new Intent().putExtra("reminderData", item).putExtra("isEditMode", true);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        ReminderViewModel model = new ViewModelProvider(activity).get(ReminderViewModel.class);
        AppDriver.waitUntil(() -> model.getReminderData().getValue() instanceof ResultState.Success
                && model.getReminderTypes().getValue() instanceof ResultState.Success);

        assertEquals(21, model.getReminderItem().getValue().getReminderId());
        assertTrue(model.isNotify());
        assertTrue(model.isEditMode());
        BackendStub.Request read = stub.requests().stream().filter(r -> r.method.equals("getMiniReminder")).findFirst().get();
        assertTrue(read.body.contains("\"reminder_id\":21"));
        ArrayList<?> reminders = (ArrayList<?>) ((ResultState.Success<?>) model.getReminderData().getValue()).getData();
        assertEquals("Insurance renewal", ((ReminderOverviewItem) reminders.get(0)).getReminderName());
        assertEquals(3, ((ArrayList<?>) ((ResultState.Success<?>) model.getReminderTypes().getValue()).getData()).size());
    }

    @Test
    public void anotherReminderGetsItsOwnDataAndAnEmptyTypeListIsNoError() throws Exception {
        stub = AppDriver.serve(new String(Files.readAllBytes(Paths.get("stubs/data/report-detail2.json"))));
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        stub.put("getMiniReminder", "{\"result\":1,\"data\":[{\"reminderId\":22,\"reminderName\":\"Tyre rotation\"}]}");
        stub.put("getMiniReminderType", "{\"result\":1,\"data\":[]}");
        ReminderOverviewItem item = new Gson().fromJson("{\"reminderId\":22,\"reminderName\":\"Tyre rotation\"}",
                ReminderOverviewItem.class);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class,
                new Intent().putExtra("reminderData", item)).setup().get();
        ReminderViewModel model = new ViewModelProvider(activity).get(ReminderViewModel.class);
        AppDriver.waitUntil(() -> model.getReminderData().getValue() instanceof ResultState.Success
                && model.getReminderTypes().getValue() instanceof ResultState.Success);

        assertTrue(stub.requests().stream().anyMatch(r -> r.method.equals("getMiniReminder") && r.body.contains("\"reminder_id\":22")));
        ArrayList<?> reminders = (ArrayList<?>) ((ResultState.Success<?>) model.getReminderData().getValue()).getData();
        assertEquals("Tyre rotation", ((ReminderOverviewItem) reminders.get(0)).getReminderName());
        assertFalse(model.isNotify() || model.isEditMode());
        // No reminder types is an empty list to pick from, not a failure.
        assertEquals(0, ((ArrayList<?>) ((ResultState.Success<?>) model.getReminderTypes().getValue()).getData()).size());
        assertFalse(activity.isFinishing());
    }
}
