/*
 * Builds a two-page history, then checks that each bar button calls the matching WebView method
 * exactly once. It also checks that home loads about:blank and, once that page finishes, shows the
 * home layout again. pageFinished is raised before checking the forward button and the home
 * layout, because the app acts on finished pages. Menu item 11 finishes the activity.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: back, forward, reload and home on the bottom bar and the page bar; exit from the menu. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void backForwardReloadHome() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        b.follow("http://www.example.com/next");
        ShadowWebView engine = shadowOf(b.webView());
        // Back becomes visible once two pages are in history, one from pageLoaded and one from
        // follow.
        assertEquals(View.VISIBLE, b.view(R.id.goBackOn).getVisibility());

        b.tap(R.id.goBackOn);
        assertEquals(1, engine.getGoBackInvocations());
        // The shadow's goBack only counts the call, so the finish of the earlier page is reported
        // by hand.
        b.pageFinished();
        assertEquals(View.VISIBLE, b.view(R.id.goForwardOn).getVisibility());
        b.tap(R.id.goForwardOn);
        assertEquals(1, engine.getGoForwardInvocations());
        b.tap(R.id.reloadImg);
        assertEquals(1, engine.getReloadInvocations());

        b.tap(R.id.homeOn);
        // Home does more than switch layouts: it loads about:blank, and the home screen appears
        // only after that page finishes.
        assertEquals("about:blank", b.loaded());
        b.pageFinished();
        assertEquals(View.VISIBLE, b.view(R.id.homeFragLayout).getVisibility());
        assertEquals(View.GONE, b.view(R.id.browserFragLayot).getVisibility());
    }

    @Test
    public void menuExitClosesTheBrowser() {
        Browser b = new Browser();
        b.menu(11);
        assertTrue(b.activity.isFinishing());
    }
}
