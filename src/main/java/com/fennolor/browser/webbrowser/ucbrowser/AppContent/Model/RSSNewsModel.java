/*
 * Maps a JSON object's "items" array onto a list of RSSNewsData entries through Gson.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RSSNewsModel {

    /**
     * This field has no initializer, so it is null until Gson or the setter fills it.
     */
    @SerializedName("items")
    public ArrayList<RSSNewsData> rssNewsDataArrayList;

    public ArrayList<RSSNewsData> getRssNewsDataArrayList() {
        return rssNewsDataArrayList;
    }

    public void setRssNewsDataArrayList(ArrayList<RSSNewsData> rssNewsDataArrayList) {
        this.rssNewsDataArrayList = rssNewsDataArrayList;
    }
}
