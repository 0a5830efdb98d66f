/*
 * Settings dialog for a map: it loads the label, today-path and path-arrow switches and the map
 * type from AppPreferences, writes each change back at once and reports it to a
 * MapSettingsListener. A MultiSelectDialog opened from the filter row offers the items given to
 * setSpinnerItems, and its selection is forwarded as a check id. Callers construct it, set the
 * listener, then call setSpinnerItems and checkSavedMapType before showing it.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.eagleeye.gps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import databinding.DialogMapSettingsBinding;

import java.util.ArrayList;

import listeners.IntegrationListener;

import kotlin.text.StringsKt;

import welratec.trakzee.models.SpinnerItem;

import utils.AppPreferences;

public final class MapSettingsDialog extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Optional; every callback is skipped while it is null, and the preference is still written.
     */
    private MapSettingsListener listener;
    private KProgressHUD progressHud;
    private final DialogMapSettingsBinding binding;

    private AppPreferences prefs;
    private MultiSelectDialog filterDialog;

    public MapSettingsDialog(Context mContext, int themeResId, boolean showGeofence) {
        super(mContext, themeResId);
        prefs = new AppPreferences(mContext);
        binding = DialogMapSettingsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The filter row group is shown only when the caller passes showGeofence.
        binding.groupGeofence.setVisibility(showGeofence ? View.VISIBLE : View.GONE);
        binding.rgMapType.setOnCheckedChangeListener(this);
        binding.CloseToolbar.toolBar.setTitle(mContext.getString(R.string.map_settings));
        binding.CloseToolbar.toolBar.setNavigationOnClickListener(view -> closeDialog());
        // The switches get their saved states before listeners are attached, so loading them
        // neither writes preferences again nor calls the listener.
        binding.swShowLabel.setChecked(prefs.isShowLabel());
        binding.swShowTodayPath.setChecked(prefs.isShowTodayPath());
        binding.swShowTodayPathArrow.setChecked(prefs.isShowTodayPathArrow());
        binding.swShowLabel.setOnCheckedChangeListener(this);
        binding.swShowTodayPath.setOnCheckedChangeListener(this);
        binding.swShowTodayPathArrow.setOnCheckedChangeListener(this);
        filterDialog = new MultiSelectDialog(mContext, R.style.FullScreenDialogFilter);
        filterDialog.setDialogTitle(mContext.getString(R.string.GEOFENCE_REPORT));
        // Only the check id of the selection is forwarded; checkName is dropped.
        filterDialog.setIntegration(new IntegrationListener() {
            @Override
            public void onSelected(String checkId, String checkName) {
                if (listener != null) {
                    listener.onCheckIdSelected(checkId);
                }
            }
        });
        binding.layoutFilter.setOnClickListener(view -> filterDialog.show());

        progressHud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0f);
    }

    /**
     * Builds a comma-separated list of the checked ids to mark as already selected, for example
     * checked "5" and "7" give "5,7". A checked item with id "0", compared ignoring case, appends
     * "0" and ends the loop.
     */
    public final void setSpinnerItems(ArrayList<SpinnerItem> alSpinner) {
        StringBuilder savedItems = new StringBuilder();
        for (SpinnerItem spinnerItem : alSpinner) {
            if (StringsKt.equals(spinnerItem.getSpinnerId(), "0", true) && spinnerItem.isChecked()) {
                savedItems.append(spinnerItem.getSpinnerId());
                break;
            } else if (spinnerItem.isChecked()) {
                savedItems.append(savedItems.length() > 0 ? "," + spinnerItem.getSpinnerId()
                        : spinnerItem.getSpinnerId());
            }
        }
        filterDialog.setItems(alSpinner, savedItems.toString());
    }

    public final void checkSavedMapType() {
        try {
            // Stored types 1 to 4 select Normal, Satellite, Terrain and Hybrid, the reverse of the
            // mapping in the radio group listener; any other value leaves all buttons unchecked.
            switch (prefs.getMapType()) {
                case 1:
                    // Checking a button fires the radio group listener set in the constructor,
                    // which stores the same type again and calls onMapTypeChanged.
                    binding.rbNormal.setChecked(true);
                    break;
                case 2:
                    binding.rbSatellite.setChecked(true);
                    break;
                case 3:
                    binding.rbTerrain.setChecked(true);
                    break;
                case 4:
                    binding.rbHybrid.setChecked(true);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setListener(MapSettingsListener clickIntegrations) {
        listener = clickIntegrations;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            // Switches are told apart by view id; only the three switches set up in the
            // constructor use this listener.
            if (compoundButton.getId() == R.id.swShowLabel) {
                prefs.setShowLabel(isChecked);
                if (listener != null) {
                    listener.onLabelToggled(isChecked);
                }
            } else if (compoundButton.getId() == R.id.swShowTodayPath) {
                prefs.setShowTodayPath(isChecked);
                if (listener != null) {
                    listener.onTodayPathToggled(isChecked);
                }
            } else {
                prefs.setShowTodayPathArrow(isChecked);
                if (listener != null) {
                    listener.onOtherToggled(isChecked);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup.getId() == R.id.rgMapType) {
            // The id is read from the group rather than from checkedId, and the buttons map to
            // types 1 to 4 as in checkSavedMapType.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbHybrid:
                    prefs.setMapType(4);
                    break;
                case R.id.rbNormal:
                    prefs.setMapType(1);
                    break;
                case R.id.rbSatellite:
                    prefs.setMapType(2);
                    break;
                case R.id.rbTerrain:
                    prefs.setMapType(3);
                    break;
                default:
                    break;
            }
            // The listener is called after any checked change in this group, even one that matched
            // no known button.
            if (listener != null) {
                listener.onMapTypeChanged();
            }
        }
    }

    /**
     * Callbacks run after the preference has been saved, so an implementation can read the new
     * value from AppPreferences.
     */
    public interface MapSettingsListener {
        void onMapTypeChanged();

        void onTodayPathToggled(boolean value);

        void onCheckIdSelected(String checkId);

        void onLabelToggled(boolean value);

        void onOtherToggled(boolean value);
    }
}
