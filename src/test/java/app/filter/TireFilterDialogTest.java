/*
 * Checks the tire filter dialog, which adds a model tab to company, branch and brand. Brands come
 * from the application instance and models from the stub's getTireModelData reply. Apply requires
 * a company, and the callback gets four values joined by slashes. Closing without applying must
 * restore the applied brand.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

@RunWith(RobolectricTestRunner.class)
public class TireFilterDialogTest {
    /**
     * Besides companies and branches, the stub serves two tire models with ids 21 and 22.
     */
    private static final String DATA = "{"
            + "\"getCompany\":{\"result\":1,\"data\":[{\"companyId\":\"1\",\"companyName\":\"Acme Fleet\"}]},"
            + "\"getBranch\":{\"result\":1,\"data\":[{\"branchId\":\"10\",\"branchName\":\"North\"}]},"
            + "\"getVehicleData\":{\"result\":1,\"data\":[]},"
            + "\"getTireModelData\":{\"result\":1,\"data\":[{\"id\":21,\"name\":\"Ecopia\"},{\"id\":22,\"name\":\"Turanza\"}]}}";

    private BackendStub stub;
    private final List<String> applied = new ArrayList<>();

    @Before
    public void setUp() {
        stub = AppDriver.serve(DATA);
        // Brands get ids 1 to 3 from the list size before each add and are stored where the dialog
        // reads them.
        ArrayList<TireBrandFilterItem> brands = new ArrayList<>();
        for (String name : new String[] {"Apollo", "Bridgestone", "MRF"}) {
            TireBrandFilterItem brand = new TireBrandFilterItem();
            brand.setTireBrandId(brands.size() + 1);
            brand.setTireBrandName(name);
            brands.add(brand);
        }
        VTSApplication.getInstance().setTireBrandItems(brands);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void aBrandAndModelAreAppliedAndClosingPutsBackTheAppliedBrand() {
        TireFilterDialog dialog = new TireFilterDialog(DialogDriver.host(),
                (companies, branches, brand, model) -> applied.add(companies + "/" + branches + "/" + brand + "/" + model));
        dialog.show();
        DialogDriver driver = new DialogDriver(dialog, R.id.recyclerView);
        driver.shows("All", "Acme Fleet");
        driver.apply();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        driver.tap("Acme Fleet");
        driver.tab(R.id.rbBranch);
        driver.shows("All", "North");
        driver.tap("North");
        driver.tab(R.id.rbTireBrand);
        // The search narrows the three brands to the one matching "br" before it is picked.
        driver.search("br");
        driver.shows("Bridgestone");
        driver.tap("Bridgestone");
        driver.tab(R.id.rbTireModel);
        // The model rows are the two names from the stub reply, with no All row.
        driver.shows("Ecopia", "Turanza");
        driver.tap("Turanza");
        driver.apply();
        assertEquals(List.of("1/10/1/1"), applied);
        assertFalse(driver.isShowing());

        driver.reopen();
        driver.tab(R.id.rbTireBrand);
        assertEquals(List.of("Bridgestone"), driver.checked());
        // A different brand is ticked and then dropped by close, so the reopened brand tab must
        // still show the applied one.
        driver.tap("MRF");
        driver.close();
        driver.reopen();
        driver.tab(R.id.rbTireBrand);
        assertEquals(List.of("Bridgestone"), driver.checked());
        assertEquals(1, applied.size());
    }
}
