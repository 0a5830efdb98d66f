/*
 * Exposes the views of filter_dialog, with company, branch and vehicle tabs using plain
 * RadioButton and the list a plain RecyclerView. inflate hands the new root to bind, which
 * resolves nine child views in order and throws if any is absent. The constructor also fills four
 * alias fields from the same arguments, so a dialog can reach one view under two names and both
 * names refer to a single object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.filter_dialog: the company, branch and object tabs over one searchable
 * list, with the toolbar and the no-data panel included.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ToolbarBinding made from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  /**
   * Found under R.id.rbVehicle; objectRadio refers to this same button.
   */
  @NonNull
  public final RadioButton rbVehicle;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Made from the view under R.id.panel_no_data; emptyLayout is the same binding object.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;

  /** The vehicle category tab, hidden unless a dialog shows it. */
  @NonNull
  public final RadioButton vehicleCategoryLabel;

  // The same views as other dialogs name them.
  @NonNull
  public final RadioButton companyRadio;

  /**
   * Same object as rbBranch; a listener or checked state set through either name shows through the
   * other.
   */
  @NonNull
  public final RadioButton branchRadio;

  @NonNull
  public final RadioButton objectRadio;

  @NonNull
  public final NoDataPanelBinding emptyLayout;

  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCompany,
      @NonNull RadioButton rbBranch, @NonNull RadioButton rbVehicle,
      @NonNull SearchView searchView, @NonNull RecyclerView recyclerView,
      @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioButton vehicleCategoryLabel) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbVehicle = rbVehicle;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.noDataLayout = noDataLayout;
    this.vehicleCategoryLabel = vehicleCategoryLabel;
    // The aliases take the arguments already stored above, so each alias and its original hold one
    // view object and no view is found twice.
    this.companyRadio = rbCompany;
    this.branchRadio = rbBranch;
    this.objectRadio = rbVehicle;
    this.emptyLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; the parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group is found under R.id.radioGroup; its buttons are looked up separately by their
      // own ids.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.rbVehicle;
      RadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // This tab is looked up last. If both it and the no-data panel are absent, the error names
      // R.id.panel_no_data, because that check runs first.
      id = R.id.rbVehicleCategory;
      RadioButton vehicleCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCategoryLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here. The vehicle category button is the
      // last argument, matching the constructor.
      return new FilterDialogBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbCompany, rbBranch, rbVehicle, searchView, recyclerView,
          NoDataPanelBinding.bind(noData), vehicleCategoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
