/*
 * Gives the job detail screen its views as typed fields. bind passes the root to the constructor,
 * which looks up the top-level children and builds two holders, VehicleToolbar and JobDetails.
 * Each holder is given its own panel and looks up its children inside that panel only. Every
 * lookup goes through find, which throws with the id's resource name when a view is absent. A
 * layout missing a required view therefore fails when it is bound, not later when a field is used.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eagleeye.gps.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for R.layout.activity_job_waste_detail: the map container (R.id.map_container) with the
 * job toolbar panel, the back and playback buttons and the checkpoint pager, and the job detail
 * sheet (panelJobDetails) with its loader, readings and checkpoint list.
 */
public final class ActivityJobWasteDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Button btnBackDetail;

  @NonNull
  public final Button btnPlayback;

  @NonNull
  public final ViewPager2 viewpagerCheckpoints;

  @NonNull
  public final VehicleToolbar panelVehicleToolbar;

  @NonNull
  public final JobDetails panelJobDetails;

  private ActivityJobWasteDetailBinding(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout throws ClassCastException here.
    this.rootView = (CoordinatorLayout) rootView;
    mapContainer = find(rootView, R.id.map_container);
    btnBackDetail = find(rootView, R.id.btnBackDetail);
    btnPlayback = find(rootView, R.id.btnPlayback);
    viewpagerCheckpoints = find(rootView, R.id.viewpagerCheckpoints);
    // find infers T as LinearLayout from the VehicleToolbar constructor, so a panel of another
    // view type fails with ClassCastException at this call.
    panelVehicleToolbar = new VehicleToolbar(find(rootView, R.id.panelVehicleToolbar));
    // The job detail holder is built from the view with id panelJobDetailTooltip, not from an id
    // named after the field.
    panelJobDetails = new JobDetails(find(rootView, R.id.panelJobDetailTooltip));
  }

  /** The job toolbar: close, the job's name and status, and the visited share beneath. */
  public static final class VehicleToolbar {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button ivClose;

    @NonNull
    public final TextView tvJobName;

    @NonNull
    public final TextView tvJobStatus;

    @NonNull
    public final LinearLayout panelJobDetail;

    @NonNull
    public final LinearLayout panelJobSubDetail;

    @NonNull
    public final TextView tvCheckpointVisitedPercentage;

    /**
     * Each lookup searches inside the toolbar panel only, so these ids must be descendants of that
     * panel.
     */
    VehicleToolbar(@NonNull LinearLayout root) {
      this.root = root;
      ivClose = find(root, R.id.ivClose);
      tvJobName = find(root, R.id.tvJobName);
      tvJobStatus = find(root, R.id.tvJobStatus);
      panelJobDetail = find(root, R.id.panelJobDetail);
      panelJobSubDetail = find(root, R.id.panelJobSubDetail);
      tvCheckpointVisitedPercentage = find(root, R.id.tvCheckpointVisitedPercentage);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /** The job detail sheet: the loader, then the times, counts, zone, ward and checkpoints. */
  public static final class JobDetails {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout panelJobDetailTooltip;

    @NonNull
    public final ShimmerFrameLayout shimmerJobDetail;

    @NonNull
    public final NestedScrollView scrollJobDetail;

    @NonNull
    public final LinearLayout panelJobDetailContent;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvCheckpointsLabel;

    @NonNull
    public final TextView tvCheckpoints;

    @NonNull
    public final TextView tvVisitedLabel;

    @NonNull
    public final TextView tvVisited;

    @NonNull
    public final TextView tvUpcomingLabel;

    @NonNull
    public final TextView tvUpcoming;

    @NonNull
    public final TextView tvMissedLabel;

    @NonNull
    public final TextView tvMissed;

    @NonNull
    public final TextView tvZoneLabel;

    @NonNull
    public final TextView tvZone;

    @NonNull
    public final TextView tvWardLabel;

    @NonNull
    public final TextView tvWard;

    @NonNull
    public final RecyclerView rvCheckpoints;

    JobDetails(@NonNull LinearLayout root) {
      this.root = root;
      // This is the same view as root, exposed under its id's name so callers can reach the sheet
      // either way.
      panelJobDetailTooltip = root;
      // These lookups stay inside the sheet panel, so the loader, texts and checkpoint list must
      // all be within it.
      shimmerJobDetail = find(root, R.id.shimmerJobDetail);
      scrollJobDetail = find(root, R.id.scrollJobDetail);
      panelJobDetailContent = find(root, R.id.panelJobDetailContent);
      tvStartTime = find(root, R.id.tvStartTime);
      tvEndTime = find(root, R.id.tvEndTime);
      tvCheckpointsLabel = find(root, R.id.tvCheckpointsLabel);
      tvCheckpoints = find(root, R.id.tvCheckpoints);
      tvVisitedLabel = find(root, R.id.tvVisitedLabel);
      tvVisited = find(root, R.id.tvVisited);
      tvUpcomingLabel = find(root, R.id.tvUpcomingLabel);
      tvUpcoming = find(root, R.id.tvUpcoming);
      tvMissedLabel = find(root, R.id.tvMissedLabel);
      tvMissed = find(root, R.id.tvMissed);
      tvZoneLabel = find(root, R.id.tvZoneLabel);
      tvZone = find(root, R.id.tvZone);
      tvWardLabel = find(root, R.id.tvWardLabel);
      tvWard = find(root, R.id.tvWard);
      rvCheckpoints = find(root, R.id.rvCheckpoints);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * This returns the CoordinatorLayout the screen uses as content. The nested holders' getRoot
   * return their own panels.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root. Adding it to the parent by hand afterwards
    // keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.activity_job_waste_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding bind(@NonNull View rootView) {
    return new ActivityJobWasteDetailBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    // This returns null when no view with the id is found under rootView.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the id's full name, so the message reads like "Missing required view
      // with ID: com.eagleeye.gps:id/tvWard".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
