/*
 * Binds filter_dialog3, looking up eleven child views in bind and failing with the name of the
 * first absent one. The private constructor takes eight found views plus the root and spreads them
 * over nineteen fields, so several public names point to one object. Because the aliases are
 * copies of the same references, changing a view through any one name changes it for all.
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
 * Binding for R.layout.filter_dialog3: company, branch, object and status tabs over one list, with
 * search, toolbar and empty panel. The dialogs also reach the company tab as companyLabel and
 * allRadio (the tab the dialog opens on), the other tabs as branchLabel and objectLabel, the
 * toolbar as layoutToolbar and the empty panel as layoutNoData.
 */
public final class FilterDialogBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same ToolbarBinding object as layoutToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbObject;

  /**
   * Same button object as rbExtraOption.
   */
  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final CustomRadioButton companyLabel;

  @NonNull
  public final CustomRadioButton allRadio;

  @NonNull
  public final CustomRadioButton branchLabel;

  @NonNull
  public final CustomRadioButton objectLabel;

  @NonNull
  public final SearchView searchView;

  /**
   * Required by bind though typed only as View; any view under R.id.searchDivider passes.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Despite its name, this holds the binding of the view under R.id.panel_no_data; layoutNoData
   * and noDataLayout hold the same object.
   */
  @NonNull
  public final NoDataPanelBinding loadingLayout;

  @NonNull
  public final NoDataPanelBinding layoutNoData;

  private FilterDialogBinding3(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbObject,
      @NonNull CustomRadioButton rbStatus, @NonNull SearchView searchView,
      @NonNull View searchDivider, @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding loadingLayout) {
    // Each alias below is assigned from a parameter, not looked up again, so every name of a view
    // refers to the one object bind found.
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.layoutToolbar = toolbarLayout;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbObject = rbObject;
    this.rbStatus = rbStatus;
    this.companyLabel = rbCompany;
    this.allRadio = rbCompany;
    this.branchLabel = rbBranch;
    this.objectLabel = rbObject;
    this.searchView = searchView;
    this.searchDivider = searchDivider;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.layoutNoData = loadingLayout;
    // These two finals are declared at the end of the class; Java allows that, but like every
    // final field they must still be assigned exactly once here.
    this.rbExtraOption = rbStatus;
    this.noDataLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the inflate result, with the parent only
    // supplying LayoutParams.
    View root = inflater.inflate(R.layout.filter_dialog3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the absent view.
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
      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }
      id = R.id.rbStatus;
      // The status tab must be present; it feeds rbStatus and rbExtraOption alike.
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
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
      // The root is cast to LinearLayout. The toolbar and panel are wrapped in their own bindings
      // before the constructor copies them into their alias fields.
      return new FilterDialogBinding3((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbCompany, rbBranch, rbObject, rbStatus, searchView, searchDivider,
          recyclerView, NoDataPanelBinding.bind(noData));
    }
    // Produces the full resource name for the message, naming only the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The status tab and the empty panel, as the live tracking filter names them. */
  @NonNull
  public final CustomRadioButton rbExtraOption;

  /**
   * Shares its NoDataPanelBinding with loadingLayout and layoutNoData.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;
}
