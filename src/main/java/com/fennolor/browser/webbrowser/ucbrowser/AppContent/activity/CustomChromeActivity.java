/*
 * Opens a page link from the launching intent in a Chrome custom tab or, failing that, in the
 * in-app WebVewActivity, then finishes itself. onCreate binds the custom tabs service and reads
 * the link and title extras. It sends store links straight to an ACTION_VIEW intent and otherwise
 * posts openCustomChrome after delayMillis. The connection callback stores the client in mClient,
 * which getSession turns into a cached session shared through SessionHelper. The bind result kept
 * in checkChromeVersion and Chrome's enabled state decide whether a custom tab is used, and each
 * branch ends in finish, so the activity only routes the link.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.SessionHelper;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.CustomTabsHelper;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.ServiceConnection;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.ServiceConnectionCallback;
import com.fennolor.browser.webbrowser.ucbrowser.R;

public class CustomChromeActivity extends AppCompatActivity implements ServiceConnectionCallback {
    private static final String TOOLBAR_COLOR_FLIPKART = "#2874F0";
    private static final String TOOLBAR_COLOR_VOONIK = "#57008f";
    private static final String TOOLBAR_COLOR_HOPSCOTCH = "#ed54a4";
    private static final String TOOLBAR_COLOR_OYO = "#d92042";
    private static final String TOOLBAR_COLOR_SNAPDEAL = "#E40046";
    private static final String TOOLBAR_COLOR_UBER = "#000000";
    private static final String TOOLBAR_COLOR_GUD = "#DA2234";
    private static final String TOOLBAR_COLOR_AMAZON = "#232F3E";
    private static final String TOOLBAR_COLOR_TATACLICQ = "#212121";
    private static final String TOOLBAR_COLOR_DOMINOS = "#195ca3";
    private static final String TOOLBAR_COLOR_MYNTRA = "#ffffff";
    private static final String TOOLBAR_COLOR_BOOKMYSHOW = "#333545";
    private static final String TOOLBAR_COLOR_BLACK = "#000000";
    private static final String TOOLBAR_COLOR = "#FFFFFF";

    public CustomTabsClient mClient;
    private CustomTabsSession mCustomTabsSession;
    private ServiceConnection mConnection;
    private String mPackageNameToBind;
    public String webUrl;
    private Activity activity;
    public String webName;
    private boolean checkChromeVersion = false;
    public int delayMillis = 10;
    /**
     * Returns early when a client is already held or no package can be found. Otherwise it records
     * in checkChromeVersion whether the bind call succeeded, which openCustomChrome requires
     * before it uses a custom tab. The package is looked up only while mPackageNameToBind is
     * empty.
     */
    private void bindCustomTabsService() {
        if (mClient != null)
            return;
        if (TextUtils.isEmpty(mPackageNameToBind)) {
            mPackageNameToBind = CustomTabsHelper.getPackageNameToUse(getApplicationContext());
            if (mPackageNameToBind == null) {
                return;
            }
        }
        // serviceConnectionCallback is an instance field, so it is already assigned when onCreate
        // reaches this call; the connection is kept so onDestroy can unbind it.
        mConnection = new ServiceConnection(this.serviceConnectionCallback);
        checkChromeVersion = CustomTabsClient.bindCustomTabsService(getApplicationContext(), mPackageNameToBind, mConnection);
    }

    @Override
    public void onDestroy() {
        // The binding made in onCreate is released with the activity.
        if (mConnection != null)
            getApplicationContext().unbindService(mConnection);
        super.onDestroy();
    }

    /**
     * This is the callback handed to ServiceConnection; it only mirrors the connection state into
     * mClient, which stays null until the connection reports in.
     */
    public ServiceConnectionCallback serviceConnectionCallback = new ServiceConnectionCallback() {
        @Override
        public void onServiceConnected(CustomTabsClient customTabsClient) {
            mClient = customTabsClient;
        }

        @Override
        public void onServiceDisconnected() {
            mClient = null;
        }
    };

    /**
     * Creates one session per connected client and caches it; when the client is null the cached
     * session is dropped and null is returned, so a later reconnect gets a fresh session.
     */
    private CustomTabsSession getSession() {
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(new NavigationCallback());
            // The new session is published through SessionHelper so code outside this activity
            // reaches the same session.
            SessionHelper.setCurrentSession(mCustomTabsSession);
        }
        return mCustomTabsSession;
    }

    /**
     * Navigation events from the tab arrive here and are ignored; the private constructor still
     * lets the enclosing activity create it in getSession.
     */
    public static class NavigationCallback extends CustomTabsCallback {
        private NavigationCallback() {
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_chrome);
        activity = this;
        // Binding starts before the extras are read, and the client arrives later through the
        // callback, so mClient may still be null when openCustomChrome runs.
        bindCustomTabsService();
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("page_link");
        webName = intent.getStringExtra("page_title");
        // Store links, matched by substring, skip the custom tab and go to whatever handles
        // ACTION_VIEW for that URI.
        if (webUrl.contains("play.google.com") || webUrl.contains("market://details")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            finish();
        } else {
            // Opening is deferred by delayMillis, 10 ms by default; if the service has not
            // connected by then, getSession yields null and the tab is built without a session.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openCustomChrome(webUrl, webName);
                }
            }, delayMillis);
        }
    }

    public void openCustomChrome(String url, String name) {
        // A custom tab needs three conditions: Chrome is installed, its application info reports
        // it enabled, and the earlier bind returned true. Any other outcome, including an
        // exception from the package lookup, falls back to the WebView activity.
        if (Utils.appInstalledOrNot(activity, "com.android.chrome")) {
            try {
                if (activity.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled && checkChromeVersion) {
                    CustomTabsSession session = getSession();
                    // With a session the builder pins the intent to the session's package and
                    // attaches its binder; without one the intent still counts as a custom tabs
                    // intent.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                    CustomTabColorSchemeParams.Builder defaultColorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                    // every site currently uses the default toolbar colour
                    switch (name) {
                        case "Amazon":
                        case "Amazon Grocery":
                        case "Myntra":
                        case "Uber":
                        case "OYO":
                        case "Voonik":
                        case "Snapdeal":
                        case "2Gud":
                        case "TataCliq":
                        case "Dominos Pizza":
                        case "BookMyShow":
                        case "Hopscotch":
                        case "Clovia":
                        case "Flipkart":
                        case "Limeroad":
                        case "Oyo Rooms":
                        case "Shoppers Stop":
                        default:
                            break;
                    }
                    // This is set after the switch, so every name ends up with the white
                    // TOOLBAR_COLOR.
                    defaultColorSchemeBuilder.setToolbarColor(Color.parseColor(TOOLBAR_COLOR));
                    builder.setShowTitle(true);
                    // The tab slides in from the right on start, and the platform slide pair
                    // reverses this on exit.
                    builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
                    builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.t_icon_arrow_back));
                    builder.setInstantAppsEnabled(true);
                    builder.setDefaultColorSchemeParams(defaultColorSchemeBuilder.build());
                    CustomTabsIntent customTabsIntent = builder.build();
                    // The keep-alive extra is added to the built intent before launch, so it
                    // travels with the tab.
                    CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent);
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                    // The routing activity removes itself, so going back from the tab does not
                    // land on it.
                    finish();
                } else {
                    openWebViewActivity(url, name);
                }
            } catch (Exception e) {
                openWebViewActivity(url, name);
            }
        } else {
            openWebViewActivity(url, name);
        }
    }

    /**
     * These interface methods set mClient the same way as serviceConnectionCallback, but the bind
     * call passes that field rather than this.
     */
    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
    }

    /**
     * Passes the link on under the same page_title and page_link keys that onCreate reads, then
     * finishes so only the WebView screen remains.
     */
    public void openWebViewActivity(String url, String webName) {
        Intent intent = new Intent(CustomChromeActivity.this, WebVewActivity.class);
        intent.putExtra("page_title", webName);
        intent.putExtra("page_link", url);
        startActivity(intent);
        finish();
    }
}
