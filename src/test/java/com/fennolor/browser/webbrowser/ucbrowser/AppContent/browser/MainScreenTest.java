/*
 * Covers three starts of MainActivity. A plain start shows one blank tab on the home screen with
 * one TAB row. A restart after loading a page restores that page into the single tab. A start
 * whose intent carries a VIEW URI, a page_link extra and an IndianBrowser/Browser pair opens a tab
 * for each of them. Storage persists within a test, which lets the second Browser see the TAB row
 * that the first one left.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J8: the main screen, its tabs restored from the TAB table, and the intents that open a tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startShowsOneBlankTabsHomeScreen() {
        Browser b = new Browser();
        assertEquals("1", ((TextView) b.view(R.id.tabCountText)).getText().toString());
        assertEquals(View.VISIBLE, b.view(R.id.homeFragLayout).getVisibility());
        assertEquals(View.GONE, b.view(R.id.browserFragLayot).getVisibility());
        assertEquals(1, b.urls("TAB").size());
    }

    @Test
    public void nextStartRestoresTheTabsPage() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        // Ends the first activity completely before the second one starts, so the restored page
        // can only come from stored state.
        b.controller.pause().stop().destroy();

        Browser again = new Browser();
        assertEquals("1", ((TextView) again.view(R.id.tabCountText)).getText().toString());
        assertEquals("http://www.example.com", again.loaded());
    }

    @Test
    public void viewIntentShortcutAndNotificationExtrasEachOpenATab() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"));
        intent.putExtra("page_link", "https://example.org/shortcut");
        intent.putExtra("IndianBrowser", "True").putExtra("Browser", "https://example.org/news");
        Browser b = new Browser(intent);
        // Four tabs: the blank start tab plus one for each of the three sources. The news URL is
        // the WebView's last load, so the Browser extra is handled after the other two.
        assertEquals("4", ((TextView) b.view(R.id.tabCountText)).getText().toString());
        assertEquals("https://example.org/news", b.loaded());
        assertEquals(View.VISIBLE, b.view(R.id.browserFragLayot).getVisibility());
        assertEquals(4, b.urls("TAB").size());
    }
}
