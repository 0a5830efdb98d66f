package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;
import testsupport.AppDriver;
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity;
import welratec.trakzee.models.Image;

/** Camera pictures and streams: what the server's URLs turn into on screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveCameraTest {
    private BackendStub stub;

    @After
    public void stopServer() {
        if (stub != null) {
            stub.stop();
        }
    }

    private Live2g4gFullScreenImageActivity openImage(String file) {
        Image image = new Gson().fromJson("{\"channel_name\":\"Front camera\",\"image_url\":\"" + stub.baseUrl()
                + "files/" + file + "\",\"image_caption\":\"18-12-2026 09:14\"}", Image.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Live2g4gFullScreenImageActivity.class)
                .putExtra("imagedata", image);
        return Robolectric.buildActivity(Live2g4gFullScreenImageActivity.class, intent).setup().get();
    }

    @Test
    public void fullScreenImageShowsThePictureOrSaysItFailed() {
        stub = AppDriver.serve("{}");
        Live2g4gFullScreenImageActivity shown = openImage("snapshot.png");
        AppDriver.waitUntil(() -> shown.getBinding().ivFullScreen.getDrawable() != null);
        assertEquals(View.GONE, shown.getBinding().loadingImage.getVisibility());
        assertTrue(AppDriver.texts(shown.getWindow().getDecorView()).containsAll(
                java.util.List.of("Front camera", "18-12-2026 09:14")));

        Live2g4gFullScreenImageActivity missing = openImage("missing.png");
        AppDriver.waitUntil(() -> "The image could not be loaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.getBinding().loadingImage.getVisibility());
        assertNotNull(stub.requests());
    }
}
