/*
 * Builds a widget card under a host activity and binds a bean parsed from JSON that has one
 * reading and a two-row table. It then checks the shown header, value and progress, and the dialog
 * that lists the table. A second test checks that the error view runs the retry callback when
 * clicked.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import examples.Hosts;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.WidgetBean;

/** The widget card: a bean's reading and progress shown, its table opened, its retry run from the error view. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCardViewTest {

    private final AppCompatActivity activity = Robolectric.setupActivity(Hosts.Host.class);

    /**
     * One widgetData entry whose unit "82%" is the only 82 in the bean, and whose table has two
     * rows of two cells.
     */
    private static final String BEAN = "{\"widgetHeader\":\"Max Load Object\",\"widgetData\":[{\"value\":\"GJ01AB1234\","
            + "\"unit\":\"82%\",\"table\":{\"tableData\":[[{\"value\":\"GJ01AB1234\"},{\"value\":\"8.2 t\"}],"
            + "[{\"value\":\"MH02CD5678\"},{\"value\":\"7.9 t\"}]]}}]}";

    @Test
    public void showsTheBeanAndOpensItsTable() {
        WidgetCardView card = new WidgetCardView(activity);
        // Shown first so the test proves that binding a bean hides the error view again.
        card.showErrorView();
        card.bindWidget(new Gson().fromJson(BEAN, WidgetBean.class));
        assertEquals(View.GONE, card.getBinding().errorView.getRoot().getVisibility());
        assertEquals("Max Load Object", card.getBinding().header.getText().toString());
        assertEquals("GJ01AB1234", card.getBinding().value.getText().toString());
        // The progress reads 82, matching the unit "82%".
        assertEquals(82, card.getBinding().progress.getProgress());

        card.getBinding().viewTable.performClick();
        // Idles the main looper so the table dialog is shown before ShadowDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        assertEquals(2, rows.getAdapter().getCount());
        // Each table row is listed as its cell values joined by "  |  ".
        assertEquals("MH02CD5678  |  7.9 t", rows.getAdapter().getItem(1).toString());
    }

    @Test
    public void errorViewRunsTheRetry() {
        WidgetCardView card = new WidgetCardView(activity);
        List<String> retried = new ArrayList<>();
        // setOnRetryClick takes a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        card.setOnRetryClick(() -> {
            retried.add("retry");
            return kotlin.Unit.INSTANCE;
        });
        card.showErrorView();
        assertEquals(View.VISIBLE, card.getBinding().errorView.getRoot().getVisibility());
        // A click on the error view's root runs the retry exactly once.
        card.getBinding().errorView.getRoot().performClick();
        assertEquals(1, retried.size());
    }
}
