/*
 * Binds the tyre pressure screen under a CoordinatorLayout root: the close icon, the wheel list,
 * and two nested layouts handed to LayoutEmptyBinding and LayoutTpmsSheetBinding. bind resolves
 * all four with plain findViewById in one pass and then casts the root, so a missing id raises
 * nothing at this level.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_tpms: close, the empty panel, the tyre sheet and the wheel list.
 */
public final class ActivityTpmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutEmptyBinding tpmsEmpty;

  @NonNull
  public final LayoutTpmsSheetBinding tpmsSheet;

  @NonNull
  public final RecyclerView rvWheels;

  private ActivityTpmsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivClose, @NonNull LayoutEmptyBinding tpmsEmpty, @NonNull LayoutTpmsSheetBinding tpmsSheet, @NonNull RecyclerView rvWheels) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tpmsEmpty = tpmsEmpty;
    this.tpmsSheet = tpmsSheet;
    this.rvWheels = rvWheels;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tpms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpmsBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    // Each included layout is found by its include id and bound by its own binding class.
    LayoutEmptyBinding tpmsEmpty = LayoutEmptyBinding.bind(rootView.findViewById(R.id.tpms_empty));
    LayoutTpmsSheetBinding tpmsSheet = LayoutTpmsSheetBinding.bind(rootView.findViewById(R.id.tpms_sheet));
    // rv_wheels is looked up from the screen root, not from inside the sheet.
    RecyclerView rvWheels = rootView.findViewById(R.id.rv_wheels);
    // The cast throws ClassCastException unless the root is a CoordinatorLayout.
    return new ActivityTpmsBinding((CoordinatorLayout) rootView, ivClose, tpmsEmpty, tpmsSheet, rvWheels);
  }
}
