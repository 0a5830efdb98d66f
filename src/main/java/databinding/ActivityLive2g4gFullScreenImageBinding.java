/*
 * Gives the full-screen image screen its picture, loading bar and caption as fields. inflate
 * inflates the layout and passes the root to bind. bind looks up the three views by id and hands
 * them, with the root, to the private constructor, so bind is the only way to build an instance.
 */
package databinding;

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
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_live2g4g_full_screen_image: the picture, its loading view and its caption.
 */
public final class ActivityLive2g4gFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final TextView tvCaption;

  /**
   * The constructor only stores what bind looked up. This lets bind also work on a view that was
   * inflated elsewhere.
   */
  private ActivityLive2g4gFullScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFullScreen, @NonNull ProgressBar loadingImage, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.loadingImage = loadingImage;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLive2g4gFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied when the layout is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLive2g4gFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live2g4g_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLive2g4gFullScreenImageBinding bind(@NonNull View rootView) {
    // The layout uses snake_case ids, and the fields take the camelCase names.
    ImageView ivFullScreen = rootView.findViewById(R.id.iv_full_screen);
    ProgressBar loadingImage = rootView.findViewById(R.id.loading_image);
    TextView tvCaption = rootView.findViewById(R.id.tv_caption);
    // The root must be a LinearLayout; any other view type throws ClassCastException here.
    return new ActivityLive2g4gFullScreenImageBinding((LinearLayout) rootView, ivFullScreen, loadingImage, tvCaption);
  }
}
