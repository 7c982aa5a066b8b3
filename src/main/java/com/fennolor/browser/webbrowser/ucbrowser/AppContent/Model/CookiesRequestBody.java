/*
 * Single-field body whose webUrl value maps to the JSON key webUrl. The field is public, so
 * callers can bypass the accessors.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

public class CookiesRequestBody {

    @SerializedName("webUrl")
    public String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
