/*
 * Immutable holder for the five values a WebView download request gives: URL, user agent, content
 * disposition, MIME type and content length. All are set once in the constructor and read through
 * getters.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

/**
 * What the WebView reported for one download request.
 */
public class DownloadTaskContent {
    private String url;
    private String userAgent;
    private String contentDisposition;
    private String mimetype;
    private long contentLength;

    /**
     * No checks are made: nulls and any length are stored as given.
     */
    public DownloadTaskContent(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
        this.contentLength = contentLength;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    public String getMimetype() {
        return mimetype;
    }

    public long getContentLength() {
        return contentLength;
    }
}
