/*
 * Wraps a view that is itself a Toolbar, so other bindings can pass the included toolbar they
 * found and get a typed handle back; bind casts, never searches.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding for an included R.layout.layout_toolbar: its root is the toolbar itself. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return toolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarBinding((Toolbar) rootView);
  }
}
