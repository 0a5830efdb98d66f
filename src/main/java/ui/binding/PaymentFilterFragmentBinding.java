/*
 * Binds the payment filter layout, collecting its child views into typed fields plus two nested
 * bindings, one for an included toolbar and one for a no-data panel. inflate builds
 * filter_fragment_payment and passes the root to bind. bind looks up each ID in order and throws a
 * NullPointerException naming the first one missing. Included sub-layouts are found as plain Views
 * and handed to their own binding's bind, whose result is stored instead of the raw view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class PaymentFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final LinearLayout panelNoData;

  /**
   * Nested binding over the included no-data panel; its inner views are exposed through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final NoDataPanelBinding noDataPanel;

  @NonNull
  public final CustomRadioButton rbAdmin;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbInvoiceFor;

  @NonNull
  public final CustomRadioButton rbReseller;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding for the included toolbar, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private PaymentFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout panelNoData, @NonNull NoDataPanelBinding noDataPanel,
      @NonNull CustomRadioButton rbAdmin, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbInvoiceFor, @NonNull CustomRadioButton rbReseller,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.panelNoData = panelNoData;
    this.noDataPanel = noDataPanel;
    this.rbAdmin = rbAdmin;
    this.rbCompany = rbCompany;
    this.rbInvoiceFor = rbInvoiceFor;
    this.rbReseller = rbReseller;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is only added to by the explicit addView
    // below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.filter_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource entry here is appBarLayout5 while the field is appBarLayout; the field name
      // need not match the ID it is filled from.
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout before the remaining lookups, so a root of another class
      // throws ClassCastException even if every child exists.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.panel_no_data;
      // Looked up as a plain View, since checking the included panel's own structure is left to
      // NoDataPanelBinding.
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // Wraps the found panel; this binding object, not the raw View, is what the constructor
      // receives as noDataPanel.
      NoDataPanelBinding noDataPanel = NoDataPanelBinding.bind(panelNoData);

      id = R.id.rbAdmin;
      CustomRadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbInvoiceFor;
      CustomRadioButton rbInvoiceFor = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceFor == null) {
        break missingId;
      }

      id = R.id.rbReseller;
      CustomRadioButton rbReseller = ViewBindings.findChildViewById(rootView, id);
      if (rbReseller == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then wrapped by ToolbarBinding.bind, in the same way as the
      // no-data panel.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new PaymentFilterFragmentBinding(linearLayout, appBarLayout, fContainer,
          linearLayout, noDataPanel, rbAdmin, rbCompany, rbInvoiceFor, rbReseller, recyclerFilter,
          rgGrpFilter, searchView, toolbarBinding);
    }
    // At this point id holds whichever lookup failed; for example, a missing search box gives a
    // message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
