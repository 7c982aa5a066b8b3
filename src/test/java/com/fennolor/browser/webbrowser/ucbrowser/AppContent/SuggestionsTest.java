/*
 * Drives one suggestion flow on MainActivity: start it, wait until the dynamic-key flag is set in
 * MyPrefrance, type a prefix into the home box, then check the suggestion list, the separate
 * dynamic-key row, and the URL that tapping that row loads. waitFor comes from
 * ContentServerSupport and holds each check back until the asynchronous answer it depends on has
 * arrived. The row helper builds each row from the adapter, so reading rows does not depend on the
 * ListView having laid out its children.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J11: typing on the home screen lists the suggestion service's phrases and the server's dynamic key. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest extends ContentServerSupport {
    @Test
    public void typingListsSuggestionsAndTheDynamicKeyOpensItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the first start online fetches the dynamic keys (getSearchKey.php)
        waitFor("dynamic keys loaded", () -> activity.getSharedPreferences("MyPrefrance", 0).getBoolean("isDynamicDataLoad", false));

        ((EditText) activity.findViewById(R.id.mFocusEditText)).setText("cri");
        ListView list = activity.findViewById(R.id.suggetionList);
        // Waiting for exactly two rows, not just for a non-null adapter, keeps the row checks
        // below from running before the answer for "cri" has been applied.
        waitFor("suggestions for the typed text", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("cricket live score", row(list, 0));
        assertEquals("cricket schedule", row(list, 1));

        TextView dynamic = activity.findViewById(R.id.dynamicSearchText);
        // The dynamic key has its own layout, apart from the list, and its text here matches the
        // first suggestion.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.dynamicSearchLayout)).getVisibility());
        assertEquals("cricket live score", dynamic.getText().toString());
        dynamic.performClick();
        // Draining the main looper lets any work queued by the click run before the WebView's last
        // loaded URL is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://store.example/pages/cricket-live-score",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Asks the adapter for a fresh view at the position, with no view to recycle, and reads its
     * searchText label.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.searchText)).getText().toString();
    }
}
