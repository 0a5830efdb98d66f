/*
 * Binds the camera snapshot screen's channel list and its empty-state panel. bind finds the
 * RecyclerView and the included no-data view by id. It wraps that view in its own
 * LayoutNoDataBinding and passes both, with the root, to the private constructor.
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
 * Binding for R.layout.activity_live_video_snapshot: the camera channels and the panel shown when there are none.
 */
public final class ActivityLiveVideoSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the included empty-state layout's own binding, so its views are reached through this
   * field rather than directly on this class.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  private ActivityLiveVideoSnapshotBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LayoutNoDataBinding layoutNoData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_video_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // The included layout's root is found by its include id and then handed to
    // LayoutNoDataBinding.bind, which looks up that layout's own views.
    LayoutNoDataBinding layoutNoData = LayoutNoDataBinding.bind(rootView.findViewById(R.id.layout_no_data));
    return new ActivityLiveVideoSnapshotBinding((LinearLayout) rootView, recyclerView, layoutNoData);
  }
}
