/*
 * Drives PaymentActivity under Robolectric against a local backend stub. It checks which payment
 * screen the stored payment_type selects, which backend methods that screen calls, and what Back
 * does. Each test starts the stub with the canned replies in DATA and then calls open. open can
 * save a signed-in session for user 7, and it always writes the payment type before the activity
 * is built, because the screen is already chosen when setup returns. The helpers read the current
 * navigation destination, the visible texts and the stub's request order.
 */
package welratec.trakzee.main.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.eagleeye.gps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Canned stub replies keyed by backend method: one info reply for each payment screen and one
     * successful logout. The tests expect the shown text to reproduce these fields exactly, with
     * separators such as the comma in 1,200.00 kept.
     */
    private static final String DATA = "{"
            + "\"getPaymentInfo\":{\"result\":1,\"data\":{\"invoice_no\":\"INV-2041\",\"due_amount\":\"1,450.00\",\"due_date\":\"2026-01-15\"}},"
            + "\"getPaymentVehicle\":{\"result\":1,\"data\":{\"vehicle_count\":2,\"due_amount\":\"1,200.00\",\"expiry_date\":\"2025-12-31\"}},"
            + "\"doLogout\":{\"status\":\"SUCCESS\"}}";

    /**
     * Each test starts this itself instead of using a setup method, so the After hook checks for
     * null before stopping it.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * With signedIn false no session is saved, which the Back test relies on to get no prompt at
     * all.
     */
    private PaymentActivity open(int paymentType, boolean signedIn) {
        if (signedIn) {
            AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        }
        // commit writes synchronously, so the payment type is stored before setup builds the
        // activity; apply could still be pending.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putInt("payment_type", paymentType).commit();
        return Robolectric.buildActivity(PaymentActivity.class).setup().get();
    }

    private static int destination(PaymentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.payment_navigation);
        // Reads the id of the NavController's current destination, which the tests compare with
        // the prepaid and post-paid fragment ids.
        return host.getNavController().getCurrentDestination().getId();
    }

    private static List<String> texts(PaymentActivity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static List<String> methods(BackendStub stub) {
        // Method names of every request the stub received, in arrival order, so a test can assert
        // both which calls were made and that no others were.
        return stub.requests().stream().map(r -> r.method).collect(Collectors.toList());
    }

    private static AlertDialog pressBack(PaymentActivity activity) {
        activity.onBackPressed();
        // Runs the posted main-thread work so the dialog shown by onBackPressed exists before
        // latestDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) AppDriver.latestDialog();
    }

    @Test
    public void showsPrepaidDueAndLogsOutOnBack() {
        stub = AppDriver.serve(DATA);
        PaymentActivity activity = open(2, true);
        // The three prepaid fields from the getPaymentVehicle reply are joined by newlines into a
        // single text entry.
        AppDriver.waitUntil(() -> texts(activity).contains("Vehicles: 2\nAmount due: 1,200.00\nExpiry date: 2025-12-31"));
        assertEquals(R.id.addPaymentPrepaidFragment, destination(activity));
        // Type 2 requests only the prepaid info; getPaymentInfo must not be called.
        assertEquals(List.of("getPaymentVehicle"), methods(stub));
        // The saved session's user id 7 goes in the JSON body of the request.
        assertTrue(stub.requests().get(0).body.contains("\"user_id\":7"));

        // Back pressed by mistake: the prompt comes up and is dismissed, the screen stays.
        AlertDialog prompt = pressBack(activity);
        assertTrue(AppDriver.texts(prompt.getWindow().getDecorView())
                .containsAll(List.of("Alert", "You want to exit or logout ?", "Log out", "Exit")));
        prompt.cancel();
        assertFalse(activity.isFinishing());

        // The positive button is Log out. It sends doLogout and, on success, starts LoginActivity.
        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> AppDriver.startedActivity(activity) != null);
        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(activity));
        // Index 1 follows the getPaymentVehicle call at index 0; the logout sends the user id as
        // the field UserId rather than in a JSON body.
        assertEquals("doLogout", stub.requests().get(1).method);
        assertEquals("7", stub.requests().get(1).fields.get("UserId"));
        // A successful logout clears the saved session and finishes the activity.
        assertFalse(AppDriver.prefs().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paymentTypeChoosesTheDestination() {
        stub = AppDriver.serve(DATA);
        PaymentActivity postPaid = open(1, true);
        // Type 1 is post-paid: it loads getPaymentInfo and shows the invoice number, amount and
        // due date.
        AppDriver.waitUntil(() -> texts(postPaid).contains("Invoice no.: INV-2041\nAmount due: 1,450.00\nDue date: 2026-01-15"));
        assertEquals(R.id.addPaymentPostPaidFragment, destination(postPaid));
        assertEquals(List.of("getPaymentInfo"), methods(stub));

        // A type that is neither post-paid nor prepaid has no screen.
        PaymentActivity other = open(3, true);
        // Type 3 shows the error toast during setup and finishes, so no wait is needed.
        assertEquals("Oops! Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void backWithoutLogout() {
        stub = AppDriver.serve(DATA);
        // Signed out: Back just closes.
        PaymentActivity signedOut = open(2, false);
        // Without a session Back shows no dialog and finishes directly.
        signedOut.onBackPressed();
        assertNull(AppDriver.latestDialog());
        assertTrue(signedOut.isFinishing());

        // Exit closes the app and keeps the session.
        PaymentActivity exiting = open(2, true);
        // The negative button is Exit: the activity finishes and the saved session stays.
        pressBack(exiting).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exiting.isFinishing());
        assertTrue(AppDriver.prefs().isLoggedIn());

        // A logout the server refuses keeps the user signed in.
        stub.put("doLogout", "{\"status\":\"FAILED\"}");
        PaymentActivity refused = open(2, true);
        pressBack(refused).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refused logout shows a retry toast; the test waits because the reply arrives
        // asynchronously.
        AppDriver.waitUntil(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(methods(stub).contains("doLogout"));
        assertTrue(AppDriver.prefs().isLoggedIn());
        assertFalse(refused.isFinishing());
        // No LoginActivity is started and the screen stays open.
        assertNull(AppDriver.startedActivity(refused));
    }
}
