package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.SessionHelper;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.CustomTabsHelper;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.ServiceConnection;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.ServiceConnectionCallback;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import g.f_2;

import java.util.Objects;

import o.i_2;
import o.j_2;
import o.l_2;

/**
 * Launches page_link in a Chrome custom tab when it can, otherwise in WebVewActivity. Play Store
 * links go to the system viewer instead. The activity finishes on every path.
 */
public class CustomChromeActivity extends f_2 implements ServiceConnectionCallback {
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

    public i_2 mClient;
    private l_2 mCustomTabsSession;
    private String mPackageNameToBind;
    public String webUrl;
    private Activity activity;
    public String webName;
    private boolean checkChromeVersion = false;
    public int delayMillis = 10;
    /**
     * Binds at most once, since it returns while a client is held. If no package can be found,
     * nothing is bound and checkChromeVersion stays false, so pages open in the web view.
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
        // The result of the bind call gates the custom tab path in openCustomChrome.
        checkChromeVersion = i_2.a(getApplicationContext(), mPackageNameToBind, new ServiceConnection(this.serviceConnectionCallback));
    }

    public ServiceConnectionCallback serviceConnectionCallback = new ServiceConnectionCallback() {
        @Override
        public void onServiceConnected(i_2 customTabsClient) {
            mClient = customTabsClient;
        }

        @Override
        public void onServiceDisconnected() {
            mClient = null;
        }
    };

    /**
     * The session is created once per client and published to SessionHelper. With no client the
     * cached session is dropped and null is returned, so the intent is sent without a session
     * binder.
     */
    private l_2 getSession() {
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.b(new NavigationCallback());
            SessionHelper.setCurrentSession(mCustomTabsSession);
        }
        return mCustomTabsSession;
    }

    public static class NavigationCallback extends o.b_2 {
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
        bindCustomTabsService();
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("page_link");
        webName = intent.getStringExtra("page_title");
        // Store links are handed to whichever app handles ACTION_VIEW, and this activity closes at
        // once.
        if (webUrl.contains("play.google.com") || webUrl.contains("market://details")) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            startActivity(intent1);
            finish();
        } else {
            // Deferred by delayMillis (10 ms) so the connection started in onCreate may already
            // have delivered a client. If it has not, getSession returns null and the tab opens
            // without a session.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openCustomChrome(webUrl, webName);
                }
            }, delayMillis);
        }
    }

    public void openCustomChrome(String url, String name) {
        if (Utils.appInstalledOrNot(activity, "com.android.chrome")) {
            try {
                // Chrome must be installed and enabled, and the bind must have succeeded. Any
                // exception here, including a missing package, falls back to the web view.
                if (activity.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled && checkChromeVersion) {
                    l_2 session = getSession();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    o.a_2 defaultColorSchemeBuilder = new o.a_2();
                    if (session != null) {
                        // Pins the intent to the session's package and attaches the session binder
                        // and the optional session id under the custom tabs keys.
                        intent.setPackage(session.c.getPackageName());
                        a.a_2.a_3 sessionBinder = (a.a_2.a_3) session.b;
                        // A null binder throws here, and the catch below then opens the web view.
                        Objects.requireNonNull(sessionBinder);
                        PendingIntent pendingIntent = session.d;
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                        if (pendingIntent != null) {
                            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
                        }
                        intent.putExtras(bundle);
                    }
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
                    // OR-ing with 0xff000000 forces full alpha. "#FFFFFF" is already opaque, so
                    // the result is 0xFFFFFFFF (-1).
                    defaultColorSchemeBuilder.a = Color.parseColor(TOOLBAR_COLOR) | 0xff000000;
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    Bundle startAnimationsBundle = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
                    Bundle exitAnimationsBundle = ActivityOptions.makeCustomAnimation(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle();
                    intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimationsBundle);
                    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(getResources(), R.drawable.t_icon_arrow_back));
                    // The SESSION key must be present, even as a null binder, for the intent to
                    // count as a custom tabs intent when there is no session.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Integer color = defaultColorSchemeBuilder.a;
                    Bundle toolbarBundle = new Bundle();
                    if (color != null) {
                        toolbarBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    }
                    intent.putExtras(toolbarBundle);
                    j_2 customTabsIntent = new j_2(intent, startAnimationsBundle);
                    // The keep-alive extra must be added before launching. Finishing afterwards
                    // keeps this blank activity out of the back stack.
                    CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.a);
                    customTabsIntent.a(activity, Uri.parse(url));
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

    @Override
    public void onServiceConnected(i_2 client) {
        mClient = client;
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
    }

    /**
     * Uses the same extra keys this activity reads, page_title and page_link.
     */
    public void openWebViewActivity(String url, String webName) {
        Intent intent1 = new Intent(CustomChromeActivity.this, WebVewActivity.class);
        intent1.putExtra("page_title", webName);
        intent1.putExtra("page_link", url);
        startActivity(intent1);
        finish();
    }
}
