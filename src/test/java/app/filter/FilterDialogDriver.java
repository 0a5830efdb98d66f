package app.filter;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import examples.Hosts;
import stubserver.BackendStub;
import testsupport.AppDriver;

/** Drives a filter dialog of issue 9 as its user would: tabs, search, rows, apply and back. */
final class FilterDialogDriver {
    final BackendStub stub;
    final Hosts.Host host;
    Dialog dialog;

    /** Serves stubs/data/filters.json to a signed-in user and opens the plain host activity. */
    FilterDialogDriver() {
        try {
            String data = new String(Files.readAllBytes(Paths.get("stubs/data/filters.json")));
            stub = AppDriver.serve(data);
            Hosts.use(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        host = Robolectric.buildActivity(Hosts.Host.class).setup().get();
    }

    void show(Dialog shown) {
        dialog = shown;
        dialog.show();
        AppDriver.waitUntil(() -> requested("getCompany"));
        AppDriver.waitUntil(() -> true);
    }

    boolean requested(String method) {
        return stub.requests().stream().anyMatch(r -> method.equals(r.method));
    }

    List<String> rows() {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return texts;
    }

    void tap(String row) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        try {
            AppDriver.waitUntil(() -> rows().contains(row)); // the list may still be loading
        } catch (AssertionError e) {
            throw new AssertionError(row + " not in " + rows());
        }
        int index = rows().indexOf(row);
        list.getChildAt(index).performClick();
        AppDriver.waitUntil(() -> true);
    }

    /** Switches to the tab and waits until its list shows firstRow. */
    String tab(int id, String firstRow) {
        RadioButton button = dialog.findViewById(id);
        button.setChecked(true);
        AppDriver.waitUntil(() -> !rows().isEmpty() && rows().get(0).equals(firstRow));
        return button.getText().toString();
    }

    /** Waits until the tab's label reads text: its count follows the lists' loads. */
    void labelShows(int id, String text) {
        AppDriver.waitUntil(() -> ((RadioButton) dialog.findViewById(id)).getText().toString().equals(text));
    }

    void search(String text) {
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(text, false);
        AppDriver.waitUntil(() -> true);
    }

    void apply() {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        AppDriver.waitUntil(() -> true);
    }

    /** The toolbar's back arrow: closes without applying. */
    void close() {
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppDriver.waitUntil(() -> true);
    }

    void stop() {
        stub.stop();
    }
}
