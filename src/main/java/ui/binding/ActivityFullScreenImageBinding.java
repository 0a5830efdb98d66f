/*
 * Holds the views of the full screen image layout: back and edit buttons, the document image, a
 * progress bar, the no-preview text, and the issue and expiry date texts. inflate builds the
 * layout and hands it to bind, which looks up each view by id and passes them all to the private
 * constructor. The root is taken as a LinearLayout.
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
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_full_screen_image: the document's picture or its no-preview panel, its dates, back and edit.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView layoutNoPreview;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * Only bind calls this, after it has looked up every view.
   */
  private ActivityFullScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivDocument, @NonNull ProgressBar progressBar, @NonNull TextView layoutNoPreview, @NonNull TextView tvIssueDate, @NonNull TextView tvExpireDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivDocument = ivDocument;
    this.progressBar = progressBar;
    this.layoutNoPreview = layoutNoPreview;
    this.tvIssueDate = tvIssueDate;
    this.tvExpireDate = tvExpireDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters; it is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Each view is looked up with findViewById under the root, using the layout's ids.
    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
    ImageView ivDocument = rootView.findViewById(R.id.iv_document);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    TextView layoutNoPreview = rootView.findViewById(R.id.layout_no_preview);
    TextView tvIssueDate = rootView.findViewById(R.id.tv_issue_date);
    TextView tvExpireDate = rootView.findViewById(R.id.tv_expire_date);
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityFullScreenImageBinding((LinearLayout) rootView, ivBack, ivEdit, ivDocument, progressBar, layoutNoPreview, tvIssueDate, tvExpireDate);
  }
}
