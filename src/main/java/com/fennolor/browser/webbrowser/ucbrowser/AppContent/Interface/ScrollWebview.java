/*
 * Contract for a scrollable view: it takes a scroll callback and a ViewGroup for touch
 * interception, and reads or sets the vertical scroll offset.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

import android.view.ViewGroup;

public interface ScrollWebview {

    void setScrollViewCallbacks(MyCustomWebviewScrollCallback listener);

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    int getCurrentScrollY();

    void scrollVerticallyTo(int y);


}
