package app.filter;

import android.app.Dialog;
import android.widget.RadioButton;

import com.eagleeye.gps.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.robolectric.Robolectric;

import examples.Hosts;
import stubserver.BackendStub;
import testsupport.AppDriver;

/** Opens a filter dialog on filters.json and drives it through DialogDriver. */
final class FilterDialogDriver {
    final BackendStub stub;
    final Hosts.Host host;
    Dialog dialog;
    private DialogDriver driver;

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
        driver = new DialogDriver(shown, R.id.recyclerView);
        dialog.show();
        AppDriver.waitUntil(() -> requested("getCompany"));
        AppDriver.waitUntil(() -> true);
    }

    boolean requested(String method) {
        return stub.requests().stream().anyMatch(r -> method.equals(r.method));
    }

    List<String> rows() {
        return driver.rows();
    }

    void tap(String row) {
        driver.tap(row);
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
        driver.labelShows(id, text);
    }

    void search(String text) {
        driver.search(text);
    }

    void apply() {
        driver.apply();
    }

    /** The toolbar's back arrow: closes without applying. */
    void close() {
        driver.close();
    }

    void stop() {
        stub.stop();
    }
}
