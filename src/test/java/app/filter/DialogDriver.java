/*
 * Plays the user on a filter dialog in tests: it reads the texts of the rows its RecyclerView lays
 * out, ticks rows, switches tabs, types searches and presses Apply or the back arrow. Each action
 * ends with an AppDriver.waitUntil call so the next read sees its result. Reads go through rows(),
 * which first lays the list out by hand. The dialog and the list's view id are fixed at
 * construction.
 */
package app.filter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import testsupport.AppDriver;

/** Does the user's part on a filter dialog in tests: reads its list, taps rows and tabs, applies. */
final class DialogDriver {
    private final Dialog dialog;
    private final int listId;

    DialogDriver(Dialog dialog, int listId) {
        this.dialog = dialog;
        this.listId = listId;
    }

    /** An activity with the app's theme, as the report screens that open the dialogs have. */
    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    List<String> rows() {
        RecyclerView list = dialog.findViewById(listId);
        // The condition holds at once, so this call is only a settle step before the list is read.
        AppDriver.waitUntil(() -> true);
        // Lays the list out at a fixed 480 by 2000 pixel size so the RecyclerView creates its
        // child rows; only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return texts;
    }

    /** The rows whose check box is ticked. */
    List<String> checked() {
        // Called for its layout pass, so the children read below are bound.
        rows();
        RecyclerView list = dialog.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = findBox(list.getChildAt(i));
            // Rows with no check box are left out, as are unticked ones.
            if (box != null && box.isChecked()) {
                texts.addAll(AppDriver.texts(list.getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search that returns the first CompoundButton at or under view, or null when
     * there is none.
     */
    private static CompoundButton findBox(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton box = findBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    boolean isShowing() {
        return dialog.isShowing();
    }

    void reopen() {
        dialog.show();
        AppDriver.waitUntil(() -> true);
    }

    /** Waits until the list shows the given rows. */
    void shows(String... rows) {
        List<String> wanted = List.of(rows);
        AppDriver.waitUntil(() -> rows().equals(wanted));
    }

    void tap(String row) {
        RecyclerView list = dialog.findViewById(listId);
        try {
            AppDriver.waitUntil(() -> rows().contains(row)); // the list may still be loading
        } catch (AssertionError e) {
            throw new AssertionError(row + " not in " + rows());
        }
        // Clicks the child at the row text's index in rows(), so this relies on rows() giving one
        // text per child.
        list.getChildAt(rows().indexOf(row)).performClick();
        AppDriver.waitUntil(() -> true);
    }

    /**
     * Ticking the radio button is what switches the dialog's tab; it changes nothing if that tab
     * is already checked.
     */
    void tab(int id) {
        ((RadioButton) dialog.findViewById(id)).setChecked(true);
        AppDriver.waitUntil(() -> true);
    }

    void search(String text) {
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(text, false);
        AppDriver.waitUntil(() -> true);
    }

    /** Waits until the tab's label reads text. */
    void labelShows(int id, String text) {
        AppDriver.waitUntil(() -> ((RadioButton) dialog.findViewById(id)).getText().toString().equals(text));
    }

    void apply() {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        // Fires the Apply menu item as if it were tapped, without the toolbar being drawn.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    /** The toolbar's back arrow: closes without applying. */
    void close() {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        // Clicks every ImageButton among the toolbar's direct children, which is where the
        // navigation arrow sits.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppDriver.waitUntil(() -> true);
    }
}
