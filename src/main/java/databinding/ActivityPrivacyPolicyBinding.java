/*
 * Wraps the privacy policy layout: a LinearLayout root and the WebView found under it. There is no
 * one-argument inflate, so callers pass a parent or null and the attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/** Binding for R.layout.activity_privacy_policy: a LinearLayout root holding webView. */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Plain findViewById gives no missing-view exception: an absent web_view leaves webView null.
    this.webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Casting throws ClassCastException unless the root is a LinearLayout.
    return new ActivityPrivacyPolicyBinding((LinearLayout) rootView);
  }
}
