/*
 * Binds the filter_vehicle tree so a filter dialog can reach its toolbar, tab group, three tab
 * buttons, search field, list and empty panel as fields. Either inflate overload creates the tree
 * and calls bind, which looks up eight required children in order. bind wraps the toolbar and
 * empty panel in nested bindings, and throws with the first missing child's resource name instead
 * of returning a partial binding.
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
 * Binding for R.layout.filter_vehicle: the company, branch, object and count mode tabs over one
 * list, with its search field, toolbar and empty panel.
 */
public final class VehicleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Filled from the child with id rgGrpFilter, passed to the constructor as radioGroup.
   */
  @NonNull
  public final RadioGroup rgGrpFilter;

  /**
   * companyRadio, branchRadio and objectRadio come from ids rbCompany, rbBranch and rbObject, so
   * searching the layout for the field names finds nothing.
   */
  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton objectRadio;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * emptyState wraps the child with id panel_no_data.
   */
  @NonNull
  public final NoDataPanelBinding emptyState;

  private VehicleFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton companyRadio,
      @NonNull CustomRadioButton branchRadio, @NonNull CustomRadioButton objectRadio,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding emptyLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rgGrpFilter = radioGroup;
    this.companyRadio = companyRadio;
    this.branchRadio = branchRadio;
    this.objectRadio = objectRadio;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root stands alone until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; attachment is done by the
    // addView below.
    View root = inflater.inflate(R.layout.filter_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so if rbObject is missing after the first four lookups
    // succeed, id is R.id.rbObject at the throw and searchView is never looked up.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.rgGrpFilter;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rbCompany;
      CustomRadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }
      id = R.id.rbBranch;
      CustomRadioButton branchRadio = ViewBindings.findChildViewById(rootView, id);
      if (branchRadio == null) {
        break missingId;
      }
      id = R.id.rbObject;
      CustomRadioButton objectRadio = ViewBindings.findChildViewById(rootView, id);
      if (objectRadio == null) {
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
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Nested bindings and the LinearLayout cast come last, so a root of another type fails with
      // ClassCastException only after all eight lookups pass.
      return new VehicleFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, companyRadio, branchRadio, objectRadio, searchView, recyclerView,
          NoDataPanelBinding.bind(emptyLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
