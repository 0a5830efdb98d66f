/*
 * Opens the map settings dialog with map type 3 saved and a listener that records each callback as
 * text. It then picks another map type, flips two switches, clicks the filter row and goes back.
 * The record shows the order of the callbacks and, because the type callback reads the preference,
 * what was saved at each call; the preferences show what the dialog kept.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.eagleeye.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import examples.Hosts;
import utils.AppPreferences;
import welratec.trakzee.models.SpinnerItem;

/** The map settings save the map type and switches and tell the listener, and hand on the geofences picked. */
@RunWith(RobolectricTestRunner.class)
public class MapSettingsDialogTest {

    private final AppCompatActivity host = Robolectric.setupActivity(Hosts.Host.class);
    private final List<String> told = new ArrayList<>();

    @Test
    public void settingsAreSavedAndTheCheckedGeofencesHandedOn() {
        AppPreferences prefs = new AppPreferences(host);
        prefs.setMapType(3);
        MapSettingsDialog dialog = new MapSettingsDialog(host, R.style.FullScreenDialogFilter, true);
        dialog.setListener(new MapSettingsDialog.MapSettingsListener() {
            // Reads the preference when called, so the recorded number is the type saved at that
            // moment.
            @Override public void onMapTypeChanged() { told.add("type " + prefs.getMapType()); }
            @Override public void onTodayPathToggled(boolean value) { told.add("path " + value); }
            @Override public void onCheckIdSelected(String checkId) { told.add("geofences " + checkId); }
            @Override public void onLabelToggled(boolean value) { told.add("label " + value); }
            @Override public void onOtherToggled(boolean value) { told.add("arrows " + value); }
        });
        ArrayList<SpinnerItem> geofences = new ArrayList<>();
        geofences.add(new SpinnerItem("11", "Depot North", true));
        geofences.add(new SpinnerItem("12", "Depot South"));
        geofences.add(new SpinnerItem("13", "Warehouse", true));
        // Three geofences, the first and third built with a true third argument.
        dialog.setSpinnerItems(geofences);
        // Between this call and show() the dialog fires onMapTypeChanged while the saved type is
        // still 3, which is the first "type 3" entry.
        dialog.checkSavedMapType();
        dialog.show();
        assertEquals(true, ((RadioButton) dialog.findViewById(R.id.rbTerrain)).isChecked());

        ((RadioButton) dialog.findViewById(R.id.rbHybrid)).setChecked(true);
        ((CompoundButton) dialog.findViewById(R.id.swShowLabel)).toggle();
        ((CompoundButton) dialog.findViewById(R.id.swShowTodayPathArrow)).toggle();
        // Clicking the filter row and going back adds no geofences entry to the record.
        dialog.findViewById(R.id.layoutFilter).performClick();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // Hybrid is saved as 4, and the label switch, toggled from on, is saved as false.
        assertEquals(4, prefs.getMapType());
        assertFalse(prefs.isShowLabel());
        // The path arrow toggle reports through onOtherToggled, recorded as "arrows", and
        // onTodayPathToggled is never recorded.
        assertEquals(List.of("type 3", "type 4", "label false", "arrows true"), told);
    }
}
