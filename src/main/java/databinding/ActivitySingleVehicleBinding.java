/*
 * Binds the single vehicle screen under a CoordinatorLayout root. The constructor resolves every
 * view through find, which throws on the first missing id. It groups some views into nested
 * holders: Toolbar wraps the toolbar panel, Overlay takes the overlay panel and its menu list, and
 * Tooltip takes the tooltip panel and looks up its children inside that panel only. bind, and both
 * inflate overloads through it, go straight to the constructor, so the root cast and all lookups
 * happen there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_single_vehicle: the map container with the toolbar, the map
 * controls and the playback button, the overlay panel with the option menu, and the tooltip sheet
 * (layoutTooltip) with its buttons and readings.
 */
public final class ActivitySingleVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Toolbar layoutToolbar;

  @NonNull
  public final LinearLayout layoutMapControls;

  @NonNull
  public final Button ivMyLocation;

  @NonNull
  public final Button fabPlayback;

  @NonNull
  public final Overlay layoutOverlay;

  @NonNull
  public final Tooltip layoutTooltip;

  private ActivitySingleVehicleBinding(@NonNull View rootView) {
    // The root is cast first, so a root that is not a CoordinatorLayout throws ClassCastException
    // before any lookup.
    this.rootView = (CoordinatorLayout) rootView;
    mapContainer = find(rootView, R.id.mapContainer);
    // The panel is looked up as a LinearLayout, the type inferred from the Toolbar constructor's
    // parameter.
    layoutToolbar = new Toolbar(find(rootView, R.id.layoutToolbar));
    layoutMapControls = find(rootView, R.id.layoutMapControls);
    ivMyLocation = find(rootView, R.id.ivMyLocation);
    fabPlayback = find(rootView, R.id.fabPlayback);
    // Overlay searches from the screen root, so its views may sit anywhere in the layout.
    layoutOverlay = new Overlay(rootView);
    // The tooltip panel is found first and becomes the search root for Tooltip, so its ids must
    // lie under R.id.layoutTooltip.
    layoutTooltip = new Tooltip(find(rootView, R.id.layoutTooltip));
  }

  /** The toolbar's panel; the toolbar in it is R.id.toolbar, which the base activity sets up. */
  public static final class Toolbar {
    @NonNull
    private final LinearLayout root;

    Toolbar(@NonNull LinearLayout root) {
      this.root = root;
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /** The overlay panel that the option menu opens, with the vehicle's options. */
  public static final class Overlay {
    @NonNull
    public final FrameLayout panelOverlay;

    @NonNull
    public final RecyclerView rvMoreMenu;

    /**
     * Being a static nested class, Overlay calls the outer class's private find directly; a
     * missing panelOverlay or rvMoreMenu throws the same exception as the outer lookups.
     */
    Overlay(@NonNull View rootView) {
      panelOverlay = find(rootView, R.id.panelOverlay);
      rvMoreMenu = find(rootView, R.id.rvMoreMenu);
    }
  }

  /** The tooltip sheet: its header (name, status, buttons) and its scrolled readings. */
  public static final class Tooltip {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout panelTooltipDetail;

    @NonNull
    public final NestedScrollView scrollTooltip;

    @NonNull
    public final TextView tvVehicleName;

    @NonNull
    public final TextView tvVehicleStatus;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvDataTime;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final Button btnParking;

    @NonNull
    public final Button btnImmobilize;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final Button btnTripClassification;

    /**
     * Each lookup starts from this panel, not the screen root; the first missing id, in field
     * order, throws from find and stops construction.
     */
    Tooltip(@NonNull LinearLayout root) {
      this.root = root;
      panelTooltipDetail = find(root, R.id.panelTooltipDetail);
      scrollTooltip = find(root, R.id.scrollTooltip);
      tvVehicleName = find(root, R.id.tvVehicleName);
      tvVehicleStatus = find(root, R.id.tvVehicleStatus);
      tvSpeed = find(root, R.id.tvSpeed);
      tvLocation = find(root, R.id.tvLocation);
      tvDataTime = find(root, R.id.tvDataTime);
      btnFollow = find(root, R.id.btnFollow);
      btnParking = find(root, R.id.btnParking);
      btnImmobilize = find(root, R.id.btnImmobilize);
      btnShare = find(root, R.id.btnShare);
      btnTripClassification = find(root, R.id.btnTripClassification);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleBinding bind(@NonNull View rootView) {
    // No cast here; the constructor performs it.
    return new ActivitySingleVehicleBinding(rootView);
  }

  /**
   * T comes from the assigned field or parameter, so a view of the wrong type shows up as
   * ClassCastException at the caller; a missing id gives NullPointerException naming the resource.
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
