package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

import v7.b_2;

/**
 * Holds a list of RSSApiData entries. The list field has no initializer, so it is null unless
 * assigned; check it before iterating.
 */
public class RSSApiDynamicResponce {


    @b_2("result")
    public ArrayList<RSSApiData> apiList;


    /**
     * This is a non-static inner class, so each instance needs an enclosing RSSApiDynamicResponce
     * to be constructed.
     */
    public class RSSApiData{

        @b_2("authorName")
        public String authorName;

        @b_2("rssFeed")
        public String rssFeed;

        @b_2("tabCode")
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
