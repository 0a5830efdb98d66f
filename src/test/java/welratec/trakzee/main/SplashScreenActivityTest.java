/*
 * Drives the splash screen under Robolectric against a local backend stub and checks where startup
 * leads: the login screen, the main screen, an update or block dialog, or a server error. Each
 * test first seeds state. AppDriver.serve starts the stub with a reply for each method, and the
 * saved preferences hold a server and optionally a session. The test then builds the activity and
 * polls with waitUntil, because the outcome is not ready right after setup. The stub's recorded
 * requests are read afterwards to check what was sent. tearDown stops the stub and empties
 * BuildConfig.SERVER_URL_ARRAY, so neither carries over into the next test.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import build.BuildConfig;
import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * A server list reply with one entry. Its SERVERURL holds the {{baseUrl}} placeholder, and the
     * first test expects the saved server URL to equal stub.baseUrl(), so the placeholder ends up
     * as the stub's own address.
     */
    private static final String SERVERS = "{\"result\":1,\"data\":[{\"SERVERNAME\":\"Demo\",\"IPADDRESS\":\"127.0.0.1\",\"SERVERURL\":\"{{baseUrl}}\"}]}";
    /**
     * Only a fragment, not a full object. It is spliced in after the doLogin entry of one JSON
     * object, so the session tests answer both the sign-in and the widget-rights call that follows
     * it.
     */
    private static final String RIGHTS = "\"getUserDashboardWidgetRights\":{\"result\":1,\"data\":{\"widgets\":[1,2]}}";
    /**
     * Reassigned by each test or helper and stopped in tearDown. startWithSessionOnStoppedServer
     * leaves it null, so tearDown does not stop an already stopped stub.
     */
    private BackendStub stub;

    @After
    public void tearDown() {
        if (stub != null) {
            stub.stop();
        }
        // Reset after every test because serverListFailureTriesNextServerOrRefusesName assigns a
        // fallback URL to this static array, which would otherwise stay set for later tests.
        BuildConfig.SERVER_URL_ARRAY = new String[0];
    }

    /**
     * Builds a splash that already has a saved server and session, so startup goes straight to
     * signing in again. loginReply becomes the doLogin answer, and the widget-rights reply is
     * always added beside it. The user name and password saved here are what the sign-in test
     * later reads back from the first request.
     */
    private SplashScreenActivity startWithSession(String loginReply) {
        stub = AppDriver.serve("{\"doLogin\":" + loginReply + "," + RIGHTS + "}");
        // The saved server URL is the stub's base URL, so the sign-in call reaches this stub.
        AppDriver.prefs().saveServer("trakzee", "Demo", "127.0.0.1", stub.baseUrl());
        AppDriver.prefs().saveSession("demo", "secret", 7, 1, "[]");
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    @Test
    public void withoutSessionReadsServerListAndOpensLogin() {
        // No session is saved, so the splash has to fetch the server list before anything else.
        stub = AppDriver.serve("{\"getServerList\":" + SERVERS + "}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // startedActivity stays null until the splash starts its next screen, so this waits until
        // the server list reply has been handled.
        AppDriver.waitUntil(() -> AppDriver.startedActivity(splash) != null);

        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(splash));
        // The server list call is the first request, and it must carry the ProjectName field.
        assertEquals("trakzee", stub.requests().get(0).fields.get("ProjectName"));
        assertTrue(AppDriver.prefs().isServerConfigured());
        assertEquals("Demo", AppDriver.prefs().getServerName());
        assertEquals(stub.baseUrl(), AppDriver.prefs().getServerUrl());
        // Handing over to login also finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withSessionSignsInAgainAndOpensMainScreen() {
        // A success reply with a warningMessage. That message is expected to reach the main screen
        // as an intent extra.
        SplashScreenActivity splash = startWithSession(
                "{\"result\":1,\"action\":\"SUCCESS\",\"warningMessage\":\"Renewal due\",\"data\":[{\"username\":\"demo\",\"user_id\":7}]}");
        AppDriver.waitUntil(() -> AppDriver.startedActivity(splash) != null);

        // The full Intent is taken here, rather than only the class name, so its extras can be
        // read.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Renewal due", main.getStringExtra("warningMessage"));
        assertEquals("demo", stub.requests().get(0).fields.get("UserName"));
        assertEquals("secret", stub.requests().get(0).fields.get("Password"));
        // The widget-rights call is the second request, after the sign-in request.
        assertEquals("getUserDashboardWidgetRights", stub.requests().get(1).method);
    }

    @Test
    public void updateAndBlockAnswersShowTheirDialogs() {
        // An UPDATE action. The dialog must show the reply's title, message and button label, and
        // the splash stays open behind it.
        SplashScreenActivity splash = startWithSession(
                "{\"result\":1,\"action\":\"UPDATE\",\"title\":\"New version\",\"message\":\"Please update\",\"updateLabel\":\"Update now\"}");
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);
        Dialog update = AppDriver.latestDialog();
        assertTrue(AppDriver.texts(update.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("New version", "Please update", "Update now")));
        assertFalse(splash.isFinishing());
        // Stopped here so the second half can start a fresh stub; startWithSession reassigns the
        // field, so tearDown stops only the last one.
        stub.stop();

        SplashScreenActivity blocked = startWithSession(
                "{\"result\":1,\"action\":\"BLOCK\",\"title\":\"Blocked\",\"message\":\"Account blocked\",\"blockLabel\":\"Exit\"}");
        // latestDialog keeps returning the update dialog until the new one appears, so the wait
        // also excludes that dialog.
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != update && AppDriver.latestDialog() != null);
        AlertDialog block = (AlertDialog) AppDriver.latestDialog();
        assertTrue(AppDriver.texts(block.getWindow().getDecorView()).contains("Account blocked"));
        // The positive button of the block dialog finishes the splash without opening any other
        // screen.
        block.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(blocked::isFinishing);
        assertEquals(null, AppDriver.startedActivity(blocked));
    }

    @Test
    public void unreachableServerShowsServerError() {
        // The saved server URL refers to a stub that has already been stopped, so the sign-in call
        // fails.
        SplashScreenActivity splash = startWithSessionOnStoppedServer();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);

        AlertDialog dialog = (AlertDialog) AppDriver.latestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("Server unreachable"));
        // The negative button of the server-error dialog closes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.waitUntil(splash::isFinishing);
    }

    @Test
    public void anEmptyServerListShowsServerError() {
        // A successful reply with an empty data array is handled like an unreachable server: an
        // error dialog appears and no next screen opens.
        stub = AppDriver.serve("{\"getServerList\":{\"result\":1,\"data\":[]}}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null);

        assertTrue(AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("Server unreachable"));
        assertEquals(null, AppDriver.startedActivity(splash));
    }

    /**
     * Starts a stub only to obtain an address, then stops it before the splash is built, so the
     * saved server points at a closed server. The field is set back to null so tearDown does not
     * stop it a second time.
     */
    private SplashScreenActivity startWithSessionOnStoppedServer() {
        SplashScreenActivity splash = null;
        stub = AppDriver.serve("{}");
        String url = stub.baseUrl();
        stub.stop();
        stub = null;
        AppDriver.prefs().saveServer("trakzee", "Demo", "127.0.0.1", url);
        AppDriver.prefs().saveSession("demo", "secret", 7, 1, "[]");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return splash;
    }

    @Test
    public void refusedSignInClearsSessionAndOpensLogin() {
        // A sign-in answered with result 0 clears the saved session, shows the server's message as
        // a toast and opens login.
        SplashScreenActivity splash = startWithSession("{\"result\":0,\"message\":\"Password changed\"}");
        AppDriver.waitUntil(() -> AppDriver.startedActivity(splash) != null);

        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(splash));
        assertFalse(AppDriver.prefs().isLoggedIn());
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionClosesOrSignsOut() {
        // This stub exists only so the last assertion can show that nothing was sent to it.
        stub = AppDriver.serve("{\"getServerList\":" + SERVERS + "}");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash gives up before making any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Without a session the splash finishes during setup itself, so no wait is needed before
        // checking the toast.
        assertTrue(splash.isFinishing());
        assertEquals("Internet connection not available", ShadowToast.getTextOfLatestToast());

        // Second launch: there is a saved session but still no network. The session is dropped and
        // login opens, instead of the app closing.
        AppDriver.prefs().saveSession("demo", "secret", 7, 1, "[]");
        SplashScreenActivity signedIn = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(signedIn));
        assertFalse(AppDriver.prefs().isLoggedIn());
        // Neither launch sent any request.
        assertTrue(stub.requests().isEmpty());
    }

    @Test
    public void serverListFailureTriesNextServerOrRefusesName() {
        // A second stub that answers with a good server list. Its URL becomes the only fallback
        // entry set below.
        BackendStub fallback = new BackendStub("{\"getServerList\":" + SERVERS + "}").start(0);
        try {
            // The primary stub refuses with retry set to true, which sends the splash on to the
            // fallback list.
            stub = AppDriver.serve("{\"getServerList\":{\"result\":0,\"retry\":true}}");
            BuildConfig.SERVER_URL_ARRAY = new String[] {fallback.baseUrl()};
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            AppDriver.waitUntil(() -> AppDriver.startedActivity(splash) != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Exactly one request reached the primary stub, so it is not asked again after
            // refusing.
            assertEquals(1, stub.requests().size());
            // The fallback's own reply carries the {{baseUrl}} placeholder, so the saved server
            // URL is the fallback's address.
            assertEquals(fallback.baseUrl(), AppDriver.prefs().getServerUrl());
        } finally {
            fallback.stop();
        }
        stub.stop();

        // Clears the server saved by the first half, so the next launch asks for a server list
        // again.
        AppDriver.prefs().clearData();
        // result 0 without retry is taken as a refusal. A toast names the server as invalid, no
        // screen opens and no server stays configured.
        stub = AppDriver.serve("{\"getServerList\":{\"result\":0,\"message\":\"No such project\"}}");
        SplashScreenActivity refused = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppDriver.waitUntil(() -> "Invalid server name".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, AppDriver.startedActivity(refused));
        assertFalse(AppDriver.prefs().isServerConfigured());
    }
}
