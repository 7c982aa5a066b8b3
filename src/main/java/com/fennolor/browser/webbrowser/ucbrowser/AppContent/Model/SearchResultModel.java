package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import v7.b_2;

/**
 * key and mrk are set only in the constructor; no setters exist to change them afterwards.
 */
public class SearchResultModel {


    @b_2("key")
    private String key;

    @b_2("mrk")
    private String mrk;

    public SearchResultModel(String key, String mrk) {
        this.key = key;
        this.mrk = mrk;
    }

    public String getKey() {
        return key;
    }

    public String getMrk() {
        return mrk;
    }
}
