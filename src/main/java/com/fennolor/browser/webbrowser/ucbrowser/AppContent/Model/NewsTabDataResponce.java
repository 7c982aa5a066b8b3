/*
 * Parses the news tab list: the key result becomes NewsData entries, each pairing a tabCode with a
 * tabName.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsTabDataResponce {

    /**
     * Public field, so callers can replace or change the list without going through the setter.
     */
    @SerializedName("result")
    public ArrayList<NewsData> newsData;

    public ArrayList<NewsData> getNewsData() {
        return newsData;
    }

    public void setNewsData(ArrayList<NewsData> newsData) {
        this.newsData = newsData;
    }

    /**
     * Both strings stay null when their keys are missing. Outside parsing, build one as model.new
     * NewsData().
     */
    public class NewsData implements Serializable {

        @SerializedName("tabCode")
        public String tabCode;

        public String getTabCode() {
            return tabCode;
        }

        public void setTabCode(String tabCode) {
            this.tabCode = tabCode;
        }

        @SerializedName("tabName")
        public String tabName;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
