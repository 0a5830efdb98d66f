/*
 * Checks the privacy policy screen twice. With a server url set, its WebView loads that url plus
 * privacy-policy and the title reads Privacy Policy. On a second host with no active network,
 * nothing is loaded and the no-data panel is shown.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.eagleeye.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import examples.Hosts;
import examples.ReportHosts;
import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFragmentTest {
    private final AppCompatActivity host = Robolectric.buildActivity(Hosts.Host.class).setup().get();

    @Test
    public void showsThePolicyPageOfTheServerOrSaysThereIsNoNetwork() {
        // The url ends in a slash, and the expected page is this url with privacy-policy added
        // straight after it.
        AppDriver.prefs().setServerUrl("http://127.0.0.1:8080/");
        ReportHosts.privacyPolicy(host);
        WebView page = host.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:8080/privacy-policy", shadowOf(page).getLastLoadedUrl());
        assertEquals("Privacy Policy", host.getTitle().toString());

        AppCompatActivity offline = Robolectric.buildActivity(Hosts.Host.class).setup().get();
        // A null active network makes this second host's connectivity report that there is no
        // network.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ReportHosts.privacyPolicy(offline);
        // A null last loaded url means the WebView was never asked to load anything.
        assertEquals(null, shadowOf((WebView) offline.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.panel_no_data).getVisibility());
    }
}
