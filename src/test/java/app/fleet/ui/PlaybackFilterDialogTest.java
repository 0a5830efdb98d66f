/*
 * Opens the playback settings dialog on a PlaybackActivity against a stub whose replies each test
 * builds: the loaded setting and the reply to the save. Each test waits until the setting has
 * reached the switches, changes one thing or nothing, then presses back. It reads the last request
 * body the stub received. The activity is the dialog's filter listener.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;
import testsupport.AppDriver;
import ui.binding.LayFilterRadioBinding;
import ui.binding.PlaybackFilterBinding;
import welratec.trakzee.main.PlaybackActivity;

/**
 * The playback settings: the saved setting loads into the switches and thresholds, a change is
 * saved on back and the dialog closes; nothing changed closes without a save.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFilterDialogTest {

    /**
     * The getPlaybackSetting entry of the stub's reply map, kept as key and value so open() can
     * join it with the save reply inside one object; tests change single fields of it with
     * String.replace.
     */
    private static final String SETTING = "\"getPlaybackSetting\":{\"result\":1,\"data\":{\"showStoppage\":true,"
            + "\"showRoute\":true,\"showIdle\":true,\"stoppage\":10,\"idle\":5,\"speed\":60,\"speedType\":0}}";

    private BackendStub stub;

    @After
    public void stopServer() {
        // Every test calls open(), which sets stub, so it is not null here.
        stub.stop();
    }

    private PlaybackFilterDialog open(String saveReply) {
        return open(SETTING, saveReply);
    }

    private PlaybackFilterDialog open(String setting, String saveReply) {
        // For SETTING this gives {"getPlaybackSetting":{...},"savePlaybackSetting":saveReply}, one
        // reply per method name.
        stub = AppDriver.serve("{" + setting + ",\"savePlaybackSetting\":" + saveReply + "}");
        PlaybackActivity activity = Robolectric.setupActivity(PlaybackActivity.class);
        PlaybackFilterDialog dialog = new PlaybackFilterDialog(activity, R.style.FullScreenDialogFilter, "km/h");
        dialog.setFilterListener(activity);
        dialog.show();
        PlaybackFilterBinding binding = binding(dialog);
        // The setting has showRoute true, so a checked route switch shows the reply has been
        // applied; a setting with showRoute false would leave this wait unmet.
        AppDriver.waitUntil(() -> binding.swShowRoute.isChecked());
        return dialog;
    }

    private static PlaybackFilterBinding binding(PlaybackFilterDialog dialog) {
        // The binding is made on the parent of the toolbar layout, the dialog's content root.
        return PlaybackFilterBinding.bind((View) dialog.findViewById(R.id.toolbarLayout).getParent());
    }

    @Test
    public void loadsTheSettingAndSavesAChangeOnBack() {
        PlaybackFilterDialog dialog = open("{\"result\":1,\"data\":\"saved\"}");
        PlaybackFilterBinding binding = binding(dialog);
        assertTrue(binding.swShowStoppage.isChecked());
        // The setting's stoppage of 10 and idle of 5 appear as " >= 10 min" and " >= 5 min".
        assertEquals(" >= 10 min", binding.tvStoppage.getText().toString());
        assertEquals(" >= 5 min", binding.tvIdle.getText().toString());
        binding.swShowAlert.performClick();
        dialog.onBackPressed();
        AppDriver.waitUntil(() -> !dialog.isShowing());
        String saved = stub.requests().get(stub.requests().size() - 1).body;
        // The saved body carries the switched alert and keeps the unchanged stoppage of 10; the
        // body is also the failure message.
        assertTrue(saved, saved.contains("\"showAlert\":true") && saved.contains("\"stoppage\":10"));
    }

    @Test
    public void theSavedSpeedOpensTickedAndAPickedSpeedIsSavedOnBack() {
        PlaybackFilterDialog dialog = open("{\"result\":1,\"data\":\"saved\"}");
        binding(dialog).viewSpeed.performClick();
        RecyclerView speeds = AppDriver.latestDialog().findViewById(R.id.rvSpeed);
        speeds.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        speeds.layout(0, 0, 480, 4000);
        // Measured up to 4000 high so row 15 exists; row 11 is the saved 60 km/h and opens
        // checked.
        LayFilterRadioBinding saved = LayFilterRadioBinding.bind(speeds.findViewHolderForAdapterPosition(11).itemView);
        assertEquals("60 km/h", saved.titleText.getText().toString());
        assertTrue(saved.radioButton.isChecked());
        // Row 15 stands for 80, which the save sent on back contains.
        speeds.findViewHolderForAdapterPosition(15).itemView.performClick();
        dialog.onBackPressed();
        AppDriver.waitUntil(() -> !dialog.isShowing());
        String body = stub.requests().get(stub.requests().size() - 1).body;
        assertTrue(body, body.contains("\"speed\":80"));
    }

    @Test
    public void turningTheSpeedFilterOnSavesTheDefaultSpeed() {
        // The loaded speed is 40 here; turning the speed switch on saves applySpeed true with
        // speed 60, not the loaded 40.
        PlaybackFilterDialog dialog = open(SETTING.replace("\"speed\":60", "\"speed\":40"), "{\"result\":1,\"data\":\"saved\"}");
        binding(dialog).swNoSpeed.performClick();
        dialog.onBackPressed();
        AppDriver.waitUntil(() -> !dialog.isShowing());
        String body = stub.requests().get(stub.requests().size() - 1).body;
        assertTrue(body, body.contains("\"applySpeed\":true") && body.contains("\"speed\":60"));
    }

    @Test
    public void nothingChangedClosesWithoutASave() {
        PlaybackFilterDialog dialog = open("{\"result\":1,\"data\":\"saved\"}");
        dialog.onBackPressed();
        // With nothing changed, back closes at once, so no wait is needed, and no
        // savePlaybackSetting request reaches the stub.
        assertFalse(dialog.isShowing());
        assertFalse(stub.requests().stream().anyMatch(r -> r.method.equals("savePlaybackSetting")));
    }
}
