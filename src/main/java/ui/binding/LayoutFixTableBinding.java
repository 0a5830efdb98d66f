/*
 * Binds the report table layout, which another layout includes, by finding its single
 * FixTableLayout child and keeping it with the LinearLayout root. Only bind is offered, so the
 * root must come from a tree that is already inflated.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

/** Binding for R.layout.layout_fix_table (included as panelTableView): the report table. */
public final class LayoutFixTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixTableLayout fixTableLayout;

  private LayoutFixTableBinding(@NonNull LinearLayout rootView, @NonNull FixTableLayout fixTableLayout) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFixTableBinding bind(@NonNull View rootView) {
    int id = R.id.fixTableLayout;
    FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
    // A missing table ends binding with a NullPointerException carrying the id's resource name,
    // instead of leaving a null field.
    if (fixTableLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutFixTableBinding((LinearLayout) rootView, fixTableLayout);
  }
}
