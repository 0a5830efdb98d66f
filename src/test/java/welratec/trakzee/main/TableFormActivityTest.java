/*
 * Opens the table form from FormData taken out of the shared vehicle fixture, then checks what the
 * form renders, what it refuses and what it posts. open() parses the fixture's tableFormData.data
 * into FormData and starts a stub whose only method is saveTripSheet, with the reply given. It
 * then passes the form to the activity as an intent extra. Saving goes through the menu item, and
 * the stub's recorded requests show whether anything was sent and with which fields.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.models.FormData;

/** The table form: built from its FormData, an empty required field refused, the values posted. */
@RunWith(RobolectricTestRunner.class)
public class TableFormActivityTest {
    /**
     * Started by open() and stopped after each test.
     */
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * The fixture path is relative to the directory the tests run in.
     */
    private TableFormActivity open(String reply) throws Exception {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get("stubs/data/vehicle.json")))).getAsJsonObject();
        stub = AppDriver.serve("{\"saveTripSheet\":" + reply + "}");
        // Only the data member inside tableFormData is mapped onto FormData.
        FormData form = new Gson().fromJson(data.getAsJsonObject("tableFormData").get("data"), FormData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableFormActivity.class)
                .putExtra("tableFormData", form);
        return Robolectric.buildActivity(TableFormActivity.class, intent).setup().get();
    }

    @Test
    public void formIsBuiltRefusesAnEmptyRequiredFieldAndPostsTheTypedValues() throws Exception {
        TableFormActivity form = open("{\"result\":1,\"data\":\"Trip sheet saved\"}");
        List<String> texts = AppDriver.texts(form.getWindow().getDecorView());
        // The labels marked with a star are the required fields. The date and vehicle number are
        // already filled in from the fixture, and no Photo field is shown.
        assertTrue(texts.toString(), texts.containsAll(List.of("Trip sheet", "Driver name *", "Trip type",
                "Delivery", "Trip date *", "2026-03-05", "Vehicle", "GJ01AB1234")));
        assertTrue(texts.toString(), !texts.contains("Photo"));

        // findViewById returns the first matching view, which the test relies on being the
        // required driver field.
        EditText driver = form.findViewById(R.id.etFormValue);
        // Saving while the driver field is empty sets an error on that field and sends nothing.
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertEquals("Please fill in Driver name", String.valueOf(driver.getError()));
        assertTrue(stub.requests().isEmpty());

        // Once the field is filled, saving posts the form. On result 1 the app toasts the reply's
        // data string and goes back to the main screen.
        driver.setText("Ravi Patel");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppDriver.waitUntil(() -> AppDriver.startedActivity(form) != null);
        assertNull(driver.getError());
        Map<String, String> sent = stub.requests().get(0).fields;
        assertEquals("saveTripSheet", stub.requests().get(0).method);
        // vehicle_id and vehicle_no come from the form's data, not from anything the test typed.
        assertEquals("101", sent.get("vehicle_id"));
        assertEquals("Ravi Patel", sent.get("driver_name"));
        assertEquals("Delivery", sent.get("trip_type"));
        assertEquals("2026-03-05", sent.get("trip_date"));
        assertEquals("GJ01AB1234", sent.get("vehicle_no"));
        assertEquals("Trip sheet saved", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), back.getComponent().getClassName());
        // Defaulting to false means a missing extra fails this check.
        assertTrue(back.getBooleanExtra("isFromDashboardTableForm", false));
    }

    @Test
    public void aRefusedFormStaysOpenWithTheServersMessage() throws Exception {
        // A result-0 reply shows its message as a toast and opens nothing, so the form stays on
        // screen.
        TableFormActivity form = open("{\"result\":0,\"message\":\"Trip sheet already filled\"}");
        ((EditText) form.findViewById(R.id.etFormValue)).setText("Ravi Patel");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppDriver.waitUntil(() -> "Trip sheet already filled".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppDriver.startedActivity(form));
    }
}
