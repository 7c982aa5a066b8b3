/*
 * Gson model of three strings read from JSON keys name, image and link, with getters only.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

public class AdsModelResult {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
