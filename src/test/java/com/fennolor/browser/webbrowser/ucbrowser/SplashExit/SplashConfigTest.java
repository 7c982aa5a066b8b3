/*
 * Feeds the splash screen fixed config JSON through a Volley queue, then checks what it stores and
 * what it does next. startWithAnswer puts a queue in NetworkUtils.requestQueue that returns the
 * same body for every request, builds S_SplashScreen, and runs the main looper until the answer is
 * stored. config() builds that body, with extra settings pasted into APP_SETTINGS. The queue must
 * be in place before the activity is built, and it is dropped after each test.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import ads.AdManager;
import utils.NetworkUtils;

/** J2: the config answer reaches ConfigResponseListener the way Volley delivers it. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {
    /**
     * One app entry, used for both the splash list and the exit list; the tests look for its
     * package name in what gets stored.
     */
    static final String APP = "{\"app_id\":\"1\",\"app_name\":\"Notes\",\"app_packageName\":\"org.example.notes\",\"app_logo\":\"\",\"app_status\":\"1\"}";

    static String config(String settings) {
        // The settings argument goes right after app_AppOpenAdStatus inside APP_SETTINGS, so a
        // non-empty argument must begin with a comma; an empty string leaves the base config.
        return "{\"STATUS\":true,\"APP_SETTINGS\":{\"app_needInternet\":\"0\",\"app_privacyPolicyLink\":\"https://example.org/privacy\","
                + "\"app_adShowStatus\":1,\"app_AppOpenAdStatus\":0" + settings + "},"
                + "\"MORE_APP\":[],\"MORE_APP_SPLASH\":[" + APP + "],\"MORE_APP_EXIT\":[" + APP + "],"
                + "\"PLACEMENT\":{\"Admob\":{\"ad_showAdStatus\":1,\"Interstitial1\":\"admob-inter\",\"Native1\":\"admob-native\"},"
                + "\"Facebookaudiencenetwork\":{\"ad_showAdStatus\":1,\"NativeBanner1\":\"fb-banner\"}},\"EXTRA_DATA\":{}}";
    }

    @Before
    public void reset() {
        AdManager.instance = null;
        // Resets the ad SDK's static flag so a value set by an earlier test does not carry over.
        com.pesonal.adsdk.ADS_SplashActivity.needInternet = false;
    }

    @After
    public void dropAnsweringQueue() {
        // Drops the answering queue so no later test gets this test's fixed answers.
        NetworkUtils.requestQueue = null;
    }

    /** Starts the splash with a request queue whose network answers with the given JSON. */
    static S_SplashScreen startWithAnswer(String json) throws Exception {
        // NoCache sends every request to the network stage, where the lambda answers any request
        // with the JSON as its body; Volley then delivers the result to the listeners on the main
        // looper.
        NetworkUtils.requestQueue = new RequestQueue(new NoCache(), request -> new NetworkResponse(json.getBytes(StandardCharsets.UTF_8)));
        NetworkUtils.requestQueue.start();
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // Volley works on its own threads, so the loop sleeps briefly to let them run and idles
        // the main looper to run deliveries, until the response is stored or ten seconds of real
        // time pass.
        while (AdManager.preferences.getString("response", "").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything that storing the answer queued.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void answerIsStoredAndTheSplashGoesOn() throws Exception {
        S_SplashScreen splash = startWithAnswer(config(""));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).getString("MORE_APP_SPLASH", "").contains("org.example.notes"));
        assertEquals("admob-inter", AdManager.preferences.getString("ADMOB_I1", ""));
        assertEquals("fb-banner", AdManager.facebookNativeBannerId);
        assertEquals("https://example.org/privacy", AdManager.privacyPolicyLink);
        // Four seconds of looper time cover the splash's delay before it starts the first splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(S_FirstSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An answer that lacks a list, with an earlier answer stored: the splash goes on from the stored one, once. */
    @Test
    public void brokenAnswerGoesOnOnceFromTheStoredOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("response", config("")).commit();
        // Removing the MORE_APP list makes the fresh answer incomplete, so the splash has to go on
        // from the stored one.
        String broken = config("").replace("\"MORE_APP\":[],", "");
        NetworkUtils.requestQueue = new RequestQueue(new NoCache(), request -> new NetworkResponse(broken.getBytes(StandardCharsets.UTF_8)));
        NetworkUtils.requestQueue.start();
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!splash.readyToProceed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(S_FirstSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would mean the splash went on twice.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void listedVersionGetsTheUpdateDialog() throws Exception {
        // The running app's versionCode goes into the comma list of app_versionCode beside 99, so
        // the list includes this version.
        int version = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        S_SplashScreen splash = startWithAnswer(config(",\"app_updateAppDialogStatus\":1,\"app_versionCode\":\"99," + version + "\""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = dialog.findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        update.performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens this app's own store page.
        assertEquals(NetworkUtils.getPlayStoreUrl(splash.getPackageName()), store.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // While the update dialog is up the splash does not move on, even after four seconds.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void redirectShowsTheInstallDialogForTheNewPackage() throws Exception {
        // With redirect on, the dialog's button reads Install Now and leads to app_newPackageName
        // rather than to this app.
        S_SplashScreen splash = startWithAnswer(config(",\"app_redirectOtherAppStatus\":1,\"app_newPackageName\":\"org.example.next\""));
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        assertEquals(NetworkUtils.getPlayStoreUrl("org.example.next"), shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
