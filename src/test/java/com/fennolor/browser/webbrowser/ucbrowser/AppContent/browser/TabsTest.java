/*
 * Drives the tab switcher and pop-up windows through the Browser helper and checks that three
 * things stay in step: the number in tabCountText, the rows of the TAB table read by urls("TAB"),
 * and whether each tab's BrowserFragment1 is still added. The first test opens, switches, closes
 * one and closes all. The second makes a pop-up window through the WebView's own chrome and view
 * clients and closes it with back.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.TabListRecyclerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: new tab, switch, close one, close all (TAB table kept in step); a pop-up opens a temporary tab. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Test
    public void newSwitchCloseAndCloseAll() {
        Browser b = new Browser();
        BrowserFragment1 first = b.tab();
        b.tap(R.id.tabCountLayout);
        assertEquals(View.VISIBLE, b.view(R.id.dimTabListBackground).getVisibility());
        b.tap(R.id.addTab);
        BrowserFragment1 second = b.tab();
        // count() reads the counter's text, so it is compared as a string.
        assertEquals("2", count(b));
        assertEquals(2, b.urls("TAB").size());
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();

        b.tap(R.id.tabCountLayout);
        RecyclerView list = b.view(R.id.tabLists);
        // the blank tab's row, reused for the tab with a page, shows that page's title and URL
        TabListRecyclerAdapter.TabListViewHolder row = (TabListRecyclerAdapter.TabListViewHolder) list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.tabUrlTxt.getVisibility());
        assertEquals(View.GONE, row.defaultText.getVisibility());
        // Rebinding to position 0 puts the row back on the first tab, so the click below switches
        // to it and not to the second tab.
        list.getAdapter().bindViewHolder(row, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs the posted switch before assertSame compares the fragments by identity.
        Browser.idle();
        assertSame(first, b.tab());

        b.tap(R.id.tabCountLayout);
        // Position 1 is the second tab; its delete icon closes it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteTab).performClick();
        Browser.idle();
        assertEquals("1", count(b));
        assertEquals(1, b.urls("TAB").size());
        assertFalse(second.isAdded());

        b.tap(R.id.addTab);
        b.tap(R.id.deleteAllTabImg);
        // Closing all still leaves one fresh tab: the count and the TAB rows drop to 1, and the
        // first tab's fragment is removed as well.
        b.ok();
        assertEquals("1", count(b));
        assertEquals(1, b.urls("TAB").size());
        assertFalse(first.isAdded());
    }

    @Test
    public void popupWindowOpensATemporaryTabThatBackCloses() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        // The Message is bound to a main-looper Handler and carries a WebViewTransport, the shape
        // onCreateWindow takes for handing over the new window.
        Message open = Message.obtain(new Handler(Looper.getMainLooper()));
        open.obj = b.webView().new WebViewTransport();
        // false, true: not a dialog, and opened by a user gesture.
        shadowOf(b.webView()).getWebChromeClient().onCreateWindow(b.webView(), false, true, open);
        WebView popup = b.tab().tempWebView;
        // The pop-up's first navigation is what turns it into a second, temporary tab that loads
        // that URL.
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://example.org/offer");
        Browser.idle();
        assertEquals("2", count(b));
        assertTrue(b.tab().isTemporaryTab());
        assertEquals("https://example.org/offer", b.loaded());
        BrowserFragment1 temporary = b.tab();

        // Back on the temporary tab closes it: the count returns to 1 and its fragment is removed.
        b.activity.onBackPressed();
        Browser.idle();
        assertEquals("1", count(b));
        assertFalse(temporary.isAdded());
    }

    /**
     * Reads the number of open tabs as the counter shows it.
     */
    private static String count(Browser b) {
        return ((TextView) b.view(R.id.tabCountText)).getText().toString();
    }
}
