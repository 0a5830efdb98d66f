/*
 * Binds the status filter screen and requires each child view before it builds the binding.
 * inflate creates the tree and passes its root to bind. bind tries the ids in a fixed order inside
 * a labeled block, and any missing view breaks out to one shared NullPointerException naming that
 * id. The toolbar and no-data panel roots are passed to their own bindings' bind. The search
 * divider is kept as a plain View.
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

/** Binding for R.layout.filter_status: the status tab over one list, with search and toolbar. */
public final class StatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NoDataPanelBinding layoutNoData;

  private StatusFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbStatus,
      @NonNull SearchView searchView, @NonNull View searchDivider,
      @NonNull BaseRecyclerView recyclerView, @NonNull NoDataPanelBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbStatus = rbStatus;
    this.searchView = searchView;
    this.searchDivider = searchDivider;
    this.recyclerView = recyclerView;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root layout params. When attachToParent is true, addView attaches
    // it, so the parent must be non-null.
    View root = inflater.inflate(R.layout.filter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFilterBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value, the id that failed, is still available
    // to the throw after a break.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById looks only below rootView and returns null on a miss. Each null breaks
      // out before the next lookup.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rbStatus;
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
      // The divider is kept as a plain View because only its presence and type View are required.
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
      // Only reached once all seven lookups succeed. The LinearLayout cast of the root runs last,
      // so a wrong root type throws ClassCastException only after every child was found.
      return new StatusFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          radioGroup, rbStatus, searchView, searchDivider, recyclerView,
          NoDataPanelBinding.bind(noData));
    }
    // Only reached by a break. For example, if searchView is missing, id still equals
    // R.id.searchView, so the message names it, and the divider, list and panel are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
