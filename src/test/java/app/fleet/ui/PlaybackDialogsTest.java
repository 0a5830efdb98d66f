/*
 * Checks the playback's stoppage and speed dialogs: each hands its value back through a listener,
 * either when a row is tapped or when back is pressed. One list collects every hand-off as boxed
 * ints or "isFromSpeed value" strings, so each test asserts the whole sequence at its end.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import examples.Hosts;

/** The playback's threshold dialogs: a tapped row is handed back at once, back hands back the current one. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDialogsTest {

    private final AppCompatActivity host = Robolectric.setupActivity(Hosts.Host.class);
    private final List<Object> handedBack = new ArrayList<>();

    /**
     * View holders exist only after layout, so the list is laid out before the row is looked up;
     * idling the main looper then runs the click's work.
     */
    private static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stoppageDialogsHandBackTheTappedRowOrTheCurrentOneOnBack() {
        StoppageDialog idle = new StoppageDialog(host, R.style.AppTheme, 1);
        idle.setStoppageIntegration(handedBack::add);
        idle.show();
        tapRow(idle.findViewById(R.id.rvStoppage), 3);
        // A tap on row 3 of the dialog built with 1 hands back 3 and closes it.
        assertFalse(idle.isShowing());

        StoppageDialog2 stoppage = new StoppageDialog2(host, R.style.AppTheme, 2);
        stoppage.setStoppageListener(handedBack::add);
        stoppage.show();
        // Back with no tap hands back 2, the value this dialog was built with, and closes it.
        stoppage.onBackPressed();
        assertFalse(stoppage.isShowing());
        // The list holds boxed Integers, which List.of(3, 2) matches.
        assertEquals(List.of(3, 2), handedBack);
    }

    @Test
    public void speedDialogHandsBackTheSpeedWithItsTab() {
        SpeedFilterDialog speed = new SpeedFilterDialog(host, R.style.AppTheme, "km/h");
        speed.setSpeedListener((isFromSpeed, value) -> handedBack.add(isFromSpeed + " " + value));
        speed.show();
        speed.onBackPressed();
        // Unlike StoppageDialog2, back on an untouched speed dialog hands back nothing.
        assertTrue(handedBack.isEmpty());

        speed = new SpeedFilterDialog(host, R.style.AppTheme, "km/h");
        speed.setSpeedListener((isFromSpeed, value) -> handedBack.add(isFromSpeed + " " + value));
        speed.show();
        // A tap on row 2 hands back "true 15" at once; this dialog is then left as it is and a new
        // one is built.
        tapRow(speed.findViewById(R.id.rvSpeed), 2);
        speed = new SpeedFilterDialog(host, R.style.AppTheme, "km/h");
        speed.setSpeedListener((isFromSpeed, value) -> handedBack.add(isFromSpeed + " " + value));
        speed.show();
        speed.selectTab(0);
        speed.setCheckedPosition(1);
        // Tab 0 with position 1 checked hands back "false 10" on back, so the selected tab sets
        // the flag.
        speed.onBackPressed();
        assertEquals(List.of("true 15", "false 10"), handedBack);
    }
}
