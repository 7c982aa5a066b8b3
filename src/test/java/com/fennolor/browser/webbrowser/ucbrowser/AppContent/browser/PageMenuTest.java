/*
 * Exercises the page menu, a popup opened from img_fav. The first test adds the page to favourites
 * and moves to another page. It then opens MySitesActivity from main menu item 10 and checks that
 * picking the saved site finishes that activity and loads the site when the main activity resumes,
 * and afterwards deletes the site. The second test searches in the page, closes the search bar,
 * then shares the link. pageMenu asserts that the popup is showing before it clicks an item in the
 * popup's content view.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MySitesActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the page menu adds to favourites (opened and deleted in MySitesActivity), finds in page, shares the link. */
@RunWith(RobolectricTestRunner.class)
public class PageMenuTest {
    @Test
    public void favouriteIsOpenedFromMySitesThenDeleted() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        pageMenu(b, R.id.addToListTxtView);
        // Moving to another page means the later load of example.com can only come from the
        // favourite.
        b.go(R.id.searchViewText, "example.net");

        b.menu(10);
        // Robolectric records the started intent without starting anything, so the test builds
        // MySitesActivity from it by hand.
        Intent sites = shadowOf(b.activity).getNextStartedActivity();
        MySitesActivity mySites = Robolectric.buildActivity(MySitesActivity.class, sites).setup().get();
        GridView grid = mySites.findViewById(R.id.my_sites_grid);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(mySites.isFinishing());
        // Pausing and resuming the main activity mimics a return from MySitesActivity; the
        // favourite's URL is loaded on resume.
        b.controller.pause().resume();
        assertEquals("http://www.example.com", b.loaded());

        mySites = Robolectric.buildActivity(MySitesActivity.class, sites).setup().get();
        grid = mySites.findViewById(R.id.my_sites_grid);
        // The delete button lives in a row view built fresh from the adapter.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.my_list_delete_img).performClick();
        assertEquals(View.VISIBLE, mySites.findViewById(R.id.txt_no_fav).getVisibility());
        // A new MySitesActivity reads storage again, so zero rows shows the delete was stored, not
        // only taken off the screen.
        mySites = Robolectric.buildActivity(MySitesActivity.class, sites).setup().get();
        assertEquals(0, ((GridView) mySites.findViewById(R.id.my_sites_grid)).getAdapter().getCount());
    }

    @Test
    public void findInPageAndShareLink() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        b.pageLoaded();
        pageMenu(b, R.id.findInPageTxtView);
        assertEquals(View.VISIBLE, b.view(R.id.searchTextLayout).getVisibility());
        ((EditText) b.view(R.id.textSearchEditText)).setText("domain");
        b.tap(R.id.downTextSearchImg);
        b.tap(R.id.searchLayoutCloseImg);
        assertEquals(View.GONE, b.view(R.id.searchTextLayout).getVisibility());

        pageMenu(b, R.id.shareLinkTxtView);
        // The chooser wraps the SEND intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(b.activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://www.example.com\nhttp://www.example.com", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void pageMenu(Browser b, int item) {
        b.tap(R.id.img_fav);
        assertTrue(b.tab().popupWindow.isShowing());
        // The popup's content view is not part of the tab or the activity, so view() could not
        // find these items.
        b.tab().popupWindow.getContentView().findViewById(item).performClick();
        Browser.idle();
    }
}
