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
 * Binding for R.layout.activity_tpms: close (b), the empty panel (d), the tyre sheet (e) and the wheel list (f).
 */
public final class ActivityTpmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final LayoutEmptyBinding d;

  @NonNull
  public final LayoutTpmsSheetBinding e;

  @NonNull
  public final RecyclerView f;

  private ActivityTpmsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView b, @NonNull LayoutEmptyBinding d, @NonNull LayoutTpmsSheetBinding e, @NonNull RecyclerView f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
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
    ImageView b = rootView.findViewById(R.id.iv_close);
    LayoutEmptyBinding d = LayoutEmptyBinding.bind(rootView.findViewById(R.id.tpms_empty));
    LayoutTpmsSheetBinding e = LayoutTpmsSheetBinding.bind(rootView.findViewById(R.id.tpms_sheet));
    RecyclerView f = rootView.findViewById(R.id.rv_wheels);
    return new ActivityTpmsBinding((CoordinatorLayout) rootView, b, d, e, f);
  }
}
