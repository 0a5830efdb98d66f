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
 * Binding for R.layout.activity_stoppage_map as the job detail map shows it: the map container and
 * the detail panel, reached as layoutDetail.
 */
public final class JobDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoppageDetailPanelBinding panelStoppageDetail;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final StoppageDetailPanelBinding layoutDetail;

  private JobDetailMapBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    panelStoppageDetail = StoppageDetailPanelBinding.bind(find(rootView, R.id.panelStoppageDetail));
    mapContainer = find(rootView, R.id.mapContainer);
    layoutDetail = panelStoppageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailMapBinding bind(@NonNull View rootView) {
    return new JobDetailMapBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
