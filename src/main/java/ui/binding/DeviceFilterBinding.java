/*
 * Inflates or binds the company and device type filter layout into one object of final view
 * fields. inflate hands the new root to bind, and bind searches for seven views in a fixed order.
 * It wraps the toolbar and the empty panel in their own bindings, and throws a
 * NullPointerException naming the first id it cannot find.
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
 * Binding for R.layout.filter_company_device_type: the company and device type tabs over one list,
 * with its search field, toolbar and empty panel.
 */
public final class DeviceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Filled from the view with id rbCompany; the field name differs from the id.
   */
  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton rbDeviceType;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Bound from the view with id panel_no_data.
   */
  @NonNull
  public final NoDataPanelBinding emptyState;

  private DeviceFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup radioGroup,
      @NonNull CustomRadioButton companyRadio,
      @NonNull CustomRadioButton rbDeviceType,
      @NonNull SearchView searchView,
      @NonNull BaseRecyclerView recyclerView,
      @NonNull NoDataPanelBinding emptyState) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.radioGroup = radioGroup;
    this.companyRadio = companyRadio;
    this.rbDeviceType = rbDeviceType;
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
  public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is unattached and takes no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; when asked, the root is
    // added to the parent afterwards, and the parent must then not be null.
    View root = inflater.inflate(R.layout.filter_company_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and falls to the throw, with id still holding
    // the id just searched. For example, if rbDeviceType is absent, the checks for toolbar,
    // radioGroup and rbCompany have passed, and the message names rbDeviceType; the later views
    // are never searched.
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

      id = R.id.rbDeviceType;
      CustomRadioButton rbDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceType == null) {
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

      // Reached only after all seven lookups succeed; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new DeviceFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup,
          rbCompany,
          rbDeviceType,
          searchView,
          recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
