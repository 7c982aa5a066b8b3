/*
 * Callback contract for a news screen: it receives loaded RSSNewsData items with a position and
 * size, back clicks, and refresh requests carrying an RSS URL.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.RSSNewsData;

import java.util.ArrayList;

public interface CallBackListner {

    void onTaskComplete(ArrayList<RSSNewsData> newsArrayList, int currentPosition, int size);

    void onBackClick();

    void onRefreshNews(String rss_url);

}
