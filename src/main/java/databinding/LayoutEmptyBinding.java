/*
 * Wraps a view that is itself the text to show: the root and emptyView are the same TextView, and
 * bind is the only way to create an instance.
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
 * Binding for an included R.layout.layout_no_data panel, named emptyView by the screens that show it.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyView;

  private LayoutEmptyBinding(@NonNull TextView rootView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // No child lookup happens. The passed view is cast to TextView, so any other type throws
    // ClassCastException, and both fields end up referring to that one object.
    TextView emptyView = (TextView) rootView;
    return new LayoutEmptyBinding((TextView) rootView, emptyView);
  }
}
