/*
 * Mutable title and url with setters. It is Serializable so Utility.saveMyListData can store lists
 * of it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.io.Serializable;

public class MyListModel implements Serializable {

    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
