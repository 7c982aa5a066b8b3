/*
 * Receives scroll events: each vertical offset change with first-scroll and dragging flags, a
 * touch down, and a touch up or cancel with its ScrollState.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.ScrollState;

public interface MyCustomWebviewScrollCallback {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
