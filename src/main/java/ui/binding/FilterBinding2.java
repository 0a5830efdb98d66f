/*
 * Wraps an inflated filter_driver_branch view tree so callers reach its toolbar, tab group, three
 * tab buttons, search field, list and empty panel through typed final fields. Both inflate
 * overloads end in bind, and bind can also be called on a root built elsewhere. bind resolves
 * every view once, in a fixed order, and builds the object only when all of them are found;
 * otherwise it throws, so a binding that is returned holds no null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Binding for R.layout.filter_driver_branch: the company, branch and driver tabs over one list,
 * with its search field, toolbar and empty panel.
 */
public final class FilterBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton companyRadioButton;

  @NonNull
  public final CustomRadioButton branchRadioButton;

  @NonNull
  public final CustomRadioButton driverRadioButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NoDataPanelBinding emptyContainer;

  private FilterBinding2(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarContainer,
      @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton companyRadioButton,
      @NonNull CustomRadioButton branchRadioButton,
      @NonNull CustomRadioButton driverRadioButton,
      @NonNull SearchView searchView,
      @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding emptyContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.radioGroup = radioGroup;
    this.companyRadioButton = companyRadioButton;
    this.branchRadioButton = branchRadioButton;
    this.driverRadioButton = driverRadioButton;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent still supplies matching
    // LayoutParams, and the addView below does the attaching, so bind always receives the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.filter_driver_branch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding2 bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // A null result leaves the labelled block at once, so none of the later lookups run and no
      // binding is built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton companyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (companyRadioButton == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      CustomRadioButton branchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (branchRadioButton == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      CustomRadioButton driverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (driverRadioButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a LinearLayout root and otherwise fails
      // with ClassCastException. The toolbar and empty panel are wrapped in their own bindings
      // before being stored.
      return new FilterBinding2((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup,
          companyRadioButton,
          branchRadioButton,
          driverRadioButton,
          searchView,
          recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    // Turns the failing id into its full resource name. For example, a layout without the search
    // field fails at R.id.searchView, and the message ends with that id's name. Only the first
    // absent id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
