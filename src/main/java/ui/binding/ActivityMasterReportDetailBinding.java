/*
 * Wraps the inflated report detail layout and gives callers typed references to its panels, each
 * looked up once by id. inflate builds the view tree without attaching it, adds it to the parent
 * only when asked, and then passes the root to bind. bind looks up every required child in a fixed
 * order and throws on the first one it cannot find, naming that id. The table child is wrapped in
 * its own LayoutFixTableBinding, and that one object is stored under two fields, panelTableView
 * and reportTable.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_master_report_detail whose root must be a LinearLayout: a report
 * detail screen's summary, header, date filter, table (panelTableView), web view and bottom panels.
 */
public final class ActivityMasterReportDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same binding object as reportTable, because the constructor assigns both from one
   * argument.
   */
  @NonNull
  public final LayoutFixTableBinding panelTableView;

  @NonNull
  public final LinearLayout panelSummary;

  @NonNull
  public final LinearLayout panelHeader;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final LinearLayout historyPlaybackLay;

  @NonNull
  public final LinearLayout dateFilterLayout;

  @NonNull
  public final LinearLayout layoutDateFilter;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivDateFilter;

  @NonNull
  public final FrameLayout panelWebView;

  @NonNull
  public final LinearLayout panelBottom;

  /** The table, under the name the report screens on report.ReportActivity reach it by. */
  @NonNull
  public final LayoutFixTableBinding reportTable;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * holds a found view or binding.
   */
  private ActivityMasterReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFixTableBinding panelTableView, @NonNull LinearLayout panelSummary, @NonNull LinearLayout panelHeader, @NonNull LinearLayout filterView, @NonNull LinearLayout historyPlaybackLay, @NonNull LinearLayout dateFilterLayout, @NonNull LinearLayout layoutDateFilter, @NonNull TextView tvDateRange, @NonNull TextView tvDate, @NonNull ImageView ivDateFilter, @NonNull FrameLayout panelWebView, @NonNull LinearLayout panelBottom) {
    this.rootView = rootView;
    this.panelTableView = panelTableView;
    // Aliases the table binding, so a change made through reportTable shows up through
    // panelTableView too.
    this.reportTable = panelTableView;
    this.panelSummary = panelSummary;
    this.panelHeader = panelHeader;
    this.filterView = filterView;
    this.historyPlaybackLay = historyPlaybackLay;
    this.dateFilterLayout = dateFilterLayout;
    this.layoutDateFilter = layoutDateFilter;
    this.tvDateRange = tvDateRange;
    this.tvDate = tvDate;
    this.ivDateFilter = ivDateFilter;
    this.panelWebView = panelWebView;
    this.panelBottom = panelBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns this layout's own root rather than the parent,
    // while a non-null parent still supplies the layout params. The root is attached explicitly on
    // the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_master_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the id that was missing,
    // and the message after the block uses it. For example, if both panelSummary and tvDate are
    // absent, only panelSummary is reported, because it is checked first.
    missingId: {
      id = R.id.panelTableView;
      // Fetched as a plain View because LayoutFixTableBinding.bind takes the included layout's
      // root and resolves the table's own children.
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      LayoutFixTableBinding binding_panelTableView = LayoutFixTableBinding.bind(panelTableView);

      id = R.id.panelSummary;
      LinearLayout panelSummary = ViewBindings.findChildViewById(rootView, id);
      if (panelSummary == null) {
        break missingId;
      }

      id = R.id.panelHeader;
      LinearLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.historyPlaybackLay;
      LinearLayout historyPlaybackLay = ViewBindings.findChildViewById(rootView, id);
      if (historyPlaybackLay == null) {
        break missingId;
      }

      id = R.id.dateFilterLayout;
      LinearLayout dateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLayout == null) {
        break missingId;
      }

      id = R.id.layoutDateFilter;
      LinearLayout layoutDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ivDateFilter;
      ImageView ivDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDateFilter == null) {
        break missingId;
      }

      id = R.id.panelWebView;
      FrameLayout panelWebView = ViewBindings.findChildViewById(rootView, id);
      if (panelWebView == null) {
        break missingId;
      }

      id = R.id.panelBottom;
      LinearLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-id error.
      return new ActivityMasterReportDetailBinding((LinearLayout) rootView, binding_panelTableView,
          panelSummary, panelHeader, filterView, historyPlaybackLay, dateFilterLayout, layoutDateFilter, tvDateRange, tvDate, ivDateFilter, panelWebView, panelBottom);
    }
    // getResourceName returns the full resource name in "package:type/entry" form, which makes the
    // message point to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
