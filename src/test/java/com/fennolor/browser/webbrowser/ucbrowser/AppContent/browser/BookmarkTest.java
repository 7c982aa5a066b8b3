/*
 * Loads a page, taps the empty bookmark icon and then the filled one, and checks the BOOKMARK
 * table and the visible icon after each tap. img_bookmark and img_bookmark1 swap visibility, so
 * the second tap has to target the filled icon to remove the row.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** J15: the page bar's bookmark button adds a BOOKMARK row, the filled one removes it. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    @Test
    public void bookmarkAndRemove() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        b.tap(R.id.img_bookmark);
        // Exactly one row, so a single tap adds no duplicate.
        assertEquals(Collections.singletonList("http://www.example.com"), b.urls("BOOKMARK"));
        assertEquals(View.VISIBLE, b.view(R.id.img_bookmark1).getVisibility());

        b.tap(R.id.img_bookmark1);
        assertEquals(Collections.emptyList(), b.urls("BOOKMARK"));
        assertEquals(View.VISIBLE, b.view(R.id.img_bookmark).getVisibility());
    }
}
