/*
 * Binds the detail layout that holds graph pages in a ViewPager above a table. inflate creates the
 * tree, attaches it only on request and then calls bind. bind requires both children and throws
 * with the missing id's resource name when either is absent. The table view is wrapped in a nested
 * LayoutFixTableBinding, which resolves the table's own views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_master_report_obd_detail whose root must be a LinearLayout: a
 * report's graph pages (viewPager) over its table (panelTableView).
 */
public final class ActivityMasterReportObdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LayoutFixTableBinding panelTableView;

  private ActivityMasterReportObdDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull LayoutFixTableBinding panelTableView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.panelTableView = panelTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_master_report_obd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing child. viewPager is
    // checked first, so if both children are missing, the message reports viewPager.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      // The nested bind runs only after this method has confirmed that the table's root exists.
      LayoutFixTableBinding binding_panelTableView = LayoutFixTableBinding.bind(panelTableView);

      // The root is cast here, so a root of another type throws ClassCastException once both
      // lookups have passed.
      return new ActivityMasterReportObdDetailBinding((LinearLayout) rootView, viewPager,
          binding_panelTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
