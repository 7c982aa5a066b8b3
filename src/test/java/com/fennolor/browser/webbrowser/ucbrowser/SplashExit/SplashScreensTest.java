/*
 * Walks the screens that come after the splash: the first splash, the hub after it, the exit
 * screen and the thank-you screen. setUp stores the splash and exit app lists in ad_pref and a
 * minimal response in the app's default preferences, as the splash would, so no network call is
 * needed. The screens fill their lists when a connectivity broadcast arrives, so tests call
 * networkChanged before checking lists or dialogs. next reads which activity a screen started.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.WebVewActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_ExitActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SecondSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_ThankyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdManager;
import utils.NetworkUtils;

/** J3-J6: the screens after the splash, with the config's lists stored as the splash stores them. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    /**
     * Two apps; the second name carries a link after a comma, and the more-apps dialog opens that
     * link instead of a store page.
     */
    static final String APPS = "[{\"app_id\":\"1\",\"app_name\":\"Notes\",\"app_packageName\":\"org.example.notes\",\"app_logo\":\"\",\"app_status\":\"1\"},"
            + "{\"app_id\":\"2\",\"app_name\":\"Maps,https://example.org/maps\",\"app_packageName\":\"org.example.maps\",\"app_logo\":\"\",\"app_status\":\"1\"}]";
    Application app;

    @Before
    public void setUp() {
        AdManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        storeApps(APPS);
        // The stored response supplies the privacy link the hub opens.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", "{\"APP_SETTINGS\":{\"app_privacyPolicyLink\":\"https://example.org/privacy\",\"app_AppOpenAdStatus\":0}}").commit();
    }

    void storeApps(String apps) {
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("MORE_APP_SPLASH", apps).putString("MORE_APP_EXIT", apps).commit();
    }

    void networkChanged() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two seconds of looper time let the screens' receivers run and load their lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String next(Activity activity) {
        // Each call takes the next started intent, so it uses up one; if nothing was started it
        // throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstSplashAsksPermissionsShowsAppsAndGetsStarted() {
        S_FirstSplashActivity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // The first splash asks for two permissions at once when it starts.
        String[] asked = shadowOf(first).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        shadowOf(app).grantPermissions(asked);
        // Request code 111 and two zeros, each PERMISSION_GRANTED, answer as a user who grants
        // both; the screen must then stay open.
        first.onRequestPermissionsResult(111, asked, new int[]{0, 0});
        assertFalse(first.isFinishing());
        networkChanged();
        // Both stored apps appear once the network broadcast arrives.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rvApplist)).getAdapter().getItemCount());
        first.findViewById(R.id.iv_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), next(first));
        // Get started replaces the first splash instead of stacking on top of it.
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondSplashStartsBrowserAndOffersPrivacyMoreShareRate() {
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        networkChanged();
        hub.findViewById(R.id.iv_start).performClick();
        // MainActivity is named by string and matched against the started component.
        assertEquals("com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity", next(hub));
        hub.findViewById(R.id.iv_privacy).performClick();
        // The privacy intent is used to build the web page screen, which must load the stored
        // link.
        WebVewActivity page = Robolectric.buildActivity(WebVewActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals("https://example.org/privacy", shadowOf((WebView) page.findViewById(R.id.webViewShow)).getLastLoadedUrl());
        hub.findViewById(R.id.iv_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        String shown = ((TextView) more.findViewById(R.id.tv_dialog_app_name)).getText().toString();
        more.findViewById(R.id.btn_dialog_download).performClick();
        assertFalse(more.isShowing());
        String opened = shadowOf(hub).getNextStartedActivity().getDataString();
        // The dialog shows one of the two apps: Maps opens its own link and Notes opens its store
        // page, and the test accepts either.
        assertEquals(shown.startsWith("Maps") ? "https://example.org/maps" : NetworkUtils.getPlayStoreUrl("org.example.notes"), opened);
        hub.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).getNextStartedActivity().getAction());
        hub.findViewById(R.id.iv_rate).performClick();
        // Rating goes to the market scheme for this package, not to a web URL.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(hub).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeadsThroughExitToThankYou() {
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        // Back on the hub leads to the exit screen, not out of the app.
        hub.onBackPressed();
        assertEquals(S_ExitActivity.class.getName(), next(hub));

        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        networkChanged();
        exit.findViewById(R.id.btn_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit dialog shows the first stored app, Notes.
        assertEquals("Notes", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView install = dialog.findViewById(R.id.btn_install);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        assertEquals(NetworkUtils.getPlayStoreUrl("org.example.notes"), shadowOf(exit).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.cancel_rate).performClick();
        Intent leave = shadowOf(exit).getNextStartedActivity();
        assertEquals(S_ThankyouActivity.class.getName(), leave.getComponent().getClassName());
        // Leaving clears the task, so the thank-you screen starts a fresh stack; the flags must be
        // exactly these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, leave.getFlags());

        S_ThankyouActivity thankyou = Robolectric.buildActivity(S_ThankyouActivity.class, leave).setup().get();
        thankyou.findViewById(R.id.ty_no).performClick();
        // No goes back to the first splash, and yes finishes the screen.
        assertEquals(S_FirstSplashActivity.class.getName(), next(thankyou));
        S_ThankyouActivity again = Robolectric.buildActivity(S_ThankyouActivity.class).setup().get();
        again.findViewById(R.id.ty_yes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void networkComingBackReloadsTheHub() {
        // With empty stored lists the hub shows its no-internet view and hides the ads label.
        storeApps("");
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        networkChanged();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_ads).getVisibility());
        storeApps(APPS);
        // Once the lists are stored again, a second broadcast reloads the hub without restarting
        // it.
        networkChanged();
        assertEquals(View.GONE, hub.findViewById(R.id.no_internet).getVisibility());
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.rv_splash_apps)).getAdapter().getItemCount());
    }
}
