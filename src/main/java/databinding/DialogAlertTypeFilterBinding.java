/*
 * Binds a filter dialog under a LinearLayout root: a toolbar, a radio group with four tabs, a
 * search field, one list and an empty panel. bind looks the nine views up in field order inside a
 * labelled block. The toolbar and the empty panel are found as plain views and are wrapped by
 * ToolbarBinding.bind and NoDataPanelBinding.bind only once every lookup has succeeded. A missing
 * view breaks out of the block to a throw naming its resource, so the constructor only receives
 * found views.
 */
package databinding;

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

import ui.binding.NoDataPanelBinding;
import ui.binding.ToolbarBinding;

/**
 * Binding for R.layout.dialog_alert_type_filter: the alert type, company, branch and object tabs
 * over one list, with its search field, toolbar and empty panel.
 */
public final class DialogAlertTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view with id R.id.toolbar, not one named toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four tab fields come from the ids rbType, rbCompany, rbBranch and rbObject, in that order.
   */
  @NonNull
  public final CustomRadioButton typeRadio;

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
   * Wraps the view with id R.id.panel_no_data.
   */
  @NonNull
  public final NoDataPanelBinding emptyLayout;

  private DialogAlertTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton typeRadio, @NonNull CustomRadioButton companyRadio,
      @NonNull CustomRadioButton branchRadio, @NonNull CustomRadioButton objectRadio,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding emptyLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.typeRadio = typeRadio;
    this.companyRadio = companyRadio;
    this.branchRadio = branchRadio;
    this.objectRadio = objectRadio;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertTypeFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View; its type is left to ToolbarBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbType;
      CustomRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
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
      // Like the toolbar, this panel is found as a View and is bound only after the list lookup
      // succeeds.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The wrapper binds run only here, after all nine views are found; the root cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DialogAlertTypeFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbType, rbCompany, rbBranch, rbObject, searchView, recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    // Example: with the toolbar and radioGroup found but rbType missing, id is R.id.rbType and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
