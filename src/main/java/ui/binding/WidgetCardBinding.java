/*
 * Wraps an inflated widget card so callers reach its icon, texts, progress bar and nested no-data
 * panel through typed fields. inflate builds the tree and passes its root to bind, which either
 * returns a complete binding or throws naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.widget_card: a LinearLayout root with icon, header, value, unit,
 * progress, viewTable and the error panel (errorView).
 */
public final class WidgetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView unit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView viewTable;

  /**
   * The included error panel, held as its own binding rather than as a bare view.
   */
  @NonNull
  public final NoDataPanelBinding errorView;

  private WidgetCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView header, @NonNull TextView value, @NonNull TextView unit,
      @NonNull ProgressBar progress, @NonNull TextView viewTable,
      @NonNull NoDataPanelBinding errorView) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
    this.value = value;
    this.unit = unit;
    this.progress = progress;
    this.viewTable = viewTable;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardBinding bind(@NonNull View rootView) {
    // The variable id always holds the last id tried, so after a break it names the missing view
    // for the message below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the single throw.
    // Lookups go in layout order, so if both icon and header are missing, the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewTable;
      TextView viewTable = ViewBindings.findChildViewById(rootView, id);
      if (viewTable == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View because it is the root of an included layout, which
      // NoDataPanelBinding.bind wraps below.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new WidgetCardBinding((LinearLayout) rootView, icon, header, value, unit, progress,
          viewTable, NoDataPanelBinding.bind(errorView));
    }
    // getResourceName gives the id's full package:type/name form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
