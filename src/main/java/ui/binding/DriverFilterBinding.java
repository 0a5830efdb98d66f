/*
 * Inflates or binds the driver filter layout into one object of final view fields. inflate passes
 * the new root to bind, which looks up nine views in a fixed order, wraps the toolbar and empty
 * panel in their own bindings, and throws for the first missing id. The constructor sets one panel
 * binding into two fields.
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
 * Binding for R.layout.filter_driver: the company, branch, driver and rating tabs over one list,
 * with its search field, toolbar and empty panel.
 */
public final class DriverFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar binding, made in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four tab fields are filled from ids rbCompany, rbBranch, rbDriver and rbRating, each named
   * as its id.
   */
  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbDriver;

  @NonNull
  public final CustomRadioButton rbRating;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * The empty panel, bound from id panel_no_data; the constructor also stores it in noData.
   */
  @NonNull
  public final NoDataPanelBinding layoutNoData;

  /** The same panel, as DriverFilterDialog names it. */
  @NonNull
  public final NoDataPanelBinding noData;

  private DriverFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbDriver,
      @NonNull CustomRadioButton rbRating,
      @NonNull SearchView searchView,
      @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbDriver = rbDriver;
    this.rbRating = rbRating;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.layoutNoData = layoutNoData;
    // Both fields receive the same object, so a change made through either one is seen through the
    // other.
    this.noData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself for bind; the parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.filter_driver, parent, false);
    if (attachToParent) {
      // A requested attach is done by hand and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the view that was missing. For
    // example, if rbRating is absent, five lookups pass, the sixth breaks with id equal to
    // R.id.rbRating, and the search field, list and panel are never searched.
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

      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbRating;
      CustomRadioButton rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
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
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new DriverFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup,
          rbCompany,
          rbBranch,
          rbDriver,
          rbRating,
          searchView,
          recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the id where the search stopped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
