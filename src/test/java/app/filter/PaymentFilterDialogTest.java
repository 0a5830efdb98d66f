/*
 * Drives PaymentFilterDialog inside a real PaymentActivity, with its own row, tap, tab and apply
 * helpers over the R.id.recyclerFilter list. The account's user type decides which invoice targets
 * the first list offers, and picking a target shows the tabs for it. Admin and reseller lists come
 * from the stub, and apply hands the target type and the admin, reseller and company ids, with 0
 * for any level not chosen.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.payment.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentFilterDialogTest {
    /**
     * Admins and resellers are served in the reverse of the order the tests expect the rows in, so
     * the tests also check that the dialog reorders them.
     */
    private static final String DATA = "{"
            + "\"getPaymentInfo\":{\"result\":1,\"data\":{}},"
            + "\"getAdmin\":{\"result\":1,\"data\":[{\"adminId\":\"6\",\"adminName\":\"South\"},{\"adminId\":\"5\",\"adminName\":\"North\"}]},"
            + "\"getResellers\":{\"result\":1,\"data\":[{\"resellerId\":\"11\",\"resellerName\":\"Zeta\"},{\"resellerId\":\"9\",\"resellerName\":\"Acme\"}]},"
            + "\"getCompany\":{\"result\":1,\"data\":[{\"companyId\":\"21\",\"companyName\":\"Fleet Co\"}]}}";

    private BackendStub stub;
    private PaymentFilterDialog dialog;
    private final List<String> submitted = new ArrayList<>();

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The payment screen opens the filter for a signed-in admin-level user. */
    private void open(int userType) {
        stub = AppDriver.serve(DATA);
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        // The first argument is the user type passed in by the test, which decides the first list.
        AppDriver.prefs().saveAccount(userType, 1, 0, "");
        // setup runs the activity's own startup before the dialog is built on it.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        dialog = new PaymentFilterDialog(activity,
                (type, adminId, resellerId, companyId) -> submitted.add(type + "/" + adminId + "/" + resellerId + "/" + companyId),
                0);
        dialog.show();
        // Opening counts as done once the stub has seen the admin request.
        AppDriver.waitUntil(() -> stub.requests().stream().anyMatch(r -> "getAdmin".equals(r.method)));
    }

    private List<String> rows() {
        RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
        AppDriver.waitUntil(() -> true);
        // The same layout pass as FilterDialogTest.rows, on this dialog's list and with a 1000 px
        // height, so every row here gets a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return texts;
    }

    private void tap(String row) {
        RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
        // A row that is not shown gives index -1, getChildAt then returns null and the click
        // throws.
        int index = rows().indexOf(row);
        list.getChildAt(index).performClick();
        AppDriver.waitUntil(() -> true);
    }

    private void tab(int id, String firstRow) {
        ((RadioButton) dialog.findViewById(id)).setChecked(true);
        // Waits until the newly checked tab's list starts with the expected row.
        AppDriver.waitUntil(() -> !rows().isEmpty() && rows().get(0).equals(firstRow));
    }

    private void apply() {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    @Test
    public void listsFromTheServerAreChosenAndHandedToTheListener() {
        open(1);
        // User type 1 is offered all three targets.
        assertEquals(List.of("Admin", "Reseller", "Company"), rows());
        apply();
        // the mistake: nothing chosen for whom the invoice is
        assertEquals("Please select whom the invoice is for", ShadowToast.getTextOfLatestToast());
        assertTrue(submitted.isEmpty());

        tap("Reseller");
        // Choosing Reseller as the target shows the reseller tab and hides the company one.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rbReseller).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rbCompany).getVisibility());
        tab(R.id.rbAdmin, "All");
        assertEquals(List.of("All", "North", "South"), rows());
        tap("South");
        tab(R.id.rbReseller, "All");
        AppDriver.waitUntil(() -> List.of("All", "Acme", "Zeta").equals(rows())); // the admin's resellers load
        // The latest request, the reseller list, carries the id 6 of the picked South admin.
        assertEquals("6", stub.requests().get(stub.requests().size() - 1).fields.get("AdminId"));
        tap("Acme");

        apply();
        // The reseller type, admin 6, Acme's id 9, and 0 for the company that was never chosen.
        assertEquals(List.of("reseller/6/9/0"), submitted);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void companyUserChoosesOnlyResellerOrCompany() {
        open(3);
        // User type 3 is offered no Admin target.
        assertEquals(List.of("Reseller", "Company"), rows());
        tap("Company");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rbCompany).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rbAdmin).getVisibility());
        tab(R.id.rbCompany, "All");
        assertEquals(List.of("All", "Fleet Co"), rows());
        tap("Fleet Co");
        apply();
        // Only the company id is set; the admin and reseller slots stay 0.
        assertEquals(List.of("company/0/0/21"), submitted);
    }
}
