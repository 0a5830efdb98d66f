/*
 * Binds the included path bottom sheet: a content layout, a header layout and two text views for
 * the path's start and end. The constructor finds the four views with find, which throws naming
 * the first missing id. It then stores the content and header again as layoutTripInfo and
 * layoutTripHeader, the same objects under other names.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.layout_path_sheet bottom sheet: where a path started and ended.
 * The screens also reach the content as layoutTripInfo and the header as layoutTripHeader.
 */
public final class PathSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvEndInfo;

  @NonNull
  public final LinearLayout layoutTripInfo;

  @NonNull
  public final LinearLayout layoutTripHeader;

  private PathSheetBinding(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type fails here, before any lookup.
    this.rootView = (LinearLayout) rootView;
    layoutContent = find(rootView, R.id.layoutContent);
    layoutHeader = find(rootView, R.id.layoutHeader);
    tvStartInfo = find(rootView, R.id.tvStartInfo);
    tvEndInfo = find(rootView, R.id.tvEndInfo);
    // These are aliases only: the two extra fields point at views already found, so no further
    // lookup can fail.
    layoutTripInfo = layoutContent;
    layoutTripHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathSheetBinding bind(@NonNull View rootView) {
    return new PathSheetBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
