/*
 * Binds an included trip bottom sheet: bind wraps the sheet's root, and the constructor finds
 * twelve required children one by one through find. find throws naming the first missing id. Four
 * extra fields then point at views already found, so two names reach each of those views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.layout_trip_sheet bottom sheet: a trip's ends, call button and
 * figures. The fuel trip screen also reaches the header as tripHeader, the call button as
 * ivCallDriver, the distance as tvDistance and the travel duration as tvDuration.
 */
public final class TripSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final View btnCall;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvIdleTime;

  @NonNull
  public final TextView tvTravelDuration;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvDriverName;

  /**
   * tripHeader, ivCallDriver, tvDistance and tvDuration hold the very objects in
   * bottomSheetContainer, btnCall, tvTravelDistance and tvTravelDuration; a listener or text set
   * through one name shows through the other.
   */
  @NonNull
  public final LinearLayout tripHeader;

  @NonNull
  public final View ivCallDriver;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  private TripSheetBinding(@NonNull View rootView) {
    // The cast runs before any lookup, so a root other than a LinearLayout throws
    // ClassCastException even if every child exists.
    this.rootView = (LinearLayout) rootView;
    bottomSheetContainer = find(rootView, R.id.bottomSheetContainer);
    tvStartLocation = find(rootView, R.id.tvStartLocation);
    tvEndLocation = find(rootView, R.id.tvEndLocation);
    btnCall = find(rootView, R.id.btnCall);
    tvTravelDistance = find(rootView, R.id.tvTravelDistance);
    tvRunningTime = find(rootView, R.id.tvRunningTime);
    tvIdleTime = find(rootView, R.id.tvIdleTime);
    tvTravelDuration = find(rootView, R.id.tvTravelDuration);
    tvAvgSpeed = find(rootView, R.id.tvAvgSpeed);
    tvMaxSpeed = find(rootView, R.id.tvMaxSpeed);
    tvAlerts = find(rootView, R.id.tvAlerts);
    tvDriverName = find(rootView, R.id.tvDriverName);
    // These copies must follow the find calls: reading a blank final field before its assignment
    // does not compile.
    tripHeader = bottomSheetContainer;
    ivCallDriver = btnCall;
    tvDistance = tvTravelDistance;
    tvDuration = tvTravelDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSheetBinding bind(@NonNull View rootView) {
    return new TripSheetBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned and is not checked here; a view of the wrong class
   * throws ClassCastException at that assignment in the constructor.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
