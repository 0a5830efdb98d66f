/*
 * Shows the privacy policy page in a WebView. initViews sets the title and checks the network.
 * With a connection, it turns loading on, configures the WebView and loads the URL from Constants;
 * the client's onPageFinished turns loading off again. Without a connection, it shows the
 * no-network view and leaves the WebView untouched.
 */
package app.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eagleeye.gps.R;

import common.Constants;

import databinding.ActivityPrivacyPolicyBinding;

import app.fleet.ui.BaseBindingFragment;

public final class PrivacyPolicyFragment extends BaseBindingFragment<ActivityPrivacyPolicyBinding> {
    public PrivacyPolicyFragment() {
        // The base class inflates the view binding through this method reference, and getBinding
        // later returns it.
        super(ActivityPrivacyPolicyBinding::inflate);

    }
    /**
     * Configure WebView with a client that hides loading indicator and
     * a settings block that enables JavaScript and disables the horizontal scrollbar.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // WebViewClient to manage page load events
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called when the page finishes loading; it ends the loading state set in
                // initViews.
                PrivacyPolicyFragment.this.setLoading(false);
            }
        });

        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true); // Enable JavaScript
        getBinding().webView.setHorizontalScrollBarEnabled(false); // Disable horizontal scroll bar
    }
    private void loadPolicyUrl() {
        // The address comes from Constants.INSTANCE at call time rather than being stored in this
        // fragment.
        String privacyUrl = Constants.INSTANCE.getPrivacyPolicyUrl();
        getBinding().webView.loadUrl(privacyUrl);
    }
    @Override
    protected void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        this.setTitle(getString(R.string.drawer_9999));
        if (hasNetwork()) {
            setLoading(true);
            // The client must be set before loadPolicyUrl, or the finish callback that clears
            // loading could be missed.
            setupWebView();
            loadPolicyUrl();
        } else {
            showNoNetwork();
        }
    }

    @Override
    protected String getScreenName() {
        return "privacy_policy";
    }
}
