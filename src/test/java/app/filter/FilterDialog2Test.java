/*
 * Drives the single-choice series filter under Robolectric. The pick reaches the listener as a
 * string, and searching narrows the rows. Neither Cancel nor an Apply with no active network hands
 * anything back.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

/** The single-choice filter over the fuel graph's five series. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialog2Test {
    private final List<String> handed = new ArrayList<>();

    private FilterDialog2 open() {
        FilterDialog2 dialog = new FilterDialog2(FilterDialogTest.host(), handed::add);
        dialog.show();
        // Waits for the rows before returning, so tests can read and tap them at once.
        AppDriver.waitUntil(() -> !FilterDialogTest.rows(dialog).isEmpty());
        return dialog;
    }

    @Test
    public void thePickedSeriesReachesTheListener() {
        FilterDialog2 dialog = open();
        assertEquals(List.of("All", "Fuel (algorithm)", "Fuel (raw data)", "Ignition", "Main power", "Speed"),
                FilterDialogTest.rows(dialog));
        // The search ignores case: fuel finds both Fuel rows.
        FilterDialogTest.search(dialog, "fuel");
        assertEquals(List.of("Fuel (algorithm)", "Fuel (raw data)"), FilterDialogTest.rows(dialog));
        FilterDialogTest.search(dialog, "");
        FilterDialogTest.tap(dialog, "Ignition");
        FilterDialogTest.tap(dialog, "Speed");
        // Single choice: Speed replaces Ignition, so one value, 4, is handed back.
        FilterDialogTest.apply(dialog);
        assertEquals(List.of("4"), handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelAndNoConnectionHandNothingBack() {
        FilterDialog2 dialog = open();
        FilterDialogTest.tap(dialog, "Speed");
        // Cancel closes the dialog without calling the listener.
        FilterDialogTest.cancel(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(handed.isEmpty());

        dialog.show();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Apply toasts and keeps the dialog open instead of handing the
        // pick back.
        shadowOf(manager).setActiveNetworkInfo(null);
        FilterDialogTest.apply(dialog);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(handed.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
