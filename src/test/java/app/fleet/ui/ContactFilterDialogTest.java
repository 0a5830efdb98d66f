/*
 * Checks the contact list dialog in its mobile and email modes. Each entry typed in the search
 * field is validated when Add is pressed, with a toast for empty, badly sized, duplicate or
 * malformed input. Apply hands the list and a short text to the integration callback and closes
 * the dialog. Back rolls the list back to what was last applied.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

/** The contact list dialog: numbers or emails are checked as they are added, and Apply hands them on. */
@RunWith(RobolectricTestRunner.class)
public class ContactFilterDialogTest {
    /**
     * A real activity, set up through its lifecycle, hosts each dialog.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> handed = new ArrayList<>();

    private ContactFilterDialog open(boolean mobile) {
        ContactFilterDialog dialog = new ContactFilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setMobileMode(mobile);
        dialog.setIntegration((items, text) -> handed.add(items + " " + text));
        dialog.show();
        // A wait whose condition is already true, used after each action before the test reads
        // state.
        AppDriver.waitUntil(() -> true);
        return dialog;
    }

    private static String add(ContactFilterDialog dialog, String text) {
        // Clearing toasts first means a null result shows the entry was accepted without a
        // message.
        ShadowToast.reset();
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(text, false);
        dialog.findViewById(R.id.btnAdd).performClick();
        AppDriver.waitUntil(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void apply(ContactFilterDialog dialog) {
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    @Test
    public void mobileNumbersAreCheckedThenAppliedWithTheirShortText() {
        ContactFilterDialog dialog = open(true);
        assertEquals("Please enter a mobile number", add(dialog, ""));
        // Five digits is below the ten-digit minimum named in the message.
        assertEquals("Mobile number must be between 10 to 15 digits", add(dialog, "12345"));
        assertEquals(null, add(dialog, "9876543210"));
        assertEquals("This mobile number is already added", add(dialog, "9876543210"));
        add(dialog, "07700900123");
        apply(dialog);
        // With two numbers the short text is both, joined by a comma.
        assertEquals(List.of("[9876543210, 07700900123] 9876543210,07700900123"), handed);
        assertFalse(dialog.isShowing());

        dialog.show();
        add(dialog, "447700900123");
        apply(dialog);
        // With three numbers the short text is the first number plus a count of the rest, here +2.
        assertEquals("[9876543210, 07700900123, 447700900123] 9876543210 +2", handed.get(1));

        // Back rolls back to the second applied list, which holds each number once.
        dialog.show();
        dialog.onBackPressed();
        // Back after reopening leaves the list as last applied, with each number once.
        assertEquals(List.of("9876543210", "07700900123", "447700900123"), dialog.getAdapter().getItems());
    }

    @Test
    public void aBadEmailIsRefusedAndBackRollsBackToTheAppliedList() {
        ContactFilterDialog dialog = open(false);
        assertEquals("Enter a valid email", add(dialog, "ops@fleet"));
        add(dialog, "ops@fleet.test");
        apply(dialog);

        dialog.show();
        add(dialog, "night@fleet.test");
        assertEquals(List.of("ops@fleet.test", "night@fleet.test"), dialog.getAdapter().getItems());
        dialog.onBackPressed();
        // Back closes the dialog and drops the unapplied address, leaving one apply recorded.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ops@fleet.test"), dialog.getAdapter().getItems());
        assertEquals(1, handed.size());
    }
}
