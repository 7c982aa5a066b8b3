package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

public class CookiesRequestBody {

    /**
     * The field is public, so writes can bypass setWebUrl entirely.
     */
    @v7.b_2("webUrl")
    public String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
