/*
 * Exposes the vehicle model filter layout through typed fields: its toolbar, filter group, three
 * tab buttons, search field, list and empty panel. inflate creates the views and delegates to
 * bind. bind resolves each child in a fixed order, recording the id it is trying. At the first
 * absent view it leaves its labeled block and throws with that id's name. Only a full set of views
 * reaches the constructor.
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
 * Binding for R.layout.filter_vehicle_model_dialog: the company, branch and vehicle model tabs over
 * one searchable list, with the toolbar and the no-data panel included. The fleet's FilterDialog2
 * imports it as databinding.FilterDialogBinding, a name that other dialogs give their own other
 * layouts (its views are rgFilter, layoutToolbar, layoutNoData).
 */
public final class FilterVehicleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbVehicleModel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final NoDataPanelBinding layoutNoData;

  /**
   * Every argument reaching here has already passed bind's null checks. The constructor only
   * stores them and does no lookups of its own.
   */
  private FilterVehicleModelBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RadioGroup rgFilter, @NonNull RadioButton rbCompany,
      @NonNull RadioButton rbBranch, @NonNull RadioButton rbVehicleModel,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView rvFilter,
      @NonNull NoDataPanelBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rgFilter = rgFilter;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbVehicleModel = rbVehicleModel;
    this.searchView = searchView;
    this.rvFilter = rvFilter;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the root.
    // The optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_vehicle_model_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVehicleModelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails, the break leaves id naming that view
    // for the message. Lookups run from the toolbar to the no-data panel. If, for example, the
    // toolbar and rgFilter were both absent, only R.id.toolbar would be reported.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      // Each tab is a plain RadioButton, checked individually, in the order that the constructor
      // takes them.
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

      id = R.id.rbVehicleModel;
      RadioButton rbVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleModel == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The list's id here is R.id.rvFilter, and the group's id is R.id.rgFilter.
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

      // The root must be a LinearLayout or the cast throws. The included toolbar and no-data panel
      // are wrapped by their own bindings.
      return new FilterVehicleModelBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          rgFilter, rbCompany, rbBranch, rbVehicleModel, searchView, rvFilter,
          NoDataPanelBinding.bind(noData));
    }
    // Only a break gets here. The id is turned into its full resource name before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
