package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J9: a URL or a query typed on the home box or the page bar goes to the tab's WebView and HISTORY. */
@RunWith(RobolectricTestRunner.class)
public class AddressBarTest {
    @Test
    public void urlOnHomeThenQueryInPageBar() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        assertEquals("http://www.example.com", b.loaded());
        assertEquals(View.VISIBLE, b.view(R.id.browserFragLayot).getVisibility());
        // The first page has to finish before the title is tapped, as it would after a real load.
        b.pageLoaded();

        b.tap(R.id.titleTextView);
        b.go(R.id.searchViewText, "red cats");
        assertEquals("https://www.google.co.in/search?q=red cats", b.loaded());
        // HISTORY holds both URLs in the order they were entered.
        assertEquals(Arrays.asList("http://www.example.com", "https://www.google.co.in/search?q=red cats"), b.urls("HISTORY"));
    }
}
