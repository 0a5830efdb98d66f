/*
 * Builds the toll tax widget with no data and checks that its progress view shows until setData
 * gets a bean parsed with Gson; after that the progress is gone and the header, total and vehicle
 * count are shown.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.models.TollTaxWidgetBean;

/** The toll tax widget: loading until the server's bean is set, then its header, total and vehicle count. */
@RunWith(RobolectricTestRunner.class)
public class TollTaxWidgetViewTest {

    @Test
    public void showsTheBeanOnceSetAndStopsLoading() {
        TollTaxWidgetView widget = new TollTaxWidgetView(RuntimeEnvironment.getApplication());
        assertEquals(View.VISIBLE, widget.getBinding().stateLayout.progressView.getVisibility());
        widget.setData(new Gson().fromJson("{\"widgetHeader\":\"Toll Tax\",\"total\":1520.5,\"totalVehicle\":12}",
                TollTaxWidgetBean.class));
        assertEquals(View.GONE, widget.getBinding().stateLayout.progressView.getVisibility());
        assertEquals("Toll Tax", widget.getBinding().tvHeader.getText().toString());
        // The total 1520.5 is shown as its plain double text, and the count as "12 Vehicle".
        assertEquals("1520.5", widget.getBinding().tvTotal.getText().toString());
        assertEquals("12 Vehicle", widget.getBinding().tvTotalVehicle.getText().toString());
    }
}
