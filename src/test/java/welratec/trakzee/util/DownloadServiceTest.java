/*
 * Checks that the download service reports, through a broadcast, whether a file came down. The
 * helper plays both sides. The service runs on a worker thread and enqueues a request with the
 * download manager. The test thread fetches that request's URL from the stub, writes the bytes to
 * the named destination and sets the request's status. It then joins the worker and reads the
 * downloadStatus extra of the latest matching broadcast.
 */
package welratec.trakzee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendStub;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Runs the service on its own thread while this thread does the device's download manager's
     * part: it fetches the URL the service enqueued into the file it named and marks the result.
     */
    private boolean download(String file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DownloadService.Companion.createIntent(app, stub.baseUrl() + "files/" + file, "Documents");
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, intent).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Requests from earlier calls are still counted, so the one this call enqueues sits at
        // index before.
        int before = manager.getRequestCount();
        worker.start();
        AppDriver.waitUntil(() -> manager.getRequestCount() > before);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(before));
        // The destination must carry the same file name as the one requested.
        assertEquals(file, new File(request.getDestination().getPath()).getName());
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        // Any code other than 200 is marked as failed; the test expects this for missing.pdf.
        if (connection.getResponseCode() == 200) {
            try (InputStream in = connection.getInputStream()) {
                File target = new File(request.getDestination().getPath());
                // Creates the destination's folder first, because Files.write does not create
                // parent directories.
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), in.readAllBytes());
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } else {
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
        // The join comes only after the status is set; the assertion below fails if the service
        // has not returned within ten seconds.
        worker.join(10_000);
        assertFalse(worker.isAlive());
        List<Intent> reports = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.eagleeye.gps.downloadAttachments".equals(i.getAction())).collect(Collectors.toList());
        // Takes the last matching broadcast, because an earlier call in the same test leaves its
        // own in the list.
        return reports.get(reports.size() - 1).getBooleanExtra("downloadStatus", false);
    }

    @Test
    public void reportsWhetherTheFileCameDown() throws Exception {
        stub = AppDriver.serve("{}");
        // Both calls share one stub; the second call finds its request and broadcast after those
        // of the first.
        assertTrue(download("snapshot.png"));
        assertFalse(download("missing.pdf"));
    }
}
