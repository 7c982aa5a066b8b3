/*
 * Sets up one history row, one bookmark and a cookie, then clears each one in turn through the
 * dialog behind menu item 5. clear picks a row in that dialog and presses the positive button of
 * the confirmation that follows, so every pass opens a fresh dialog from the menu.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.webkit.CookieManager;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J18: the menu's clear-data dialog empties history and bookmarks and clears cookies after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {
    @Test
    public void clearHistoryBookmarksAndCookies() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        b.tap(R.id.img_bookmark);
        // The cookie is set directly on CookieManager, so only the clearing is under test.
        CookieManager.getInstance().setCookie("http://www.example.com", "session=1");

        clear(b, R.id.clear_history);
        assertEquals(Collections.emptyList(), b.urls("HISTORY"));
        clear(b, R.id.clear_bookMark);
        assertEquals(Collections.emptyList(), b.urls("BOOKMARK"));
        clear(b, R.id.clear_cookies);
        assertNull(CookieManager.getInstance().getCookie("http://www.example.com"));
    }

    private static void clear(Browser b, int row) {
        b.menu(5);
        // ok then presses the positive button of whichever dialog is latest, so this row has to
        // open an AlertDialog confirmation.
        b.dialog().findViewById(row).performClick();
        Browser.idle();
        b.ok();
    }
}
