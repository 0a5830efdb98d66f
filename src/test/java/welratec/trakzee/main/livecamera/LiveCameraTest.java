/*
 * Checks how the camera screens turn server-given URLs into pictures and stream addresses. The
 * tests run with Robolectric's native graphics so that images served by the stub can be decoded
 * into drawables. The snapshot and live-video tests build their channel lists from the video_data
 * of a SingleVehicleOptionItem. Each tap is followed through the next started intent, whose
 * activity the test builds by hand; the channel filter's result is handed back with receiveResult.
 */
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
import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoChannelListActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity;
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity;
import welratec.trakzee.models.Image;
import welratec.trakzee.models.SingleVehicleOptionItem;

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

    /**
     * Builds the Image extra with an image_url under the stub's files/ path, so the stub either
     * serves the named file or fails.
     */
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
        // The first file is expected to exist under the stub's files and the second not, which
        // sends the second screen down the failure toast.
        Live2g4gFullScreenImageActivity shown = openImage("snapshot.png");
        AppDriver.waitUntil(() -> shown.getBinding().ivFullScreen.getDrawable() != null);
        // The loading view is hidden whether the image loads or fails.
        assertEquals(View.GONE, shown.getBinding().loadingImage.getVisibility());
        assertTrue(AppDriver.texts(shown.getWindow().getDecorView()).containsAll(
                java.util.List.of("Front camera", "18-12-2026 09:14")));

        Live2g4gFullScreenImageActivity missing = openImage("missing.png");
        AppDriver.waitUntil(() -> "The image could not be loaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.getBinding().loadingImage.getVisibility());
        assertNotNull(stub.requests());
    }

    private static LiveVideoSnapshotActivity openSnapshots(int channels) {
        // total_channel sets how many channel rows are listed; 0 shows the no-data view in place
        // of the list.
        SingleVehicleOptionItem option = new Gson().fromJson("{\"video_data\":{\"total_channel\":" + channels
                + ",\"storage_server\":\"media.example.test\",\"camera_type_name\":\"MDVR\"}}", SingleVehicleOptionItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoSnapshotActivity.class)
                .putExtra("vehicleId", 101).putExtra("imeiNo", 356938035643809L).putExtra("toolTipModel", option);
        return Robolectric.buildActivity(LiveVideoSnapshotActivity.class, intent).setup().get();
    }

    @Test
    public void snapshotListsTheChannelsAndAChannelShowsThePictureTheServerTook() {
        // The reply's image_url uses the {{baseUrl}} placeholder, so the picture is fetched from
        // this same stub.
        stub = AppDriver.serve("{\"setStreamingStatus\":{\"result\":1,\"data\":{\"image_url\":\"{{baseUrl}}files/snapshot.png\"}}}");
        LiveVideoSnapshotActivity list = openSnapshots(3);
        list.getBinding().recyclerView.measure(0, 0);
        list.getBinding().recyclerView.layout(0, 0, 1080, 2000);
        // Channels are numbered with two digits starting at 01.
        assertTrue(AppDriver.texts(list.getBinding().recyclerView).equals(
                java.util.List.of("Channel 01", "Channel 02", "Channel 03")));
        // Tapping the second row passes channelNumber "02" to the image screen. That screen then
        // calls setStreamingStatus with videotype snapshot, the channel and the IMEI written as a
        // decimal string.
        list.getBinding().recyclerView.getChildAt(1).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(LiveImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("02", opened.getStringExtra("channelNumber"));

        LiveImageActivity image = Robolectric.buildActivity(LiveImageActivity.class, opened).setup().get();
        AppDriver.waitUntil(() -> image.getBinding().ivFullScreen.getDrawable() != null);
        BackendStub.Request request = stub.requests().get(0);
        assertEquals("setStreamingStatus", request.method);
        assertEquals("snapshot", request.fields.get("videotype"));
        assertEquals("02", request.fields.get("channelid"));
        assertEquals("356938035643809", request.fields.get("imeino"));
        assertTrue(AppDriver.texts(image.getWindow().getDecorView()).contains("Channel 02"));

        LiveVideoSnapshotActivity none = openSnapshots(0);
        assertEquals(View.VISIBLE, none.getBinding().layoutNoData.noDataView.getVisibility());
        assertEquals(View.GONE, none.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void liveVideoAsksEachChannelsStreamAndTheChannelListPicksWhichPlay() {
        // Every setStreamingStatus call succeeds with empty data. The portrait screen sends one
        // live request per channel, in the order 01, 02, 03.
        stub = AppDriver.serve("{\"setStreamingStatus\":{\"result\":1,\"data\":{}}}");
        SingleVehicleOptionItem option = new Gson().fromJson("{\"video_data\":{\"total_channel\":3,"
                + "\"storage_server\":\"media.example.test\",\"streaming_server\":\"stream.example.test\",\"camera_type_name\":\"MDVR\"}}",
                SingleVehicleOptionItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoPortraitActivity.class)
                .putExtra("vehicleId", 101).putExtra("imeiNo", 356938035643809L).putExtra("toolTipModel", option);
        LiveVideoPortraitActivity live = Robolectric.buildActivity(LiveVideoPortraitActivity.class, intent).setup().get();
        android.view.View list = live.findViewById(com.eagleeye.gps.R.id.recycler_view);
        AppDriver.waitUntil(() -> AppDriver.texts(list).size() == 3);
        assertEquals(java.util.List.of("01", "02", "03"), stub.requests().stream()
                .filter(r -> "live".equals(r.fields.get("videotype"))).map(r -> r.fields.get("channelid")).toList());

        // The filter menu opens the channel list. Its result is passed back to the live screen
        // explicitly with receiveResult.
        org.robolectric.Shadows.shadowOf(live).clickMenuItem(com.eagleeye.gps.R.id.menu_live_streaming_filter);
        Intent filter = org.robolectric.Shadows.shadowOf(live).getNextStartedActivity();
        LiveVideoChannelListActivity channels = Robolectric.buildActivity(LiveVideoChannelListActivity.class, filter).setup().get();
        android.view.View rows = channels.findViewById(com.eagleeye.gps.R.id.recycler_view);
        // Tapping Channel 02 and then applying leaves only channels 01 and 03 in the live list.
        AppDriver.tap(AppDriver.viewWithText(rows, "Channel 02"));
        org.robolectric.Shadows.shadowOf(channels).clickMenuItem(com.eagleeye.gps.R.id.menu_apply);
        org.robolectric.Shadows.shadowOf(live).receiveResult(filter, org.robolectric.Shadows.shadowOf(channels).getResultCode(),
                org.robolectric.Shadows.shadowOf(channels).getResultIntent());
        AppDriver.waitUntil(() -> AppDriver.texts(list).equals(java.util.List.of("Channel 01", "Channel 03")));

        // A tap opens the landscape player. channelUrl is https on the streaming_server host,
        // under an hls path, ending in live_<imei>_<channel>_00.m3u8. channelStatusUrl is that
        // same stream name with no host, path or extension.
        AppDriver.tap(AppDriver.viewWithText(list, "Channel 03"));
        Intent opened = org.robolectric.Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(LiveVideoLandscapeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://stream.example.test/hls/live_356938035643809_03_00.m3u8", opened.getStringExtra("channelUrl"));
        assertEquals("live_356938035643809_03_00", opened.getStringExtra("channelStatusUrl"));
    }
}
