/*
 * Opens the engine picker from the home search icon with the home box focused, picks Bing, and
 * checks that the choice is stored, the picker closes, and the next query goes to Bing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J10: the engine picker stores searchViaIconPosition and queries go to that engine. */
@RunWith(RobolectricTestRunner.class)
public class SearchEngineTest {
    @Test
    public void pickedEngineAnswersTheQuery() {
        Browser b = new Browser();
        // The home box is focused, and the focus settled, before the search icon is tapped.
        b.view(R.id.mFocusEditText).requestFocus();
        Browser.idle();
        b.tap(R.id.home_search_icon);
        assertEquals(View.VISIBLE, b.view(R.id.search_via_icon_layout).getVisibility());
        b.tap(R.id.bing_search);
        // Bing is stored as position 2; the -1 default would mean the value was never written.
        assertEquals(2, b.prefs().getInt("searchViaIconPosition", -1));
        assertEquals(View.GONE, b.view(R.id.search_via_icon_layout).getVisibility());

        b.go(R.id.mFocusEditText, "cats");
        assertEquals("https://www.bing.com/search?q=cats", b.loaded());
    }
}
