/*
 * Drives the login screen under Robolectric against a local BackendStub whose canned replies are
 * keyed by API method name. Each test seeds the stub and the saved server through open(), fills
 * the binding's fields and clicks login. It then checks the started activity, the session stored
 * in AppDriver.prefs() and the requests the stub recorded. The stub is created inside open(), so
 * every test must call open() before tearDown stops it.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import database.UserDatabase;
import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Starts the stub with the given method-to-reply JSON and saves it as the configured server,
     * so the activity built next sends its requests to the stub's base URL; saving has to come
     * before buildActivity.
     */
    private LoginActivity open(String data) {
        stub = AppDriver.serve(data);
        AppDriver.prefs().saveServer("trakzee", "Demo", "127.0.0.1", stub.baseUrl());
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Builds a successful doLogin reply for one user. payment_type follows the id's parity: id 11
     * gives 11 % 2 + 1 = 2 and id 22 gives 0 + 1 = 1, the values the first test expects.
     */
    private static String user(String name, int id) {
        return "{\"result\":1,\"action\":\"SUCCESS\",\"data\":[{\"username\":\"" + name + "\",\"user_id\":" + id
                + ",\"project_id\":3,\"payment_type\":" + (id % 2 + 1) + "}]}";
    }

    /**
     * Types the credentials, sets Remember me and clicks login, then blocks until the activity has
     * started another one, so callers read the session only after the reply was handled.
     */
    private static void signIn(LoginActivity login, String name, String password, boolean remember) {
        login.binding.etUserName.setText(name);
        login.binding.etPassword.setText(password);
        login.binding.cbRememberMe.setChecked(remember);
        login.binding.btnLogin.performClick();
        AppDriver.waitUntil(() -> AppDriver.startedActivity(login) != null);
    }

    @Test
    public void twoUsersSignInAndTheSessionHoldsWhatTheServerReturned() {
        LoginActivity first = open("{\"doLogin\":" + user("alice", 11) + "}");
        signIn(first, "alice", "pw1", false);
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        // Session values come from the server's reply, not the form: user id 11 and payment type 2
        // from user(..., 11).
        assertEquals(11, AppDriver.prefs().getUserId());
        assertEquals(2, AppDriver.prefs().getPaymentType());
        assertEquals("alice", AppDriver.prefs().getUsername());
        // The stub records posted form fields by key; the password goes out exactly as typed under
        // "Password".
        assertEquals("pw1", stub.requests().get(0).fields.get("Password"));

        // Replaces the doLogin reply on the same running stub, so the second screen, built without
        // open(), still talks to it and gets the second user.
        stub.put("doLogin", user("bob", 22));
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(second, "bob", "pw2", true);
        assertEquals(22, AppDriver.prefs().getUserId());
        // Project id 3 is fixed in every user() reply and is asserted only here.
        assertEquals(3, AppDriver.prefs().getProjectId());
        assertEquals(1, AppDriver.prefs().getPaymentType());
        assertEquals("bob", AppDriver.prefs().getUsername());
        // only the user who asked to be remembered is offered next time
        assertEquals(1, new UserDatabase(second).getUsers().size());
        assertEquals("bob", new UserDatabase(second).getUsers().get(0).getUserName());
    }

    @Test
    public void emptyUserNameOrPasswordIsRefused() {
        LoginActivity login = open("{\"doLogin\":" + user("alice", 11) + "}");
        login.binding.btnLogin.performClick();
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        login.binding.etUserName.setText("alice");
        login.binding.btnLogin.performClick();
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        login.binding.etUserName.setText("");
        login.binding.etPassword.setText("pw");
        login.binding.btnLogin.performClick();
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks reached the server, since the empty-field checks run
        // before any request.
        assertTrue(stub.requests().isEmpty());
    }

    @Test
    public void refusedSignInShowsTheServersMessage() {
        LoginActivity login = open("{\"doLogin\":{\"result\":0,\"message\":\"Wrong password\"}}");
        login.binding.etUserName.setText("alice");
        login.binding.etPassword.setText("bad");
        login.binding.btnLogin.performClick();
        // A refusal shows the server's message in a dialog rather than a toast, so the wait scans
        // the dialog's view texts.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("Wrong password"));
        assertEquals(null, AppDriver.startedActivity(login));
        // After the refusal no screen was started and the login button is enabled again for
        // another try.
        assertTrue(login.binding.btnLogin.isEnabled());
    }

    @Test
    public void forgotPasswordSendsItsRequest() {
        LoginActivity login = open("{\"forgotPassword\":{\"result\":1,\"message\":\"Password sent to your e-mail\",\"data\":{}}}");
        login.binding.btnForgotPassword.performClick();
        Dialog dialog = AppDriver.latestDialog();
        dialog.findViewById(com.eagleeye.gps.R.id.btnSubmit).performClick();
        // An empty user name in the forgot-password dialog is refused with a toast before any
        // request is sent.
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(com.eagleeye.gps.R.id.etUserName)).setText("alice");
        dialog.findViewById(com.eagleeye.gps.R.id.btnSubmit).performClick();
        // The dialog closes once the reply arrives; the request body is JSON carrying user_name,
        // and the server's message comes back as a toast.
        AppDriver.waitUntil(() -> !dialog.isShowing());
        assertEquals("forgotPassword", stub.requests().get(0).method);
        assertTrue(stub.requests().get(0).body.contains("\"user_name\":\"alice\""));
        assertEquals("Password sent to your e-mail", ShadowToast.getTextOfLatestToast());
    }
}
