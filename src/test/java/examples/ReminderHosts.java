package examples;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.reminder.ReminderActivity;

/**
 * The report detail screens whose openers are not in the first commit: the reminder screen, as the
 * reminder list opens it for one of its rows (getMiniReminder) in edit mode, after the main screen
 * kept the companies and objects of getTrakZeeFilterData.
 */
public final class ReminderHosts {
    private ReminderHosts() {
    }

    /** The first reminder. */
    public static void reminder(AppCompatActivity host) {
        openReminder(host, 0);
    }

    /** The second reminder. */
    public static void reminder2(AppCompatActivity host) {
        openReminder(host, 1);
    }

    private static void openReminder(AppCompatActivity host, int row) {
        FleetFilterHosts.keepFilterData();
        host.startActivity(new Intent(host, ReminderActivity.class)
                .putExtra("reminderData", Hosts.replyList("getMiniReminder", ReminderOverviewItem.class).get(row))
                .putExtra("isEditMode", true));
    }
}
