/*
 * Covers the device registration form. An intent carries an IMEI and a SignUpItem parsed from
 * JSON, the form is filled through the activity's binding, and submitting either refuses locally
 * with a toast or posts addInventoryCompanyObject to a BackendStub. Tests check the fields sent,
 * the toast, whether the activity finishes and which screen comes next: KYC verification, login or
 * none. The String arrays used by fill() and valid() keep one fixed field order, which the
 * table-driven validation test depends on.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import databinding.ActivityRegistrationBinding;
import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.SignUpItem;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    /**
     * Sign-up data as the IMEI check hands it over: user 5, device model 14, a numeric sim_card,
     * KYC enabled and two projects to choose from.
     */
    private static final String SIGN_UP = "{\"user_id\":5,\"admin_entity_id\":2,\"reseller_entity_id\":3,"
            + "\"country\":91,\"state\":7,\"zone_name\":\"Asia/Kolkata\",\"sim_card\":9876543210,"
            + "\"gps_device_model_id\":14,\"is_kyc_enable\":true,\"projects\":["
            + "{\"project_id\":12,\"project_name\":\"Fleet\"},{\"project_id\":15,\"project_name\":\"Rental\"}]}";
    /**
     * Successful registration reply; its vehicle_id 88 and user_id 41 are expected as extras of
     * the KYC intent.
     */
    private static final String REGISTERED = "{\"result\":1,\"data\":{\"vehicle_id\":88,\"user_id\":41}}";

    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * The IMEI goes in as a long extra and the sign-up data as a parsed SignUpItem, the same
     * extras the sign-up screen puts on its intent.
     */
    private RegistrationActivity open(String signUpJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("imeiNo", 356938035643809L)
                .putExtra("signUpData", new Gson().fromJson(signUpJson, SignUpItem.class));
        return Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    }

    /**
     * values must hold six entries in this order: object name, name, user name (e-mail), mobile,
     * password, retyped password.
     */
    private static void fill(RegistrationActivity activity, String... values) {
        ActivityRegistrationBinding b = activity.getBinding();
        b.objectName.setText(values[0]);
        b.name.setText(values[1]);
        b.userNameEmail.setText(values[2]);
        b.mobile.setText(values[3]);
        b.password.setText(values[4]);
        b.retypePassword.setText(values[5]);
    }

    private static String[] valid() {
        return new String[]{"Truck 7", "Ravi Kumar", "ravi@fleet.example", "9876501234", "secret1", "secret1"};
    }

    /**
     * Clicks register, then idles the main looper so validation and any posted UI work have run
     * before the caller reads the latest toast.
     */
    private static void submit(RegistrationActivity activity) {
        activity.getBinding().registerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersDeviceFromIntentAndOpensKyc() {
        stub = AppDriver.serve("{\"addInventoryCompanyObject\":" + REGISTERED + "}");
        RegistrationActivity activity = open(SIGN_UP);
        // Both project names from the sign-up data are offered as choices.
        assertTrue(AppDriver.texts(activity.getWindow().getDecorView()).containsAll(List.of("Fleet", "Rental")));

        // The retyped password is mistyped first: refused, nothing sent.
        String[] form = valid();
        form[5] = "secret2";
        fill(activity, form);
        submit(activity);
        assertEquals("Password and retyped password do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.requests().isEmpty());

        fill(activity, valid());
        ((RadioButton) activity.getBinding().rdRbProjects.getChildAt(1)).setChecked(true);
        submit(activity);
        AppDriver.waitUntil(() -> AppDriver.startedActivity(activity) != null);

        // Exactly one request over the whole test, so the mismatched attempt sent none.
        assertEquals(1, stub.requests().size());
        Map<String, String> sent = stub.requests().get(0).fields;
        assertEquals("addInventoryCompanyObject", stub.requests().get(0).method);
        // The long IMEI extra is posted as its decimal string; user_id, sim_card and
        // gps_device_model_id come from the SignUpItem, not from the form.
        assertEquals("356938035643809", sent.get("imei_no"));
        assertEquals("Truck 7", sent.get("object_name"));
        assertEquals("ravi@fleet.example", sent.get("user_name"));
        assertEquals("9876501234", sent.get("mobile"));
        assertEquals("5", sent.get("user_id"));
        assertEquals("9876543210", sent.get("sim_card"));
        assertEquals("14", sent.get("gps_device_model_id"));
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // Success shows a toast and finishes the registration screen as KYC is started.
        assertTrue(activity.isFinishing());

        Intent kyc = shadowOf(activity).getNextStartedActivity();
        assertEquals(KYCVerificationActivity.class.getName(), kyc.getComponent().getClassName());
        // vehicle_id and user_id come from the reply's data object (88 and 41); kycSkip is
        // expected to be true.
        assertEquals(88, kyc.getIntExtra("vehicle_id", 0));
        assertEquals(41, kyc.getIntExtra("userId", 0));
        assertTrue(kyc.getBooleanExtra("kycSkip", false));
        // Builds the KYC screen from that same intent to check it renders its sections.
        KYCVerificationActivity screen = Robolectric.buildActivity(KYCVerificationActivity.class, kyc).setup().get();
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView())
                .containsAll(List.of("KYC verification", "Identity proof", "Address proof", "Vehicle proof", "Upload")));
        // The project chosen for the request is put back afterwards.
        assertEquals(37, AppDriver.prefs().getProjectId());
    }

    @Test
    public void emptyOrInvalidFieldsAreRefusedWithTheirMessage() {
        stub = AppDriver.serve("{\"addInventoryCompanyObject\":" + REGISTERED + "}");
        RegistrationActivity activity = open(SIGN_UP);
        // Each row is {field index, value put there, expected toast}. For example {3, "98765-012",
        // ...} keeps the other five fields valid and gives a nine-character mobile with a hyphen,
        // which breaks the 10 to 15 digit rule.
        Object[][] cases = {
                {0, "", "Please enter object name"},
                {1, "", "Please enter name"},
                {2, "", "Please enter user name (e-mail)"},
                {2, "ravi@", "Please enter a valid e-mail as user name"},
                {3, "", "Mobile number must be between 10 to 15 digits"},
                {3, "98765-012", "Mobile number must be between 10 to 15 digits"},
                {4, "", "Please enter password"},
                {5, "", "Please retype password"},
        };
        // One activity serves every row; fill() overwrites all six fields each time, so a bad
        // value from one row never carries into the next.
        for (Object[] c : cases) {
            String[] form = valid();
            form[(int) c[0]] = (String) c[1];
            fill(activity, form);
            submit(activity);
            // The assertion message names the value and its field, such as " in field 0" for an
            // empty object name.
            assertEquals(c[1] + " in field " + c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        // No row reached the server and the screen stayed open.
        assertTrue(stub.requests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutKycOrProjectsItOpensLogin() {
        stub = AppDriver.serve("{\"addInventoryCompanyObject\":" + REGISTERED + "}");
        // Turns KYC off, and the regex drops the projects array: the greedy .* runs to the last ],
        // which closes the array because projects is the last key, so the closing brace remains.
        RegistrationActivity activity = open(SIGN_UP.replace("\"is_kyc_enable\":true", "\"is_kyc_enable\":false")
                .replaceAll(",\"projects\":\\[.*\\]", ""));
        // With no projects in the sign-up data the form offers "Sample Project".
        assertTrue(AppDriver.texts(activity.getWindow().getDecorView()).contains("Sample Project"));
        fill(activity, valid());
        submit(activity);
        AppDriver.waitUntil(() -> AppDriver.startedActivity(activity) != null);
        // Without KYC, a successful registration leads to the login screen instead.
        assertEquals(LoginActivity.class.getName(), AppDriver.startedActivity(activity));
    }

    @Test
    public void serverErrorCodesShowTheirMessages() {
        // Starts with no replies; each row below installs its own addInventoryCompanyObject reply
        // and opens a fresh screen.
        stub = AppDriver.serve("{}");
        // Rows are {server message, expected toast}: the numeric codes map to fixed texts, while a
        // message that is not one of them is expected to be shown as sent.
        String[][] cases = {
                {"1", "Oops! Something went wrong on the server"},
                {"2", "An object with this IMEI already exists"},
                {"3", "An object with this SIM card already exists"},
                {"6", "This name is already in use"},
                {"7", "This plate number is already in use"},
                {"Device model not allowed", "Device model not allowed"},
                {"4", "Object not found in the system"},
        };
        for (String[] c : cases) {
            stub.put("addInventoryCompanyObject", "{\"result\":0,\"message\":\"" + c[0] + "\"}");
            RegistrationActivity activity = open(SIGN_UP);
            fill(activity, valid());
            submit(activity);
            AppDriver.waitUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            // Only code 4 is expected to finish the screen; the row's message labels a failing
            // assertion.
            assertEquals(c[0], "4".equals(c[0]), activity.isFinishing());
            // No error reply starts another screen.
            assertNull(AppDriver.startedActivity(activity));
        }
        // No reply at all: the request fails and the default error shows.
        RegistrationActivity activity = open(SIGN_UP);
        stub.stop();
        fill(activity, valid());
        submit(activity);
        AppDriver.waitUntil(() -> "Oops! Something went wrong on the server".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request keeps the form open for another try.
        assertFalse(activity.isFinishing());
    }
}
