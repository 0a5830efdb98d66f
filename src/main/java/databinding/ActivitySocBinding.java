/*
 * Binds the state-of-charge screen: a LinearLayout root, its RecyclerView and the empty panel,
 * which is wrapped by LayoutEmptyBinding. bind looks both up with plain findViewById, so an absent
 * id raises no missing-view exception here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_soc: the list of state-of-charge readings and its empty panel.
 */
public final class ActivitySocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  private ActivitySocBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LayoutEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // The result of the empty_layout lookup goes straight to LayoutEmptyBinding.bind, so that
    // method decides what happens when the view is absent.
    LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(rootView.findViewById(R.id.empty_layout));
    // The root cast runs after both lookups and throws ClassCastException unless the root is a
    // LinearLayout.
    return new ActivitySocBinding((LinearLayout) rootView, recyclerView, emptyLayout);
  }
}
