/*
 * Gson model of key and url strings. It is Serializable, so Utility stores lists of it as an
 * object stream.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicResults implements Serializable {

    @SerializedName("key")
    private String key;

    @SerializedName("url")
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
