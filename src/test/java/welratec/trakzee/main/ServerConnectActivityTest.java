/*
 * Exercises the screen where the user types a server name: the name is posted as getServerDetail,
 * and a matching reply is stored in AppDriver.prefs() before login opens and this screen finishes.
 * Other tests cover the connect button's enabled state, a name the server does not know, and a
 * failed lookup followed by the Retry dialog.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectActivityTest {
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void knownServerNameIsSavedAndLoginOpens() {
        // The reply's SERVERURL holds the {{baseUrl}} token instead of a fixed address.
        stub = AppDriver.serve("{\"getServerDetail\":{\"result\":1,\"data\":[{\"SERVERNAME\":\"Fleet One\","
                + "\"IPADDRESS\":\"127.0.0.1\",\"SERVERURL\":\"{{baseUrl}}\"}]}}");
        ServerConnectActivity connect = Robolectric.buildActivity(ServerConnectActivity.class).setup().get();
        // Padded with spaces and spelled unlike the server's name; the request carries it as
        // typed, while the stored name is the reply's "Fleet One".
        connect.binding.edServerConnect.setText(" fleetone ");
        connect.binding.btnConnect.performClick();
        AppDriver.waitUntil(() -> AppDriver.startedActivity(connect) != null);

        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(connect));
        assertEquals(" fleetone ", stub.requests().get(0).fields.get("ServerName"));
        assertTrue(AppDriver.prefs().isServerConfigured());
        assertEquals("Fleet One", AppDriver.prefs().getServerName());
        // A successful connect finishes this screen after starting login.
        assertTrue(connect.isFinishing());
    }

    @Test
    public void connectIsEnabledOnlyWhileTheFieldHasText() {
        stub = AppDriver.serve("{}");
        ServerConnectActivity connect = Robolectric.buildActivity(ServerConnectActivity.class).setup().get();
        // The button tracks the field: disabled while empty, enabled after one character and
        // disabled again once cleared.
        assertFalse(connect.binding.btnConnect.isEnabled());
        connect.binding.edServerConnect.setText("f");
        assertTrue(connect.binding.btnConnect.isEnabled());
        connect.binding.edServerConnect.setText("");
        assertFalse(connect.binding.btnConnect.isEnabled());
    }

    @Test
    public void unknownServerNameIsRefused() {
        stub = AppDriver.serve("{\"getServerDetail\":{\"result\":0,\"message\":\"not found\"}}");
        ServerConnectActivity connect = Robolectric.buildActivity(ServerConnectActivity.class).setup().get();
        connect.binding.edServerConnect.setText("nowhere");
        connect.binding.btnConnect.performClick();
        // A result of 0 shows a fixed toast rather than the server's message, and nothing is
        // saved.
        AppDriver.waitUntil(() -> "Invalid server name".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(null, AppDriver.startedActivity(connect));
        assertFalse(AppDriver.prefs().isServerConfigured());
    }

    @Test
    public void unreachableServerShowsRetryDialogAndRetrySendsTheLookupAgain() {
        stub = AppDriver.serve("{\"getServerDetail\":{\"result\":1,\"data\":[{\"SERVERNAME\":\"Fleet One\","
                + "\"IPADDRESS\":\"127.0.0.1\",\"SERVERURL\":\"{{baseUrl}}\"}]}}");
        // Set before the screen is built so the first lookup goes to an address where the stub is
        // not listening.
        AppDriver.prefs().setServerUrl("http://127.0.0.1:9/");
        ServerConnectActivity connect = Robolectric.buildActivity(ServerConnectActivity.class).setup().get();
        connect.binding.edServerConnect.setText("fleetone");
        connect.binding.btnConnect.performClick();
        // the loader shows first; the Retry dialog follows the failed lookup
        AppDriver.waitUntil(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains("Retry"));
        // The failed lookup never reached the stub.
        assertTrue(stub.requests().isEmpty());

        // the setting points the retried lookup at this machine's stand-in
        AppDriver.prefs().setServerUrl(stub.baseUrl());
        // Resets the shared ApiClient after the URL change and before Retry is tapped; the retried
        // lookup is then expected at the stub.
        app.api.ApiClient.INSTANCE.reset();
        AppDriver.tap(AppDriver.viewWithText(AppDriver.latestDialog().getWindow().getDecorView(), "Retry"));
        AppDriver.waitUntil(() -> AppDriver.startedActivity(connect) != null);
        // The retry sends the same getServerDetail lookup, and its success opens login.
        assertEquals("getServerDetail", stub.requests().get(0).method);
        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(connect));
    }
}
