/*
 * Gson model of name, image, link and type strings with getters only. It is Serializable because
 * Utility.writeMainGridData stores lists of it through an object stream.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeMainGridResults implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
