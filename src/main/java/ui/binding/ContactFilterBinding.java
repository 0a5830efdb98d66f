/*
 * Inflates or binds the contact filter layout and keeps its views as final fields, so a screen
 * reaches them without searching. Both inflate overloads end in bind, which looks up four views
 * under the root in a fixed order and either builds the binding or throws, naming the first view
 * it lacks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Binding for R.layout.contact_filter: the toolbar, the field a mobile number or email is typed
 * into with its Add button, and the list of those added.
 */
public final class ContactFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar is found as a plain view with id toolbar and wrapped in its own binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ContactFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull SearchView searchView, @NonNull Button btnAdd,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchView = searchView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.contact_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view; the checks stop at the first gap.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ContactFilterBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          searchView, btnAdd, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
