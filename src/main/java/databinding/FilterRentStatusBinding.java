/*
 * Binds the rent status filter layout, exposing its toolbar, filter group, three tab buttons,
 * search field, list and no-data panel as fields. inflate creates the tree and defers to bind.
 * bind fetches each child one by one, keeping the id of the current lookup. The first null aborts
 * with an exception naming that id. Otherwise every view found is passed straight to the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import ui.binding.NoDataPanelBinding;
import ui.binding.ToolbarBinding;

/**
 * Binding for R.layout.filter_rent_status_dialog: the company, branch and rent status tabs over one
 * searchable list, with the toolbar and the no-data panel included. The fleet's FilterDialog imports
 * it as databinding.FilterDialogBinding, a name that other dialogs give their own other layouts.
 */
public final class FilterRentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbRentStatus;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final NoDataPanelBinding layNoData;

  /**
   * Only bind calls this, and by then every argument has been checked for null, so the fields need
   * no checks of their own.
   */
  private FilterRentStatusBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar,
      @NonNull RadioGroup rgGrpFilter, @NonNull RadioButton rbCompany,
      @NonNull RadioButton rbBranch, @NonNull RadioButton rbRentStatus,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView rvFilter,
      @NonNull NoDataPanelBinding layNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.rgGrpFilter = rgGrpFilter;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbRentStatus = rbRentStatus;
    this.searchView = searchView;
    this.rvFilter = rvFilter;
    this.layNoData = layNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which still lets a non-null parent shape the root's layout
    // params. With attachToParent true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.filter_rent_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. When a lookup returns null, the break jumps
    // to the code after the block with id still naming that view. Views are checked in layout
    // order from the toolbar to the no-data panel, so with both rbBranch and rvFilter absent, only
    // rbBranch is reported.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      // The three buttons are plain RadioButton views, each found and checked on its own, in the
      // same order as the constructor's parameters.
      id = R.id.rbCompany;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbRentStatus;
      RadioButton rbRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbRentStatus == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The list is looked up under R.id.rvFilter, not under the R.id.recyclerView id used by
      // other filter layouts.
      id = R.id.rvFilter;
      BaseRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The toolbar and the no-data panel are included
      // layouts wrapped in their own bindings before construction.
      return new FilterRentStatusBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          rgGrpFilter, rbCompany, rbBranch, rbRentStatus, searchView, rvFilter,
          NoDataPanelBinding.bind(noData));
    }
    // The message carries the full resource name of the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
