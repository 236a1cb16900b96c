/*
 * Robolectric test that starts MainActivity with a faked WebView package, then checks that it is
 * the launcher entry, that its bridge WebView loads localhost, and that the bundled web assets
 * exist.
 */
package de.dranetor.psls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheWebApp() throws Exception {
        // The WebView package is registered before the activity is built, so the shadow reports it
        // during setup.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "100";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app package's launch intent must resolve to this activity's component.
        assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage("de.dranetor.psls").getComponent());
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // Opening throws IOException for a missing asset, which fails the test; closing releases
        // the stream.
        activity.getAssets().open("public/index.html").close();
        activity.getAssets().open("native-bridge.js").close();
    }
}
