/*
 * Forwards every horizontal edge result of scrolling to the WebFragment set on it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.WebFragment;

/**
 * Web view of a category page (WebFragment): while the page itself scrolls sideways it keeps the
 * surrounding pager from taking the swipe, and hands the swipe back when the page is at its edge.
 */
public class CustomWebView extends WebView {
    /**
     * Stays null after inflation from XML until setFragment is called; until then nothing is
     * forwarded.
     */
    private WebFragment fragment;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (fragment != null) {
            // clampedX is true when the scroll hit the page's left or right limit and false
            // otherwise, and both values are passed on.
            fragment.setViewPager(clampedX);
        }
    }
}
