package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included R.layout.layout_progress panel: its root, progressBar, is the spinner
 * that a filter dialog shows while its list has no rows.
 */
public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressBar;

  private ProgressPanelBinding(@NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return progressBar;
  }

  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    return new ProgressPanelBinding((ProgressBar) rootView);
  }
}
