/*
 * Wraps an included loading and error panel so callers can toggle progressView and errorView and
 * wire btnRetry. There is only bind, for a root already inflated inside another layout; it checks
 * each child in turn and throws with the first missing id's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.layout_widget_state: a widget's loading (progressView) and
 * error (errorView, with btnRetry) panels.
 */
public final class WidgetStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View progressView;

  @NonNull
  public final View errorView;

  @NonNull
  public final Button btnRetry;

  private WidgetStateBinding(@NonNull FrameLayout rootView, @NonNull View progressView,
      @NonNull View errorView, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.errorView = errorView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progressView, then errorView, then btnRetry. A break leaves id at the one that
    // failed, and the throw below reports it.
    missingId: {
      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws a ClassCastException.
      return new WidgetStateBinding((FrameLayout) rootView, progressView, errorView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
