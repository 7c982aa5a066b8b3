/*
 * Checks how the splash starts without a network. The test app's class and push ids must be set up
 * from the manifest, a failed config request must hand over to the first splash, and a stored
 * need-internet flag must stop the splash with a connect dialog. reset clears the ad singleton,
 * the request queue and the ad SDK flag, so each test starts from the app's own setup.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SplashScreen;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Before
    public void reset() {
        AdManager.instance = null;
        utils.NetworkUtils.requestQueue = null;
        com.pesonal.adsdk.ADS_SplashActivity.needInternet = false;
    }

    /** J1: offline, the config request fails and the splash hands over to the first splash. */
    @Test
    public void offlineStartGoesOnThroughTheErrorPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application class named in the manifest must be the one created for the test.
        assertTrue(app instanceof S_MyApplication);
        // the push service was initialised from the manifest's meta-data, the sender id without its "str:" prefix
        assertEquals(app.getString(R.string.onesignal_app_id), OneSignal.appId);
        assertEquals(app.getString(R.string.onesignal_google_project_number).substring(4), OneSignal.googleProjectNumber);
        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The splash is built from the manifest's launch intent, as a user launch would build it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.iv_text_appname)).getText().toString());

        // Volley answers on its own thread; its error reaches ConfigErrorListener on the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Polls until the error path marks the splash ready, giving Volley's thread real time
        // between idles; ten seconds bound the wait.
        while (!splash.readyToProceed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(splash.readyToProceed);
        // Four seconds of looper time cover the delay before the first splash starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(S_FirstSplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    /** A stored config that needs internet: offline, the retry dialog asks to connect and opens the settings. */
    @Test
    public void offlineWithInternetRequiredAsksToConnect() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored in ad_pref, as a previous config would leave it.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        // One second lets the splash show its retry dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton);
        assertEquals(app.getString(R.string.connect_internet), retry.getText().toString());
        retry.performClick();
        // With internet required, the retry button opens the device settings instead of retrying.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
