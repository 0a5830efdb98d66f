/*
 * Binds the playback filter dialog: an included toolbar, nine switches, three rows with their
 * value labels, and four group layouts. Both inflate methods lead to bind, which searches twenty
 * views in declaration order and stops at the first missing one with a NullPointerException naming
 * its id. Only after all twenty are found does it wrap the toolbar view in ToolbarBinding and hand
 * the twenty-one values to the constructor. Every field is final and set once.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.dialog_playback_filter: a LinearLayout root with the included toolbar
 * (toolbarLayout), the playback's switches, the stoppage, idle and speed rows (view*, with their
 * values tv*) in their groups, and the load event group.
 */
public final class PlaybackFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other filter bindings here, this toolbar is found under R.id.toolbarLayout, not
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SwitchCompat swShowRoute;

  @NonNull
  public final SwitchCompat swShowDataPoints;

  @NonNull
  public final SwitchCompat swShowStoppage;

  @NonNull
  public final SwitchCompat swShowIdle;

  @NonNull
  public final SwitchCompat swNoSpeed;

  @NonNull
  public final SwitchCompat swShowAlert;

  @NonNull
  public final SwitchCompat swShowInactive;

  @NonNull
  public final SwitchCompat swShowTollInfo;

  @NonNull
  public final SwitchCompat swShowLoad;

  @NonNull
  public final LinearLayout viewStoppage;

  @NonNull
  public final LinearLayout viewSelectIdle;

  @NonNull
  public final LinearLayout viewSpeed;

  @NonNull
  public final TextView tvStoppage;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout groupStoppageFilter;

  @NonNull
  public final LinearLayout groupIdleFilter;

  @NonNull
  public final LinearLayout groupSpeedFilter;

  @NonNull
  public final LinearLayout groupLoadEvent;

  /**
   * Takes views that bind has already checked, in field order; it does no lookups itself, so it
   * cannot fail on a missing view.
   */
  private PlaybackFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull SwitchCompat swShowRoute,
      @NonNull SwitchCompat swShowDataPoints,
      @NonNull SwitchCompat swShowStoppage,
      @NonNull SwitchCompat swShowIdle,
      @NonNull SwitchCompat swNoSpeed,
      @NonNull SwitchCompat swShowAlert,
      @NonNull SwitchCompat swShowInactive,
      @NonNull SwitchCompat swShowTollInfo,
      @NonNull SwitchCompat swShowLoad,
      @NonNull LinearLayout viewStoppage,
      @NonNull LinearLayout viewSelectIdle,
      @NonNull LinearLayout viewSpeed,
      @NonNull TextView tvStoppage,
      @NonNull TextView tvIdle,
      @NonNull TextView tvSpeed,
      @NonNull LinearLayout groupStoppageFilter,
      @NonNull LinearLayout groupIdleFilter,
      @NonNull LinearLayout groupSpeedFilter,
      @NonNull LinearLayout groupLoadEvent) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.swShowRoute = swShowRoute;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowStoppage = swShowStoppage;
    this.swShowIdle = swShowIdle;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowInactive = swShowInactive;
    this.swShowTollInfo = swShowTollInfo;
    this.swShowLoad = swShowLoad;
    this.viewStoppage = viewStoppage;
    this.viewSelectIdle = viewSelectIdle;
    this.viewSpeed = viewSpeed;
    this.tvStoppage = tvStoppage;
    this.tvIdle = tvIdle;
    this.tvSpeed = tvSpeed;
    this.groupStoppageFilter = groupStoppageFilter;
    this.groupIdleFilter = groupIdleFilter;
    this.groupSpeedFilter = groupSpeedFilter;
    this.groupLoadEvent = groupLoadEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so that inflate returns the
    // layout root rather than parent; addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_playback_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here; calling addView on a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error lines after it can still read the last id
    // tried.
    int id;
    // The labeled block serves as an early exit: each failed lookup breaks out to the error lines,
    // and success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The toolbar is checked here only as a plain View; ToolbarBinding.bind wraps it at the end.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The nine switch lookups follow in field order; the first null among them decides the id in
      // the message.
      id = R.id.swShowRoute;
      SwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      SwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      SwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      SwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swNoSpeed;
      SwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      SwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      SwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowTollInfo;
      SwitchCompat swShowTollInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShowTollInfo == null) {
        break missingId;
      }

      id = R.id.swShowLoad;
      SwitchCompat swShowLoad = ViewBindings.findChildViewById(rootView, id);
      if (swShowLoad == null) {
        break missingId;
      }

      // Example: if viewStoppage is absent, every switch above was found, id is R.id.viewStoppage
      // at the break, and the message names that resource.
      id = R.id.viewStoppage;
      LinearLayout viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      LinearLayout viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      LinearLayout viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // Typed as TextView; a view of another class at this id fails at the assignment with a
      // ClassCastException, not with the missing-view message.
      id = R.id.tvStoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.groupStoppageFilter;
      LinearLayout groupStoppageFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppageFilter == null) {
        break missingId;
      }

      id = R.id.groupIdleFilter;
      LinearLayout groupIdleFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupIdleFilter == null) {
        break missingId;
      }

      id = R.id.groupSpeedFilter;
      LinearLayout groupSpeedFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeedFilter == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty views exist.
      id = R.id.groupLoadEvent;
      LinearLayout groupLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadEvent == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; many share a type, so a swap among
      // the switches, rows or groups would still compile.
      return new PlaybackFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbarLayout), swShowRoute, swShowDataPoints, swShowStoppage, swShowIdle, swNoSpeed, swShowAlert, swShowInactive, swShowTollInfo, swShowLoad, viewStoppage, viewSelectIdle, viewSpeed, tvStoppage, tvIdle, tvSpeed, groupStoppageFilter, groupIdleFilter, groupSpeedFilter, groupLoadEvent);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points at the
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
