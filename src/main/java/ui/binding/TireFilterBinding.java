/*
 * Binds the filter_tire_dialog tree, which adds a tire model tab to the tabs the tire brand filter
 * has. Either inflate overload creates the tree, and bind then checks ten required children in the
 * order the fields are declared. The private constructor receives them along with nested toolbar
 * and empty panel bindings. A missing child ends the call with an exception that names its
 * resource, so callers never get a partly filled binding.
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
 * Binding for R.layout.filter_tire_dialog: company, branch, tire brand and tire model tabs over one list,
 * with search, toolbar and empty panel.
 */
public final class TireFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named layoutToolbar here although the constructor parameter is toolbarLayout and the layout id
   * is toolbar; code using this binding must use the field name.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbTireBrand;

  @NonNull
  public final CustomRadioButton rbTireModel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Likewise named layoutNoData, filled from the noDataLayout parameter, which wraps the child
   * with id panel_no_data.
   */
  @NonNull
  public final NoDataPanelBinding layoutNoData;

  private TireFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbTireBrand, @NonNull CustomRadioButton rbTireModel,
      @NonNull SearchView searchView, @NonNull View searchDivider,
      @NonNull BaseRecyclerView recyclerView, @NonNull NoDataPanelBinding noDataLayout) {
    this.rootView = rootView;
    this.layoutToolbar = toolbarLayout;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbTireBrand = rbTireBrand;
    this.rbTireModel = rbTireModel;
    this.searchView = searchView;
    this.searchDivider = searchDivider;
    this.recyclerView = recyclerView;
    this.layoutNoData = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, so the addView below is the only
    // place the tree joins the parent.
    View root = inflater.inflate(R.layout.filter_tire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TireFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each check writes id before the lookup, so the exception after the block names the first
    // missing view. For example, with seven children found and searchDivider absent, later ids
    // such as recyclerView are never looked up.
    missingId: {
      id = R.id.toolbar;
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
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }
      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }
      id = R.id.rbTireBrand;
      CustomRadioButton rbTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (rbTireBrand == null) {
        break missingId;
      }
      id = R.id.rbTireModel;
      CustomRadioButton rbTireModel = ViewBindings.findChildViewById(rootView, id);
      if (rbTireModel == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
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
      // Nested bindings are built only here, after every lookup has passed, and the cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new TireFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbCompany, rbBranch, rbTireBrand, rbTireModel, searchView, searchDivider,
          recyclerView, NoDataPanelBinding.bind(noData));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
