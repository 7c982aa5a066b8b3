/*
 * Starts the content server and loads a page, then shows that no request is intercepted before ad
 * blocking is on. It turns blocking on through menu item 12 and checks that hosts from the fetched
 * list, subdomains included, get an empty answer while other hosts pass. The list loads
 * asynchronously, so a separate AdBlock instance is polled until it reports a listed host. The
 * server is stopped after each test.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.webkit.WebResourceResponse;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.AdsBlock.AdBlock;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J23: the menu's ad-block toggle fetches the host list; requests to listed hosts get an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {
    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void listedHostsAreBlockedOnceTurnedOn() throws Exception {
        ContentServer.start();
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        // A null result lets the WebView fetch normally, so before the toggle even a listed host
        // gets through.
        assertNull(b.client().shouldInterceptRequest(b.webView(), Browser.request("http://ads.example/banner.js")));

        b.menu(12);
        assertTrue(b.prefs().getBoolean("isAdsBlocked", false));
        AdBlock list = new AdBlock(b.activity);
        // Polls at most 100 times at 50 ms, about five seconds, idling the looper each round; the
        // test goes on either way and the assertions below decide.
        for (int i = 0; i < 100 && !list.isAd("http://ads.example/"); i++) {
            Thread.sleep(50);
            Browser.idle();
        }
        // cdn.ads.example is not the host the loop checked, so this also shows that a subdomain of
        // a listed host is matched.
        WebResourceResponse blocked = b.client().shouldInterceptRequest(b.webView(), Browser.request("http://cdn.ads.example/banner.js"));
        assertNotNull(blocked);
        // Zero bytes available means the answer has an empty body.
        assertEquals(0, blocked.getData().available());
        assertNull(b.client().shouldInterceptRequest(b.webView(), Browser.request("http://www.example.com/app.js")));
    }
}
