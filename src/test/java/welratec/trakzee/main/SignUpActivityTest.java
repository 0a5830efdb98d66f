/*
 * Checks the IMEI availability step of sign-up. check() serves one checkInventoryIMEIAvailability
 * reply, types an IMEI and sub-reseller id 31, and taps the check button. An available device
 * opens registration with the IMEI as a long extra and the reply's data as a SignUpItem; a blank
 * or refused IMEI starts nothing.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eagleeye.gps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.SignUpItem;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private BackendStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Starts a new stub on each call and overwrites the field, so a test calling it twice must
     * stop the earlier stub itself.
     */
    private SignUpActivity check(String reply, String imei) {
        stub = AppDriver.serve("{\"checkInventoryIMEIAvailability\":" + reply + "}");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.etImeiNo)).setText(imei);
        ((EditText) signUp.findViewById(R.id.etSubResellerId)).setText("31");
        signUp.findViewById(R.id.btnCheckImei).performClick();
        return signUp;
    }

    @Test
    public void availableDeviceOpensRegistrationWithItsSignUpData() {
        SignUpActivity signUp = check("{\"result\":1,\"data\":{\"user_id\":5,\"reseller_entity_id\":3,"
                + "\"gps_device_model_id\":14}}", "356938035643809");
        AppDriver.waitUntil(() -> AppDriver.startedActivity(signUp) != null);

        Intent registration = shadowOf(signUp).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // The typed IMEI string is parsed into a long extra, and posted as imei_no unchanged.
        assertEquals(356938035643809L, registration.getLongExtra("imeiNo", 0));
        SignUpItem item = (SignUpItem) registration.getSerializableExtra("signUpData");
        // reseller_entity_id 3 from the reply's data arrives in the SignUpItem.
        assertEquals(3, item.getResellerEntityId());
        assertEquals("356938035643809", stub.requests().get(0).fields.get("imei_no"));
        assertEquals("31", stub.requests().get(0).fields.get("subreseller_id"));
    }

    @Test
    public void emptyImeiIsRefusedBeforeAnyRequestAndATakenDeviceShowsTheServersMessage() {
        // A single space counts as empty: the toast shows and no request is sent.
        SignUpActivity empty = check("{\"result\":1,\"data\":{}}", " ");
        AppDriver.waitUntil(() -> true);
        assertEquals("Please enter the device IMEI", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.requests().isEmpty());
        // Stops this stub before check() replaces it; tearDown would stop only the second one.
        stub.stop();

        SignUpActivity taken = check("{\"result\":0,\"message\":\"Device already registered\"}", "356938035643809");
        AppDriver.waitUntil(() -> "Device already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A result of 0 shows the server's message and starts nothing, and the blank attempt has
        // still started no screen.
        assertNull(AppDriver.startedActivity(taken));
        assertNull(AppDriver.startedActivity(empty));
    }
}
