/*
 * Robolectric tests of where links tapped in the browser's WebView go. Each test opens a page from
 * the home address box, then drives the WebView's client with a proxied WebResourceRequest. A
 * shopping link first starts CustomChromeActivity. With a Custom Tabs browser installed, that
 * activity launches a view intent aimed at com.android.chrome with session, title, toolbar and
 * keep-alive extras, then finishes. Without one, it opens WebVewActivity with the link and the
 * page title. Mail, phone, store and intent links each start an outside activity of their own
 * kind.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.CustomChromeActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.WebVewActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared.KeepAliveService;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: links of other schemes leave for their apps; shopping links open in a custom tab, else in WebVewActivity. */
@RunWith(RobolectricTestRunner.class)
public class OutwardLinksTest extends ContentServerSupport {
    /**
     * The package installed as the browser, and also the expected target of the tab intent;
     * CustomTabsHelper lists the same name.
     */
    private static final String CHROME = "com.android.chrome";
    /**
     * The shopping link used by both custom-tab tests.
     */
    private static final String SHOP = "https://store.example/pages/flipkart-home";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shoppingLinkOpensInACustomTabOfTheBrowser() {
        // The browser must be installed before the tap, since the package choice happens when
        // CustomChromeActivity runs.
        installChromeWithCustomTabs();
        tapLinkOnAPage(SHOP);
        Intent chromeActivity = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomChromeActivity.class.getName(), chromeActivity.getComponent().getClassName());
        ActivityController<CustomChromeActivity> tab = Robolectric.buildActivity(CustomChromeActivity.class, chromeActivity).setup();
        // A short simulated idle lets the Custom Tabs service connection complete and the tab
        // intent be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        Intent custom = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, custom.getAction());
        assertEquals(Uri.parse(SHOP), custom.getData());
        assertEquals(CHROME, custom.getPackage());
        // The session binder shows the tab was opened with a session from the bound service.
        assertNotNull(custom.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
        assertEquals(1, custom.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
        // 0xFFFFFFFF is opaque white.
        assertEquals(0xFFFFFFFF, custom.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        // The keep-alive intent is the one CustomTabsHelper.addKeepAliveExtra adds, naming
        // KeepAliveService.
        Intent keepAlive = custom.getParcelableExtra("android.support.customtabs.extra.KEEP_ALIVE");
        assertEquals(KeepAliveService.class.getName(), keepAlive.getComponent().getClassName());
        assertTrue(tab.get().isFinishing());
        // After destroy no service connection may remain, so CustomChromeActivity must unbind from
        // the browser service.
        tab.destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutTheBrowserTheShoppingLinkOpensInWebVewActivity() {
        // No browser is installed here, so no package serves Custom Tabs and the fallback runs.
        tapLinkOnAPage(SHOP);
        Robolectric.buildActivity(CustomChromeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebVewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SHOP, page.getStringExtra("page_link"));
        assertEquals("Flipkart", page.getStringExtra("page_title"));

        // there, a failed image of the page leaves the page open; a tapped phone link goes to its app
        WebVewActivity screen = Robolectric.buildActivity(WebVewActivity.class, page).setup().get();
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // The proxy answers false to every boolean query, such as isForMainFrame, so the error
        // looks like a failed subresource; the error itself is null.
        client.onReceivedError(screen.webView, (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false : null), null);
        assertFalse(screen.isFinishing());
        // The phone link is not loaded but handed to an outside app.
        client.onPageStarted(screen.webView, "tel:5550100", null);
        assertEquals(Uri.parse("tel:5550100"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void otherSchemesGoToTheirApps() throws Exception {
        WebView web = tapLinkOnAPage("mailto:help@store.example");
        // Each tap is checked against the next started intent: SENDTO for mail, DIAL for phone.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
        tap(web, "tel:5550100");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        // A store link goes out as a view intent carrying the same URI.
        tap(web, "https://play.google.com/store/apps/details?id=com.example.notes");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"), shadowOf(app).getNextStartedActivity().getData());
        // An intent URI is parsed into an intent that keeps its package and gains the browsable
        // category.
        tap(web, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.scanner", intent.getPackage());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** Opens a page from the home box, then taps a link on it. */
    private WebView tapLinkOnAPage(String link) {
        // A fresh MainActivity per call; the address box's Go action loads the deals page into its
        // WebView.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.mFocusEditText);
        box.setText("https://store.example/online_shopping/Deals.php");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears intents started during setup, so the next read is the one caused by the link.
        shadowOf(app).clearNextStartedActivities();
        WebView web = activity.findViewById(R.id.webView);
        tap(web, link);
        return web;
    }

    private static void tap(WebView web, String link) {
        // The proxy answers getUrl with the link and true to every boolean query, such as
        // isForMainFrame, so the request looks like a main-frame tap; other methods return null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(link) : method.getReturnType() == boolean.class ? (Object) true : null);
        // The client is called directly; its return value is ignored, and only the started
        // activities are checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's stand-in for the browser app: a package whose service answers Custom Tabs binds. */
    private void installChromeWithCustomTabs() {
        // Installing a package with a service that carries the CustomTabsService action makes the
        // package resolvable as a Custom Tabs provider.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = CHROME;
        shadowOf(app.getPackageManager()).installPackage(chrome);
        ComponentName service = new ComponentName(CHROME, CHROME + ".CustomTabsConnectionService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        Intent bind = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(CHROME);
        // A bind with that action and package returns this stub, which accepts warm-up and new
        // sessions and refuses everything else.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new ICustomTabsService.Stub() {
            public boolean warmup(long flags) { return true; }
            public boolean newSession(ICustomTabsCallback callback) { return true; }
            public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) { return true; }
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) { return false; }
            public Bundle extraCommand(String name, Bundle args) { return null; }
            public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) { return false; }
            public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri origin) { return false; }
            public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback callback, Uri origin, Bundle extras) { return false; }
            public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) { return 0; }
            public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) { return false; }
            public boolean receiveFile(ICustomTabsCallback callback, Uri uri, int purpose, Bundle extras) { return false; }
        });
    }
}
