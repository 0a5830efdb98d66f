/*
 * Drives the check list dialog on five items whose first is an All row with id "0". Rows are
 * tapped by adapter position after a manual layout, Apply is run from the toolbar, and each
 * hand-off is kept as "ids names". The tests show how the handed ids and names are built. They
 * also show that back restores the ticks of the last Apply, and that a dialog built with a true
 * third argument hands on the All row's own id.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import examples.Hosts;
import welratec.trakzee.models.SpinnerItem;

/** The check list dialog: Apply hands back the ticked ids and their text; back restores the applied ticks. */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectDialogTest {

    private final AppCompatActivity host = Robolectric.setupActivity(Hosts.Host.class);
    private final List<String> handedBack = new ArrayList<>();

    private static void tapRow(MultiSelectDialog dialog, int row) {
        RecyclerView list = dialog.findViewById(R.id.rvItems);
        // Laying the list out up to 1600 high gives room for all five rows, so
        // findViewHolderForAdapterPosition finds them; without a layout it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the main looper's queued work so the effects of the click are in place before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void apply(MultiSelectDialog dialog) {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArrayList<SpinnerItem> items() {
        ArrayList<SpinnerItem> items = new ArrayList<>();
        items.add(new SpinnerItem("0", "All"));
        items.add(new SpinnerItem("11", "Depot North"));
        items.add(new SpinnerItem("12", "Depot South"));
        items.add(new SpinnerItem("13", "Warehouse"));
        items.add(new SpinnerItem("14", "Fuel Station"));
        return items;
    }

    @Test
    public void applyHandsBackTheTickedItemsAndBackRestoresThem() {
        MultiSelectDialog dialog = new MultiSelectDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((checkId, checkName) -> handedBack.add(checkId + " " + checkName));
        // An empty preselection leaves every row unticked.
        dialog.setItems(items(), "");
        dialog.show();
        tapRow(dialog, 2);
        tapRow(dialog, 3);
        apply(dialog);
        assertFalse(dialog.isShowing());
        // Rows 2 and 3 are Depot South and Warehouse, so the selected text is their ids 12,13.
        assertEquals("12,13", dialog.getSelectedText());

        dialog.show();
        tapRow(dialog, 0);
        dialog.onBackPressed();
        // Ticking All and then going back drops that tick: the adapter still holds the applied
        // 12,13.
        assertEquals("12,13", dialog.getAdapter().getSelectedIds(false));

        dialog.show();
        tapRow(dialog, 0);
        apply(dialog);
        // Ticking All hands on every id except the All row's 0; two names are joined with a comma,
        // while four give the first name and then "  +3" for the rest.
        assertEquals(List.of("12,13 Depot South,Warehouse", "11,12,13,14 Depot North  +3"), handedBack);
    }

    @Test
    public void theAllRowStandsForEveryItemWhenTheDialogIncludesIt() {
        MultiSelectDialog dialog = new MultiSelectDialog(host, R.style.FullScreenDialogFilter, true);
        dialog.setIntegration((checkId, checkName) -> handedBack.add(checkId + " " + checkName));
        // Preselecting "0" ticks All, and this dialog hands on just "0 All" for it.
        dialog.setItems(items(), "0");
        dialog.show();
        apply(dialog);
        dialog.show();
        tapRow(dialog, 4);
        apply(dialog);
        // Unticking Fuel Station at row 4 leaves 11,12,13 and drops the All id; the names read
        // Depot North plus 2.
        assertEquals(List.of("0 All", "11,12,13 Depot North  +2"), handedBack);
        assertEquals("11,12,13", dialog.getSelectedText());
    }
}
