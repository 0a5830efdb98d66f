/*
 * Drives the expense filter's company, branch, object, category, type and sub-type tabs under
 * Robolectric. The callback's six values are joined with slashes. The tests check the required
 * picks and that types and sub-types follow the single picked category. They also check searches
 * on the category tab, and that a close drops unapplied picks.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.ViewModelProvider;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import result.ResultState;
import testsupport.AppDriver;
import viewmodel.ExpenseViewModel;

@RunWith(RobolectricTestRunner.class)
public class ExpenseFilterDialogTest {
    private final FilterDialogDriver driver = new FilterDialogDriver();
    private final List<String> applied = new ArrayList<>();

    @After
    public void tearDown() {
        driver.stop();
    }

    private ExpenseFilterDialog open() {
        ExpenseFilterDialog dialog = new ExpenseFilterDialog(driver.host, (companyId, branchId, vehicleIds, category, type, subType) ->
                applied.add(companyId + "/" + branchId + "/" + vehicleIds + "/" + category + "/" + type + "/" + subType));
        driver.show(dialog);
        return dialog;
    }

    /** The category tab loads the types and sub-types of every category (expenseType). */
    private void categoryTab() {
        // Once loaded, the category tab's first row is Variable.
        driver.tab(R.id.rbExpenseCategory, "Variable");
        // The category data arrives through the ExpenseViewModel scoped to the host activity.
        // Waiting for its Success means the types and sub-types are in place before a category is
        // tapped.
        AppDriver.waitUntil(() -> new ViewModelProvider(driver.host).get(ExpenseViewModel.class)
                .getCategoryResult().getValue() instanceof ResultState.Success);
    }

    @Test
    public void picksCompanyBranchObjectsAndExpenseAndHandsTheirIdsBack() {
        ExpenseFilterDialog dialog = open();
        driver.tap("Alpha Logistics");
        driver.apply();
        // A company alone is not enough: Apply asks for an object.
        assertEquals("Please select an object", ShadowToast.getTextOfLatestToast());
        driver.tab(R.id.rbBranch, "All");
        driver.tap("North Depot");
        driver.tab(R.id.rbVehicle, "All");
        driver.search("5678");
        // The search matches inside the plate text, which leaves one row.
        assertEquals(List.of("KA02 5678"), driver.rows());
        driver.tap("KA02 5678");
        driver.search("");
        // This pick is made after the search is cleared; both picks count, as the Object ( 2 )
        // label shows.
        driver.tap("KA01 1234");
        driver.labelShows(R.id.rbVehicle, "Object ( 2 )");
        categoryTab();
        driver.tap("Fix");
        assertEquals(List.of("Insurance", "Road tax"), tab(R.id.rbExpenseType, "Insurance"));
        driver.tap("Insurance");
        assertEquals(List.of("Vehicle cover"), tab(R.id.rbSubType, "Vehicle cover"));
        driver.tap("Vehicle cover");
        driver.apply();
        // The expected values are company 21, branch 31, objects 41,42 and the ids of Fix,
        // Insurance and Vehicle cover.
        assertEquals(List.of("21/31/41,42/4471/53/63"), applied);
        assertFalse(dialog.isShowing());

        // a company picked and then closed without applying is not kept
        dialog.show();
        driver.tab(R.id.rbCompany, "All");
        driver.tap("Beta Transport");
        driver.close();
        dialog.show();
        driver.apply();
        assertEquals("21/31/41,42/4471/53/63", applied.get(1));
    }

    /** Expense types and sub-types are "All" until a category is picked, then its own; another category replaces them. */
    @Test
    public void expenseTypesFollowThePickedCategory() {
        open();
        assertEquals(List.of("All"), tab(R.id.rbExpenseType, "All"));
        assertEquals(List.of("All"), tab(R.id.rbSubType, "All"));
        categoryTab();
        driver.tap("Fix");
        // Category is single-choice: Variable replaces Fix, and the type list follows it.
        driver.tap("Variable");
        assertEquals(List.of("Fuel", "Tolls"), tab(R.id.rbExpenseType, "Fuel"));
        driver.tap("Fuel");
        assertEquals(List.of("Diesel", "Petrol"), tab(R.id.rbSubType, "Diesel"));
        driver.tab(R.id.rbVehicle, "All");
        driver.tap("All");
        driver.apply();
        // No company or branch was picked, so both come back as 0; the sub-type was never tapped
        // and is 0 too.
        assertEquals(List.of("0/0/41,42/4470/51/0"), applied);
    }

    @Test
    public void aSearchFiltersTheExpenseTabItIsTypedOn() {
        open();
        categoryTab();
        driver.search("fi");
        // Only the category list is filtered, and the match ignores case.
        assertEquals(List.of("Fix"), driver.rows());
    }

    /**
     * Switches tab, waits for firstRow at the top and returns the rows then shown.
     */
    private List<String> tab(int id, String firstRow) {
        driver.tab(id, firstRow);
        return driver.rows();
    }
}
