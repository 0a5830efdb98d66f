package report;

import android.view.View;

import com.eagleeye.gps.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;

import examples.Hosts;
import stubserver.BackendStub;
import testsupport.AppDriver;

/** Holds a report fragment in the plain host activity, on a data file, as the report screens would. */
public final class ReportDriver {
    public final BackendStub stub;
    public final Hosts.Host host;

    /** Serves the data file to a signed-in user (user 7) and opens the plain host activity. */
    public ReportDriver(String dataFile) {
        try {
            String data = new String(Files.readAllBytes(Paths.get(dataFile)));
            stub = AppDriver.serve(data);
            Hosts.use(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.prefs().saveSession("demo", "pw", 7, 1, "[]");
        host = Robolectric.buildActivity(Hosts.Host.class).setup().get();
    }

    /** The requests of the method so far, each as the stand-in recorded it. */
    public List<String> requests(String method) {
        return stub.requests().stream().filter(r -> method.equals(r.method)).map(Object::toString)
                .collect(Collectors.toList());
    }

    /** The texts of the report's table, header first. */
    public List<String> table() {
        AppDriver.waitUntil(() -> true);
        return AppDriver.texts(host.findViewById(R.id.report_table));
    }

    /** Waits until the table shows the text, or says there is no data when text is null. */
    public void waitFor(String text) {
        AppDriver.waitUntil(() -> text == null ? showsNoData() : table().contains(text));
    }

    public boolean showsNoData() {
        return host.findViewById(R.id.report_no_data).getVisibility() == View.VISIBLE;
    }

    public void openFilter() {
        host.findViewById(R.id.report_filter).performClick();
        AppDriver.waitUntil(() -> true);
    }

    public void stop() {
        stub.stop();
    }
}
