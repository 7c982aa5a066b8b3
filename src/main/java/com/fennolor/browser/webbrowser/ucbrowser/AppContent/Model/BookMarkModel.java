/*
 * Immutable title, url and id, set once in the constructor.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

public class BookMarkModel {

    private String title;

    private String url;

    private int id;

    public BookMarkModel(String title, String url, int id) {
        this.title = title;
        this.url = url;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }
}
