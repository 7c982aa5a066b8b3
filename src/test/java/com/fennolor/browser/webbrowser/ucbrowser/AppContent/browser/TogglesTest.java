/*
 * Switches menu grid toggles through the Browser helper's menu(int) and checks for each both the
 * preference it saves and its visible effect on the activity.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: the menu grid's incognito, night mode, desktop mode and full screen toggles. */
@RunWith(RobolectricTestRunner.class)
public class TogglesTest {
    @Test
    public void incognitoPagesStayOutOfHistory() {
        Browser b = new Browser();
        b.menu(4);
        // menu(4) leaves isIncognito true in the Browser's preferences.
        assertTrue(b.prefs().getBoolean("isIncognito", false));
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        // A page loaded while incognito leaves the HISTORY table empty.
        assertEquals(Collections.emptyList(), b.urls("HISTORY"));
    }

    @Test
    public void nightDesktopAndFullScreen() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();

        // Night mode is kept under isReaderMode; its visible effect is a light_yellow
        // ColorDrawable set as mainFramelayout's foreground.
        b.menu(8);
        assertTrue(b.prefs().getBoolean("isReaderMode", false));
        assertEquals(b.activity.getResources().getColor(R.color.light_yellow),
                ((ColorDrawable) b.view(R.id.mainFramelayout).getForeground()).getColor());

        b.menu(9);
        assertTrue(b.prefs().getBoolean("isDesktopMode", false));
        // Desktop mode swaps the WebView's user agent for MainActivity.newUserAgent.
        assertEquals(MainActivity.newUserAgent, b.webView().getSettings().getUserAgentString());

        b.menu(7);
        assertTrue(b.prefs().getBoolean("isFullScreen", false));
        // The mask picks FLAG_FULLSCREEN out of the window's other flags.
        assertTrue((b.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, b.view(R.id.searchBarLayout).getVisibility());
        // Full screen hides the search bar and shows showLayoutImg.
        assertEquals(View.VISIBLE, b.view(R.id.showLayoutImg).getVisibility());
    }
}
