/*
 * Binds the over-speed filter dialog: an included toolbar, a radio group with three custom radio
 * buttons, a search view, a list, a speed limit text field and a progress panel. The single
 * inflate uses no parent and passes the root straight to bind. bind finds nine views in a fixed
 * order, and only when all are present does it wrap the toolbar and progress views in their own
 * bindings and build the object. The first missing id stops it with a NullPointerException naming
 * that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Binding for R.layout.filter_over_speed_dialog: company, branch, object, speed limit type and
 * speed limit value tabs over one list (or the typed value's field), with search, toolbar and
 * progress panel.
 */
public final class OverSpeedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup radioGroup;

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
   * The field for a typed speed limit value, stored as found; no listener or parsing is attached
   * here.
   */
  @NonNull
  public final EditText speedLimitInput;

  @NonNull
  public final ProgressPanelBinding progressLayout;

  private OverSpeedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton companyRadio, @NonNull CustomRadioButton branchRadio,
      @NonNull CustomRadioButton objectRadio, @NonNull SearchView searchView,
      @NonNull BaseRecyclerView recyclerView, @NonNull EditText speedLimitInput,
      @NonNull ProgressPanelBinding progressLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.companyRadio = companyRadio;
    this.branchRadio = branchRadio;
    this.objectRadio = objectRadio;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.speedLimitInput = speedLimitInput;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverSpeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach option: the caller places the root itself, and the inflater gives
    // the root no layout params from a parent.
    return bind(inflater.inflate(R.layout.filter_over_speed_dialog, null, false));
  }

  @NonNull
  public static OverSpeedFilterBinding bind(@NonNull View rootView) {
    int id;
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
      // Field names differ from the ids: companyRadio, branchRadio and objectRadio come from
      // rbCompany, rbBranch and rbObject, so renaming a field does not touch the layout.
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
      // The generic lookup casts to the declared BaseRecyclerView type, so a view of another class
      // at this id fails at the assignment with a ClassCastException.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.speedLimitInput;
      EditText speedLimitInput = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitInput == null) {
        break missingId;
      }
      // The view under the progressBar id becomes the root of the progress panel binding stored as
      // progressLayout.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new OverSpeedFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, companyRadio, branchRadio, objectRadio, searchView, recyclerView,
          speedLimitInput, ProgressPanelBinding.bind(progressBar));
    }
    // id still holds the lookup that failed, for example R.id.searchView when every view up to
    // objectRadio was found; getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
