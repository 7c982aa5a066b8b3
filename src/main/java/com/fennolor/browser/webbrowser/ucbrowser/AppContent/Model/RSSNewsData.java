/*
 * Holds seven string fields filled either by Gson from the JSON keys of the same names or by the
 * constructor. It is Serializable, so it can be written to object-stream caches. Only author can
 * be changed after construction. Fields absent from the JSON stay null.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RSSNewsData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("guid")
    private String guid;

    @SerializedName("author")
    private String author;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String description;

    @SerializedName("content")
    private String content;

    public RSSNewsData(String title, String link, String guid, String author, String thumbnail, String description, String content) {
        this.title = title;
        this.link = link;
        this.guid = guid;
        this.author = author;
        this.thumbnail = thumbnail;
        this.description = description;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getGuid() {
        return guid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}
