/*
 * Binds the map layout, which holds a map container and one stoppage detail panel. The panel is
 * wrapped in a StoppageDetailPanelBinding and published under six field names that all hold that
 * one object. inflate builds the tree, attaches it only on request and then calls bind, which does
 * nothing but construct the binding. The constructor performs every lookup through find, which
 * throws with the missing id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_stoppage_map: a map container over the stoppage detail panel. The
 * report map screens reach the panel as panelStoppageDetail, stoppageInfo, layTop, infoPanel,
 * layoutDetail and panelMapInfo.
 */
public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one nested panel binding; stoppageInfo, layTop, infoPanel, layoutDetail and panelMapInfo
   * are the same object.
   */
  @NonNull
  public final StoppageDetailPanelBinding panelStoppageDetail;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final StoppageDetailPanelBinding stoppageInfo;

  @NonNull
  public final StoppageDetailPanelBinding layTop;

  @NonNull
  public final StoppageDetailPanelBinding infoPanel;

  @NonNull
  public final StoppageDetailPanelBinding layoutDetail;

  @NonNull
  public final StoppageDetailPanelBinding panelMapInfo;

  /**
   * The root is cast before any lookup, so a root of the wrong type fails with ClassCastException
   * before any id is checked. The panel is looked up before mapContainer, so if both are missing,
   * the panel's id is the one reported.
   */
  private ActivityStoppageMapBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    panelStoppageDetail = StoppageDetailPanelBinding.bind(find(rootView, R.id.panelStoppageDetail));
    mapContainer = find(rootView, R.id.mapContainer);
    // Five aliases of one binding, not five panels: a view changed through any of them changes for
    // all.
    stoppageInfo = panelStoppageDetail;
    layTop = panelStoppageDetail;
    infoPanel = panelStoppageDetail;
    layoutDetail = panelStoppageDetail;
    panelMapInfo = panelStoppageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    return new ActivityStoppageMapBinding(rootView);
  }

  /**
   * T is inferred from the caller's target type. The unchecked result is cast at the assignment,
   * so an id found on a view of another type throws ClassCastException there.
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
