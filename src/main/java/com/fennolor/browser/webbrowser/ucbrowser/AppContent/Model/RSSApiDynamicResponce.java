/*
 * Holds a Gson-mapped reply whose "result" array becomes a list of feed entries, each with an
 * author name, an RSS feed address and a tab code taken from the JSON keys of the same names.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RSSApiDynamicResponce {


    /**
     * This field has no initializer, so it stays null until Gson fills it from "result" or
     * setApiList is called.
     */
    @SerializedName("result")
    public ArrayList<RSSApiData> apiList;


    /**
     * A non-static inner class, so code outside the outer type needs an outer instance to create
     * one with new.
     */
    public class RSSApiData{

        @SerializedName("authorName")
        public String authorName;

        @SerializedName("rssFeed")
        public String rssFeed;

        @SerializedName("tabCode")
        public String tabCode;


        public String getAuthorName() {
            return authorName;
        }

        public String getRssFeed() {
            return rssFeed;
        }

        public String getTabCode() {
            return tabCode;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setRssFeed(String rssFeed) {
            this.rssFeed = rssFeed;
        }

        public void setTabCode(String tabCode) {
            this.tabCode = tabCode;
        }
    }
    public ArrayList<RSSApiData> getApiList() {
        return apiList;
    }

    public void setApiList(ArrayList<RSSApiData> apiList) {
        this.apiList = apiList;
    }


}
