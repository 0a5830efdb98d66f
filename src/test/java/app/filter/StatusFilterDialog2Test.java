/*
 * Checks the expiry status dialog, which needs no backend. It shows a fixed, search-free list of
 * three statuses with one choice at a time, and hands the picked status to the callback as an
 * integer. Closing without applying restores the applied status. Apply is refused while the device
 * reports no network.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusFilterDialog2Test {
    /**
     * Receives the integer each successful apply passes to the callback.
     */
    private final List<Integer> applied = new ArrayList<>();

    /** As the object expiry report builds it. */
    private DialogDriver open() {
        StatusFilterDialog2 dialog = new StatusFilterDialog2(DialogDriver.host(), applied::add);
        dialog.show();
        DialogDriver driver = new DialogDriver(dialog, R.id.recyclerView);
        driver.shows("All", "Expired", "Expiring soon");
        // The search field is hidden because the status list is fixed and short.
        assertEquals(View.GONE, dialog.getBinding().searchView.getVisibility());
        return driver;
    }

    @Test
    public void aStatusIsAppliedAndClosingPutsBackTheAppliedOne() {
        DialogDriver dialog = open();
        assertEquals(List.of("All"), dialog.checked());
        dialog.tap("Expired");
        dialog.tap("Expiring soon");
        // Only one status can be ticked: the second tap moves the check rather than adding one.
        assertEquals(List.of("Expiring soon"), dialog.checked());
        dialog.apply();
        // The Expiring soon row is handed back as 2.
        assertEquals(List.of(2), applied);
        assertFalse(dialog.isShowing());

        dialog.reopen();
        dialog.tap("Expired");
        dialog.close();
        assertFalse(dialog.isShowing());
        dialog.reopen();
        // Expired was ticked after reopening but never applied, so the applied Expiring soon must
        // come back and applied keeps its single entry.
        assertEquals(List.of("Expiring soon"), dialog.checked());
        assertEquals(List.of(2), applied);
    }

    @Test
    public void applyWithoutNetworkKeepsTheDialogOpen() {
        DialogDriver dialog = open();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the dialog sees no connection when Apply is pressed.
        shadowOf(manager).setActiveNetworkInfo(null);
        dialog.tap("Expired");
        dialog.apply();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        // A refused apply leaves the callback unused and the dialog open.
        assertTrue(dialog.isShowing());
    }
}
