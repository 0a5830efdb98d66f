/*
 * Wraps a standalone TextView as both root and noDataView, so setting text on noDataView changes
 * the root itself. Only bind creates instances; there is no inflate method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.layout_no_data panel, named noDataView by the screens that show it.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noDataView;

  private LayoutNoDataBinding(@NonNull TextView rootView, @NonNull TextView noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // The view is cast twice to the same type and no children are searched, so a null view yields
    // a binding whose two fields are both null.
    TextView noDataView = (TextView) rootView;
    return new LayoutNoDataBinding((TextView) rootView, noDataView);
  }
}
