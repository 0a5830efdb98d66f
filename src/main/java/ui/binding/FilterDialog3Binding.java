/*
 * Gives typed access to the views of filter_object_geofence: a toolbar, a tab group with company,
 * branch, object and geofence buttons, a search field, a list and a no-data panel. Inflating goes
 * through inflate, which delegates to bind. bind looks each child up by id in a fixed order and
 * either builds the binding with every view present or throws naming the first absent id.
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
 * Binding for R.layout.filter_object_geofence: the company, branch, object and geofence tabs over one
 * searchable list, with the toolbar and the no-data panel.
 */
public final class FilterDialog3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view under R.id.toolbar; this field holds the ToolbarBinding wrapping it, not
   * the view itself.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final CustomRadioButton rbGeoFence;

  @NonNull
  public final SearchView searchView;

  /**
   * Looked up under R.id.recyclerView; the field name does not follow the id.
   */
  @NonNull
  public final BaseRecyclerView rvFilter;

  /**
   * Built from the view under R.id.panel_no_data through NoDataPanelBinding.bind.
   */
  @NonNull
  public final NoDataPanelBinding layNoData;

  private FilterDialog3Binding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar,
      @NonNull RadioGroup rgGrpFilter, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbObject,
      @NonNull CustomRadioButton rbGeoFence, @NonNull SearchView searchView,
      @NonNull BaseRecyclerView rvFilter, @NonNull NoDataPanelBinding layNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.rgGrpFilter = rgGrpFilter;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbObject = rbObject;
    this.rbGeoFence = rbGeoFence;
    this.searchView = searchView;
    this.rvFilter = rvFilter;
    this.layNoData = layNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.filter_object_geofence, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialog3Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup; falling out of it means id
    // holds the absent view's id.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tab group here is found under R.id.rgGrpFilter, unlike R.id.radioGroup in the other
      // filter bindings.
      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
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

      id = R.id.rbGeoFence;
      // The geofence button is cast to CustomRadioButton on assignment, so a view of another type
      // under this id fails with ClassCastException.
      CustomRadioButton rbGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (rbGeoFence == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters; several share the
      // CustomRadioButton type, so a swap would still compile but bind a field to the wrong tab.
      return new FilterDialog3Binding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          rgGrpFilter, rbCompany, rbBranch, rbObject, rbGeoFence, searchView, rvFilter,
          NoDataPanelBinding.bind(noData));
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
