/*
 * Wraps the inflated expense filter screen so that callers reach its toolbar, tab group, six tab
 * buttons, search field, list and empty panel through typed fields. inflate builds the view tree
 * and passes it to bind. bind looks up every required child in a fixed order, stops at the first
 * one that is absent and throws with that view's resource name. Only when all of them are found
 * does bind call the private constructor. The tab buttons travel as one array, and the constructor
 * maps each position in it to a named field.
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
 * Binding for R.layout.expense_filter: the company, branch, object, expense category, expense type
 * and sub-type tabs over one list, with its search field, toolbar and empty panel.
 */
public final class ExpenseFilterBinding implements ViewBinding {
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
  public final CustomRadioButton rbExpenseCategory;

  @NonNull
  public final CustomRadioButton rbExpenseType;

  @NonNull
  public final CustomRadioButton rbSubType;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NoDataPanelBinding emptyState;

  /**
   * tabs must hold six entries in the order that bind's tabIds lists them: index 0 becomes
   * rbCompany and index 5 becomes rbSubType. Reordering either list without the other changes
   * which button each field names.
   */
  private ExpenseFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton[] tabs,
      @NonNull SearchView searchView, @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding emptyState) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.rbCompany = tabs[0];
    this.rbBranch = tabs[1];
    this.rbVehicle = tabs[2];
    this.rbExpenseCategory = tabs[3];
    this.rbExpenseType = tabs[4];
    this.rbSubType = tabs[5];
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root gets layout params from parent
    // without being added to it. Attaching happens below, only on request. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.expense_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseFilterBinding bind(@NonNull View rootView) {
    // This array sets both the order in which the tabs are looked up and the array positions that
    // the constructor reads.
    int[] tabIds = {R.id.rbCompany, R.id.rbBranch, R.id.rbVehicle, R.id.rbExpenseCategory,
        R.id.rbExpenseType, R.id.rbSubType};
    CustomRadioButton[] tabs = new CustomRadioButton[tabIds.length];
    int id;
    // Every lookup first stores its id in id. A break out of this block therefore leaves id
    // holding the first absent view, and the code after the block reports that one. For example,
    // if only the search view were absent, the toolbar, the group and all six tabs would pass, and
    // the message would name R.id.searchView.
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
        // A null at any position ends the loop through the labeled break. The partly filled array
        // is then dropped, because the method throws.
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

      // The cast throws ClassCastException if the root is not a LinearLayout. The included toolbar
      // and no-data panel are each wrapped in their own binding.
      return new ExpenseFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, tabs, searchView, recyclerView, NoDataPanelBinding.bind(noData));
    }
    // This is reached only through a break. getResourceName turns the stored numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
