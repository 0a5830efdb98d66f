/*
 * Binds the map settings dialog under a LinearLayout root. It has no bind method: inflate creates
 * the layout, attaches it when asked, and builds the binding directly. The constructor fills every
 * field with plain findViewById, so an absent id leaves that field null rather than throwing. The
 * toolbar is reached through the nested CloseToolbarBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.dialog_map_settings: the map type choice, the label and today's path
 * switches and the geofence filter row, under a toolbar (CloseToolbar.toolBar).
 */
public final class DialogMapSettingsBinding implements ViewBinding {
  /** The included toolbar, as the dialog reaches it. */
  public static final class CloseToolbarBinding {
    /**
     * Holds the view with id R.id.CloseToolbar, cast to the appcompat Toolbar.
     */
    @NonNull
    public final Toolbar toolBar;

    CloseToolbarBinding(@NonNull Toolbar toolBar) {
      this.toolBar = toolBar;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CloseToolbarBinding CloseToolbar;

  @NonNull
  public final RadioGroup rgMapType;

  /**
   * One annotation covers all four radio buttons declared on this line; the same holds for the
   * three switches below.
   */
  @NonNull
  public final RadioButton rbNormal, rbSatellite, rbTerrain, rbHybrid;

  @NonNull
  public final SwitchCompat swShowLabel, swShowTodayPath, swShowTodayPathArrow;

  @NonNull
  public final View groupGeofence;

  @NonNull
  public final TextView layoutFilter;

  private DialogMapSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The view's type is inferred from the CloseToolbarBinding parameter, so a view that is not an
    // appcompat Toolbar throws ClassCastException here.
    this.CloseToolbar = new CloseToolbarBinding(rootView.findViewById(R.id.CloseToolbar));
    this.rgMapType = rootView.findViewById(R.id.rgMapType);
    this.rbNormal = rootView.findViewById(R.id.rbNormal);
    this.rbSatellite = rootView.findViewById(R.id.rbSatellite);
    this.rbTerrain = rootView.findViewById(R.id.rbTerrain);
    this.rbHybrid = rootView.findViewById(R.id.rbHybrid);
    this.swShowLabel = rootView.findViewById(R.id.swShowLabel);
    this.swShowTodayPath = rootView.findViewById(R.id.swShowTodayPath);
    this.swShowTodayPathArrow = rootView.findViewById(R.id.swShowTodayPathArrow);
    this.groupGeofence = rootView.findViewById(R.id.groupGeofence);
    this.layoutFilter = rootView.findViewById(R.id.layoutFilter);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast and wrapped directly; a root that is not a LinearLayout throws
    // ClassCastException.
    return new DialogMapSettingsBinding((LinearLayout) root);
  }
}
