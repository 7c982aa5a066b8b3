/*
 * Callback taking a boxed Boolean view pager status, which can arrive as null.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

public interface ParentRequestInterface {
    void setViewPagerStatus(Boolean status);
}
