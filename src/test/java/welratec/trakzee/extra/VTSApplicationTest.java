/*
 * Checks that the application Robolectric starts is the instance getInstance returns, and that its
 * tag, chart and add-tag tables are already filled at start.
 */
package welratec.trakzee.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VTSApplicationTest {

    @Test
    public void startSetsUpTagTables() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        assertSame(app, VTSApplication.getInstance());
        assertEquals("TravelTag", app.getTagMap().get("1228"));
        assertEquals("expiryObjectTag", app.getTagMap().get("0000"));
        // chart entries live in their own table
        assertEquals("tire_chart", app.getChartMap().get("3513"));
        // A key found in the chart table must be absent from the tag table.
        assertNull(app.getTagMap().get("3513"));
        assertEquals("parkingTag", app.getAddTagMap().get("008800"));
    }
}
