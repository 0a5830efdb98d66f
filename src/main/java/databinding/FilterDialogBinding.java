/*
 * Gives typed access to the filter dialog's toolbar, tab group, five tab buttons, search field,
 * list and empty panel. inflate creates the view tree and hands it to bind. bind checks each
 * required child in a set order and throws as soon as one is absent, naming it by resource. The
 * constructor runs only after every check has passed, and it spreads the tab array over named
 * fields.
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
 * Binding for R.layout.filter_dialog4: the company, branch, object, parameter and data interval
 * tabs over one list, with its search field, toolbar and empty panel.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final CustomRadioButton rbParameter;

  @NonNull
  public final CustomRadioButton rbDataInterval;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NoDataPanelBinding noDataLayout;

  /**
   * tabs is read by position: indices 0 to 4 become rbCompany, rbBranch, rbVehicle, rbParameter
   * and rbDataInterval. This order has to match tabIds in bind.
   */
  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton[] tabs,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding noDataLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.rbCompany = tabs[0];
    this.rbBranch = tabs[1];
    this.rbVehicle = tabs[2];
    this.rbParameter = tabs[3];
    this.rbDataInterval = tabs[4];
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the root to it. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_dialog4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // There are five ids here, so tabs has length five. Adding a tab means extending this list,
    // the constructor's index reads and the fields together.
    int[] tabIds = {R.id.rbCompany, R.id.rbBranch, R.id.rbVehicle, R.id.rbParameter,
        R.id.rbDataInterval};
    CustomRadioButton[] tabs = new CustomRadioButton[tabIds.length];
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. A
    // failure among the tabs reports that tab's id, for example R.id.rbParameter when only that
    // button is absent.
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

      for (int i = 0; i < tabIds.length; i++) {
        id = tabIds[i];
        // Stopping at the first null keeps id pointing at that tab rather than at a later one.
        tabs[i] = ViewBindings.findChildViewById(rootView, id);
        if (tabs[i] == null) {
          break missingId;
        }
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

      // The root must be a LinearLayout or the cast throws. The toolbar and the no-data panel are
      // included layouts, so each is bound through its own binding class.
      return new FilterDialogBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, tabs, searchView, recyclerView, NoDataPanelBinding.bind(noData));
    }
    // Only a break reaches here. The thrown message joins the fixed text with the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
