/*
 * Pairs a key string with an mrk string, both read from JSON keys of the same names, set once in
 * the constructor and only read after that.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

public class SearchResultModel {


    @SerializedName("key")
    private String key;

    @SerializedName("mrk")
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
