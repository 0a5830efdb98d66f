/*
 * Binds the job filter layout: a toolbar, a radio group with company, branch and job buttons, a
 * search view, a recycler view and a no-data panel. inflate builds the view tree and passes its
 * root to bind, which looks up the eight views in a fixed order. Only when all of them are present
 * does bind wrap the toolbar and no-data views in their own bindings and store everything in final
 * fields. The first absent id ends the lookup with a NullPointerException, so every view a
 * returned binding holds was found.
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
 * Binding for R.layout.filter_job: the company, branch and job tabs over one searchable list, with
 * the toolbar and the no-data panel.
 */
public final class JobFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbJob;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataPanelBinding layoutNoData;

  private JobFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCompany, @NonNull RadioButton rbBranch, @NonNull RadioButton rbJob,
      @NonNull SearchView searchView,
      @NonNull RecyclerView recyclerView, @NonNull NoDataPanelBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbJob = rbJob;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that was missing. Example: toolbar and radioGroup are found but rbCompany is absent; id is
    // R.id.rbCompany at the break, and the message carries that id's resource name.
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
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbJob;
      RadioButton rbJob = ViewBindings.findChildViewById(rootView, id);
      if (rbJob == null) {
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

      // The toolbar and no-data views were only checked for presence above; their own bind methods
      // turn them into the nested bindings, and NoDataPanelBinding keeps that view as its root.
      return new JobFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbCompany, rbBranch, rbJob, searchView, recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    // Reached only through a break, since success returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
